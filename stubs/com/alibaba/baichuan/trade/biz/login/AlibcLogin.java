package com.alibaba.baichuan.trade.biz.login;

//百川SDK替身: 只记住是否登录
public class AlibcLogin {
    private static final AlibcLogin instance = new AlibcLogin();
    private boolean login;

    public static AlibcLogin getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * Logs in at once, without the SDK's login screen.
     */
    public void showLogin(AlibcLoginCallback callback) {
        login = true;
        callback.onSuccess(0);
    }

    public void logout(AlibcLoginCallback callback) {
        login = false;
        callback.onSuccess(0);
    }
}
