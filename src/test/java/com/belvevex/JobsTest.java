/*
 * Robolectric tests that take the place of the React Native host. The context's getJSModule
 * returns an emitter that records "name: data", and callback records its first argument, so
 * everything JS would get lands in results in order. Modules come from AppReactPackage and are
 * found by getName(). The constructor resumes the context with an activity, and tests call
 * onDestroy to make the host go away. In this build, trade pages open as view intents, and push
 * accounts and tags are kept in the "xg_push" preferences.
 */
package com.belvevex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.android.volley.*;
import com.android.volley.toolbox.StringRequest;
import com.belvevex.NetWork.ConnectionUtils;
import com.belvevex.NetWork.ResponseListener;
import com.belvevex.ali.AliInterface;
import com.belvevex.common.CommonInterface;
import com.belvevex.hotUpdate.ApkDownloadInterface;
import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

//代替RN宿主(JS跑不了)调用各模块, JS收到的回调和事件记在results里
@RunWith(RobolectricTestRunner.class)
public class JobsTest implements ResponseListener {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final Callback callback = args -> results.add(args[0]);
    private final ReactApplicationContext context = new ReactApplicationContext(app) {
        @Override
        public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
            // Every JS module type gets this emitter; type.cast throws for any other interface, so
            // only device events can be captured.
            return type.cast((RCTDeviceEventEmitter) (name, data) -> results.add(name + ": " + data));
        }
    };
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Fields are set up in order, so the context exists before the modules are built on it, and
     * the lookups below run after modules is filled.
     */
    private final List<NativeModule> modules = new AppReactPackage().createNativeModules(context);
    private final AliInterface ali = module("AliInterface");
    private final CommonInterface common = module("CommonInterface");
    private final ApkDownloadInterface apk = module("ApkDownloadInterface");
    /**
     * The push receiver passes the "content" extra to onTextMessage, so this push carries the body
     * {}.
     */
    private final Intent push = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("content", "{}");

    public JobsTest() {
        // Makes the activity current so modules can pass it on; showItemDetailPage shows that it
        // stops being passed on after onDestroy.
        context.onResume(activity);
    }

    //和JS一样按getName()取模块
    @SuppressWarnings("unchecked")
    private <T> T module(String name) {
        // get() throws NoSuchElementException if no module has the name, which makes the test
        // instance fail to build.
        return (T) modules.stream().filter(module -> module.getName().equals(name)).findFirst().get();
    }

    private String opened() {
        // Consumes the next intent the activity started and returns its data URI; throws
        // NullPointerException if none was started.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    //启动示例
    @Test
    public void example() {
        ali.aliLogin(callback);
        common.getDeviceId(callback);
        apk.getBV(callback);
        sendPush();
        System.out.println("JS收到: " + results);
    }

    @Test
    public void showOrderorCart() {
        // 0 opens the orders page and 1 the cart; 2 opens nothing. The count of 2 log lines shows
        // that the trade callback ran only for 0 and 1.
        ali.showOrderorCart(0);
        assertTrue(opened().contains("olist"));
        ali.showOrderorCart(1);
        assertTrue(opened().contains("cart"));
        ali.showOrderorCart(2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, ShadowLog.getLogsForTag("DemoTradeCallback").size());
    }

    @Test
    public void showItemDetailPage() {
        ali.showItemDetailPage("520", "mm_1");
        // The pid from the taoke params is appended after the item id, giving ...id=520&pid=mm_1.
        assertTrue(opened().matches(".*id=520.*pid=mm_1"));
        assertEquals("打开界面成功", ShadowToast.getTextOfLatestToast());
        // With no current activity the trade call fails, and the module toasts the failure
        // message.
        context.onDestroy();
        ali.showItemDetailPage("520", "mm_1");
        assertEquals("activity为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aliLogin() {
        ali.logout();
        ali.isAliLogin(callback);
        ali.aliLogin(callback);
        ali.isAliLogin(callback);
        ali.aliLogin(callback);
        ali.logout();
        ali.isAliLogin(callback);
        // The expected results are: false before login, 1 from the first aliLogin, true while
        // logged in, and 2 from aliLogin when already logged in. logout adds nothing, and the
        // final check is false.
        assertEquals(asList(false, 1, true, 2, false), results);
    }

    @Test
    public void getDeviceId() {
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // With the permission granted, the phone's id is passed through unchanged.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("8675309");
        common.getDeviceId(callback);
        assertEquals(asList("8675309"), results);
    }

    @Test
    public void getDeviceIdWhenThePhoneRefuses() {
        // Without the permission, the first call stores a random UUID and the second reads the
        // same value back.
        common.getDeviceId(callback);
        common.getDeviceId(callback);
        assertNotNull(results.get(0));
        assertEquals(results.get(0), results.get(1));
    }

    @Test
    public void pushAccountAndTags() {
        common.registerXGPushAccount("user1");
        common.setPushTag("vip");
        common.setPushTag("new");
        common.deletePushTag("new");
        // Tags are stored as tag_<name> = true, and deleting one removes its key. Unregistering
        // drops only the account and leaves the tags.
        assertEquals(Map.of("account", "user1", "tag_vip", true), app.getSharedPreferences("xg_push", 0).getAll());
        common.unregisterXingePush();
        assertEquals(Map.of("tag_vip", true), app.getSharedPreferences("xg_push", 0).getAll());
    }

    private void sendPush() {
        app.sendBroadcast(push);
        // Idling the main looper delivers the queued broadcast before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushReachesJsWhileHostIsAlive() {
        sendPush();
        context.onDestroy();
        sendPush();
        context.onResume(activity);
        sendPush();
        // Only pushes sent while the context is resumed reach JS, so the middle push is dropped.
        assertEquals(asList("onXGPushResult: {}", "onXGPushResult: {}"), results);
    }

    @Test
    public void apkDownload() throws Exception {
        // A local server on a free port answers any path with the two bytes "PK".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("PK".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.apk";
        apk.apkDownload(url);
        // The first call runs with storage not mounted and must only toast.
        assertEquals("SD卡不可用，请插入SD卡", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        apk.apkDownload(url);
        // The download runs off the main thread, so this polls up to 99 times every 50 ms, idling
        // the looper so onPostExecute can start the installer.
        for (int i = 0; i < 99 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        server.stop(0);
        File file = new File(Environment.getExternalStorageDirectory(), "sqkb/updateApk/sqkb.apk");
        assertEquals(file.getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
        assertEquals("PK", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void getVCAndGetBV() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("versionCode", "12").commit();
        apk.getVC(callback);
        apk.getBV(callback);
        context.onDestroy();
        apk.getVC(callback);
        // After onDestroy, getVC falls back to "0.0.1".
        assertEquals(asList("1.0", "12", "0.0.1"), results);
    }

    private String network(NetworkInfo info) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        return "" + ConnectionUtils.isConnected(app) + ConnectionUtils.isWIFI(app) + ConnectionUtils.isMobile(app);
    }

    @Test
    public void connectionUtils() {
        // Type 1 is TYPE_WIFI and 0 is TYPE_MOBILE. The third case differs from the first only in
        // its fourth argument, and that alone makes all three checks false, as having no network
        // does.
        assertEquals("truetruefalse", network(ShadowNetworkInfo.newInstance(null, 1, 0, true, true)));
        assertEquals("truefalsetrue", network(ShadowNetworkInfo.newInstance(null, 0, 0, true, true)));
        assertEquals("falsefalsefalse", network(ShadowNetworkInfo.newInstance(null, 1, 0, false, true)));
        assertEquals("falsefalsefalse", network(null));
    }

    @Override
    public void onResponse(String response) {
        results.add(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        results.add(error.getMessage());
    }

    @Test
    public void responseListener() {
        StringRequest request = new StringRequest("http://127.0.0.1/", this, this);
        // Runnable::run delivers on the calling thread, so onResponse and onErrorResponse record
        // their values before the assert.
        new ExecutorDelivery(Runnable::run).postResponse(request, Response.success("ok", null));
        new ExecutorDelivery(Runnable::run).postError(request, new VolleyError("no"));
        assertEquals(asList("ok", "no"), results);
    }
}
