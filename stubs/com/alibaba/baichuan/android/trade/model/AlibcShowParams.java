package com.alibaba.baichuan.android.trade.model;

//百川SDK替身
public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean backUrl) {
    }
}
