/*
 * Gives React Native, as module ApkDownloadInterface, an APK download trigger plus two version
 * lookups, each returned through a JS callback.
 */
package com.belvevex.hotUpdate;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.belvevex.SharePreferenceUtil;

//app热更新模块(下载包更新)
public class ApkDownloadInterface extends ReactContextBaseJavaModule {

    public ApkDownloadInterface(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ApkDownloadInterface";
    }

    //apk下载
    @ReactMethod
    public void apkDownload(String apk_url) {
        // A relative path handed to ApkAsync; the download starts only when external storage
        // reports MEDIA_MOUNTED, otherwise the user gets a toast.
        String savePath = "sqkb/updateApk/sqkb.apk";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            UpdateUtil updateUtil = new UpdateUtil(getCurrentActivity());
            // ApkAsync is an inner class of UpdateUtil, so it is created through this UpdateUtil
            // instance bound to the current activity.
            updateUtil.new ApkAsync(savePath).execute(apk_url);
        } else {
            Toast.makeText(getCurrentActivity(), "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    //获取版本名
    @ReactMethod
    public void getVC(final Callback cb) {
        PackageInfo versionInfo = UpdateUtil.getVersion(getCurrentActivity());
        String versionName;
        // When no package info is returned, JS receives 0.0.1 instead of null.
        if (versionInfo == null) {
            versionName = "0.0.1";
        } else {
            versionName = versionInfo.versionName;
        }
        cb.invoke(versionName);
    }

    @ReactMethod
    public void getBV(final Callback cb) {
        // Returns whatever SharePreferenceUtil stores under the key versionCode, as a string.
        String back_version_code = SharePreferenceUtil.getVersionCode(getReactApplicationContext(), "versionCode");
        cb.invoke(back_version_code);
    }
}
