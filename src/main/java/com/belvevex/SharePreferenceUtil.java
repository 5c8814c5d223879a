/*
 * Reads values from the app's default SharedPreferences: a device id that never changes once
 * saved, and a version string stored under a caller-chosen key.
 */
package com.belvevex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

//app本地存储工具类
public class SharePreferenceUtil {
    //获取手机deviceId, 手机不给时生成, 存下后不变
    public static String getTelDeviceId(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String deviceId = sp.getString("deviceId", null);
        // Only the first call asks TelephonyManager; after that the saved value is returned, so a
        // permission granted later does not change the id.
        if (deviceId == null) {
            try {
                deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (SecurityException e) {
                //没有权限
            }
            // A null or empty id from the phone, or a SecurityException, falls back to a random
            // UUID.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            sp.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    //获取保存的版本号
    public static String getVersionCode(Context context, String key) {
        // Gives null when nothing was saved under the key.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
