package com.alibaba.baichuan.android.trade.page;

//百川SDK替身: 购物车页
public class AlibcMyCartsPage extends AlibcBasePage {
    public AlibcMyCartsPage() {
        super("https://h5.m.taobao.com/mlapp/cart.html");
    }
}
