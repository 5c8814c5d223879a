/*
 * Downloads an APK and opens the system installer for it, and reads this app's PackageInfo.
 * ApkAsync is an inner class, so it needs an UpdateUtil whose activity shows the failure toast and
 * starts the install screen. The download runs on AsyncTask's background thread, and onPostExecute
 * gets its result on the main thread.
 */
package com.belvevex.hotUpdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

//apk下载安装工具类
public class UpdateUtil {
    private Activity activity;

    public UpdateUtil(Activity activity) {
        this.activity = activity;
    }

    //获取版本信息, 取不到时为null
    public static PackageInfo getVersion(Context context) {
        // Any failure, such as an unknown package name, gives null, so callers must check for it.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    //下载apk到SD卡后打开安装界面
    public class ApkAsync extends AsyncTask<String, Void, File> {
        private String savePath;

        public ApkAsync(String savePath) {
            this.savePath = savePath;
        }

        @Override
        protected File doInBackground(String... urls) {
            // savePath is relative to external storage, for example "sqkb/updateApk/sqkb.apk" in
            // JobsTest.
            File file = new File(Environment.getExternalStorageDirectory(), savePath);
            file.getParentFile().mkdirs();
            // The old file is deleted first because Files.copy without options fails when the
            // target already exists.
            file.delete();
            try (InputStream in = new URL(urls[0]).openStream()) {
                Files.copy(in, file.toPath());
                return file;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) {
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivity(intent);
        }
    }
}
