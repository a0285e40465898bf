/*
 * Receiver base that reads the broadcasters string from a delivered intent and calls exactly one
 * of two abstract callbacks: an empty string goes to onNoBroadcasters, any other string to
 * onBroadcastersReceived.
 */
package com.bradara.euro2016.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Instances are registered per match through BroadcasterManager.registerReceiver2, so each one
 * only gets intents whose action carries that match's id.
 */
public abstract class BroadcasterManager$MatchBroadcastersReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String broadcasters = intent.getStringExtra("extra_broadcasters");
        if (broadcasters.isEmpty()) {
            onNoBroadcasters();
        } else {
            onBroadcastersReceived(broadcasters);
        }
    }

    protected abstract void onBroadcastersReceived(String broadcasters);

    protected abstract void onNoBroadcasters();
}
