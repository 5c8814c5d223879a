package com.alibaba.baichuan.android.trade.page;

//百川SDK替身: 页面
public abstract class AlibcBasePage {
    public final String url;

    protected AlibcBasePage(String url) {
        this.url = url;
    }
}
