package com.alibaba.baichuan.android.trade.model;

//百川SDK替身
public enum OpenType {
    H5
}
