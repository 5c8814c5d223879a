/*
 * Logs the outcome of a Baichuan trade page under the tag DemoTradeCallback and does nothing else,
 * so JobsTest counts these log lines to see how often show reported.
 */
package com.belvevex.ali;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

//百川交易结果回调, 记录结果
public class DemoTradeCallback implements AlibcTradeCallback {
    private static final String TAG = "DemoTradeCallback";

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        Log.i(TAG, "交易成功");
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e(TAG, "交易失败 code=" + code + " msg=" + msg);
    }
}
