package com.alibaba.baichuan.trade.biz.core.taoke;

//百川SDK替身
public class AlibcTaokeParams {
    public String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
