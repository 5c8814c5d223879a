/*
 * Serves as the general-purpose React Native module: it returns the stored device id, forwards
 * account and tag operations to XGPushManager, and relays push messages to JS. Messages arrive as
 * local broadcasts with action receiver-bundle, which InnerMessageReceiver hands to sendEvent, and
 * they reach JS as onXGPushResult events carrying the intent's model extra. The receiver is
 * registered in the constructor, re-registered on each host resume and removed on host destroy.
 */
package com.belvevex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.belvevex.SharePreferenceUtil;
import com.tencent.android.tpush.XGPushManager;

//app通用模块
public class CommonInterface extends ReactContextBaseJavaModule implements LifecycleEventListener {

    /**
     * Kept so events can be emitted to JS through getJSModule after construction.
     */
    private ReactApplicationContext reactContext;

    /**
     * The application context is used for LocalBroadcastManager so the registration is not tied to
     * one activity.
     */
    private Context context;
    private static final String RCTRegisteredEvent = "onXGPushResult";
    private BroadcastReceiver innerReceiver;
    private IntentFilter innerFilter;

    public CommonInterface(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.context = reactContext.getApplicationContext();
        this.innerReceiver = new InnerMessageReceiver(this);
        this.innerFilter = new IntentFilter();
        this.innerFilter.addAction("receiver-bundle");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.innerReceiver, innerFilter);
        // Needed so onHostResume and onHostDestroy below are called at all.
        reactContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "CommonInterface";
    }

    //获取手机deviceId
    @ReactMethod
    public void getDeviceId(final Callback successCallback) {
        // The id comes from SharePreferenceUtil and is passed to JS unchanged.
        String deviceId = SharePreferenceUtil.getTelDeviceId(getReactApplicationContext());
        successCallback.invoke(deviceId);
    }

    //信鸽服务注册
    @ReactMethod
    public void registerXGPushAccount(String account) {
        Context context = getReactApplicationContext();
        XGPushManager.registerPush(context, account);
    }

    //信鸽服务反注册
    @ReactMethod
    public void unregisterXingePush() {
        Context context = getReactApplicationContext();
        XGPushManager.unregisterPush(context);
    }

    //信鸽推送服务标签
    @ReactMethod
    public void setPushTag(String tag) {
        Context context = getReactApplicationContext();
        XGPushManager.setTag(context, tag);
    }

    //信鸽删除推送节点
    @ReactMethod
    public void deletePushTag(String tag) {
        Context context = getReactApplicationContext();
        XGPushManager.deleteTag(context, tag);
    }

    @Override
    public void onHostResume() {
        // Unregistering first removes any existing registration, so repeated resumes leave one
        // entry and each broadcast is delivered once rather than once per resume.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(innerReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(innerReceiver, innerFilter);
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.innerReceiver);
    }

    //信鸽推送事件发送入口
    public void sendEvent(Intent intent) {
        // Expects the intent to carry a string extra named model; that string is the whole payload
        // passed to JS.
        String model = intent.getExtras().getString("model");
        Log.e("model", model);
        this.sendEvent(RCTRegisteredEvent, model);
    }

    private void sendEvent(String eventName,
                           @Nullable Object params) {
        // 通过RCTDeviceEventEmitter向JS发送事件，eventName为事件名，params为要传入的参数
        this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
