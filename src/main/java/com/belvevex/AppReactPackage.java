/*
 * Registers this app's native modules with React Native. Each call to createNativeModules builds
 * one AliInterface, one CommonInterface and one ApkDownloadInterface on the given context. No JS
 * modules or view managers are added, so the other two methods return empty lists.
 */
package com.belvevex;

import com.belvevex.ali.AliInterface;
import com.belvevex.common.CommonInterface;
import com.belvevex.hotUpdate.ApkDownloadInterface;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

//原生模块注册入口, 由RN宿主调用
public class AppReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // JS looks each module up by its getName(), as JobsTest.module does, so the three names
        // must stay distinct.
        return Arrays.<NativeModule>asList(new AliInterface(reactContext), new CommonInterface(reactContext),
                new ApkDownloadInterface(reactContext));
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
