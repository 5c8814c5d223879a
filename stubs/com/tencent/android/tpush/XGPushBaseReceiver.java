package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//信鸽SDK替身: 把推送的content交给onTextMessage
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only text messages are dispatched, unlike the SDK receiver.
        onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("content")));
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}
