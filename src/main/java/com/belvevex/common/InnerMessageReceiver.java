/*
 * Forwards every local broadcast it receives to its CommonInterface, which turns it into a JS
 * event.
 */
package com.belvevex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//信鸽推送sdk消息接收器
public class InnerMessageReceiver extends BroadcastReceiver {
    CommonInterface rnModule;
    private static final String LogTag = "[TXG]" + "Inner Receiver";

    public InnerMessageReceiver(CommonInterface module) {
        rnModule = module;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No action check here; the registration filter decides which intents arrive.
        rnModule.sendEvent(intent);
    }
}
