/*
 * Turns each pushed text message into a local broadcast with action "receiver-bundle" and the
 * content under "model", so a receiver registered with LocalBroadcastManager in this process can
 * pick it up.
 */
package com.belvevex.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushTextMessage;

//信鸽消息接收器, 以本地广播转给InnerMessageReceiver
public class MessageReceiver extends XGPushBaseReceiver {
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Intent intent = new Intent("receiver-bundle").putExtra("model", message.getContent());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
