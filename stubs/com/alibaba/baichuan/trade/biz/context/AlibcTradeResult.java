package com.alibaba.baichuan.trade.biz.context;

//百川SDK替身
public class AlibcTradeResult {
}
