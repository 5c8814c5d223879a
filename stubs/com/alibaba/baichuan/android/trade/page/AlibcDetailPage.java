package com.alibaba.baichuan.android.trade.page;

//百川SDK替身: 详情页
public class AlibcDetailPage extends AlibcBasePage {
    public AlibcDetailPage(String itemId) {
        super("https://item.taobao.com/item.htm?id=" + itemId);
    }
}
