/*
 * Exposes Alibaba Baichuan login and trade pages to React Native under the module name
 * AliInterface. Login methods query or drive the AlibcLogin singleton and report back through a JS
 * callback, while the page methods build a Baichuan page plus H5 show parameters and open it from
 * the current activity via AlibcTrade.show. The shared exParams map is filled by showOrderorCart
 * and then passed to every page opened, including item details.
 */
package com.belvevex.ali;

import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

//用于调用阿里百川相关操作
public class AliInterface extends ReactContextBaseJavaModule {
    /**
     * Overwritten by showOrder and showCart on each call; showItemDetailPage uses its own local
     * instead.
     */
    private AlibcShowParams alibcShowParams;
    private int orderType = 0;

    /**
     * Stays empty until showOrderorCart has run once; later calls put the same two keys again,
     * replacing their values rather than adding entries.
     */
    private Map<String, String> exParams = new HashMap<>();


    public AliInterface(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AliInterface";
    }

    //判断是购物车还是订单
    @ReactMethod
    public void showOrderorCart(int orderType) {
        exParams.put("isv_code", "appisvcode");
        exParams.put("alibaba", "阿里巴巴");
        // Any value other than 0 or 1 falls through the switch and opens nothing, though exParams
        // has still been filled.
        switch (orderType) {
            case 0://显示订单
                showOrder();
                break;
            case 1://显示购物车
                showCart();
                break;
        }
    }

    //阿里百川登陆判断
    @ReactMethod
    public void isAliLogin(final Callback successCallback) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        boolean isLogin = alibcLogin.isLogin();
        // Reports the current login state as a boolean without prompting the user.
        successCallback.invoke(isLogin);
    }

    //阿里百川登陆
    @ReactMethod
    public void aliLogin(final Callback successCallback) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        boolean isLogin = alibcLogin.isLogin();
        // Skips the login page entirely when a session exists, so the JS side gets 2 without any
        // UI being shown.
        if (isLogin) {
            successCallback.invoke(2);//已登陆
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int resultCode) {
                    successCallback.invoke(1);//登陆成功
                }

                @Override
                public void onFailure(int code, String msg) {
                    successCallback.invoke(0);//登陆失败
                }
            });
        }

    }

    //阿里百川注销
    @ReactMethod
    public void logout() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Both callbacks are empty, so JS gets no confirmation of whether the logout succeeded.
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 百川打开订单
     */
    private void showOrder() {
        AlibcBasePage alibcBasePage = new AlibcMyOrdersPage(0, true);
        // Every page in this module opens with the H5 open type and the same false flag.
        alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        AlibcTrade.show(getCurrentActivity(), alibcBasePage, alibcShowParams, null, exParams, new DemoTradeCallback());
    }

    //百川跳转商品详情
    @ReactMethod
    public void showItemDetailPage(String itemId, String pid) {
        // The pid is passed only through AlibcTaokeParams here, whereas the order and cart pages
        // pass null in that position.
        AlibcBasePage alibcBasePage = new AlibcDetailPage(itemId);

        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);


        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
        alibcTaokeParams.setPid(pid);
        AlibcTrade.show(getCurrentActivity(), alibcBasePage, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                // Both outcomes are shown as a short toast on the application context; the failure
                // toast shows the SDK's message text as is.
                Toast.makeText(getReactApplicationContext(), "打开界面成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(getReactApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 百川打开购物车
     */
    public void showCart() {
        AlibcBasePage alibcBasePage = new AlibcMyCartsPage();
        alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        AlibcTrade.show(getCurrentActivity(), alibcBasePage, alibcShowParams, null, exParams, new DemoTradeCallback());
    }
}
