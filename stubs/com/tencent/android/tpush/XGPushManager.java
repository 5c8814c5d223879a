/*
 * Stores the account and tags locally instead of registering them with the push service.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

//信鸽SDK替身: 像服务端一样存账号和标签
public class XGPushManager {
    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("xg_push", Context.MODE_PRIVATE).edit();
    }

    public static void registerPush(Context context, String account) {
        edit(context).putString("account", account).apply();
    }

    public static void unregisterPush(Context context) {
        edit(context).remove("account").apply();
    }

    public static void setTag(Context context, String tag) {
        edit(context).putBoolean("tag_" + tag, true).apply();
    }

    public static void deleteTag(Context context, String tag) {
        edit(context).remove("tag_" + tag).apply();
    }
}
