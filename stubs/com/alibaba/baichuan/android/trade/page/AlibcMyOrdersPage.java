package com.alibaba.baichuan.android.trade.page;

//百川SDK替身: 订单页
public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrder) {
        super("https://h5.m.taobao.com/mlapp/olist.html?status=" + status);
    }
}
