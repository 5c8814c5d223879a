package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

//百川SDK替身: 用浏览器打开页面
public class AlibcTrade {
    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        if (activity == null) {
            callback.onFailure(-1, "activity为空");
            return;
        }
        Uri.Builder uri = Uri.parse(page.url).buildUpon();
        if (taokeParams != null) {
            uri.appendQueryParameter("pid", taokeParams.pid);
        }
        // Opens the URL as a plain view intent and reports success at once, unlike the SDK's own
        // trade flow.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
        callback.onTradeSuccess(new AlibcTradeResult());
    }
}
