package com.alibaba.baichuan.trade.biz.login;

//百川SDK替身
public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
