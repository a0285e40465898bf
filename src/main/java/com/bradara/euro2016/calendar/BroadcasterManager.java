/*
 * Delivers a match's broadcasters string to receivers through LocalBroadcastManager, on an action
 * name built from the match id so a receiver only hears its own match. Callers register a receiver
 * for a match id, then call loadBroadcasters: a cached value is sent straight away, otherwise an
 * API request is made and its result goes to BroadcastersSubscriber. Register before loading,
 * because LocalBroadcastManager picks the matching receivers at the moment sendBroadcast is
 * called. The static cache map is shared by every caller in the process.
 */
package com.bradara.euro2016.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bradara.euro2016.io.ApiClient;
import com.bradara.euro2016.io.ResponseMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;

import java.util.HashMap;

/**
 * Takes care of loading and notifying the receivers for the match broadcasters
 */
public final class BroadcasterManager {
    /**
     * Keyed by match id. Because it is static, entries last for the whole process, and a key that
     * is present makes loadBroadcasters skip the network.
     */
    static HashMap<Integer, String> broadcasterCache = new HashMap<>();

    /**
     * The action string must match the one built in sendBroadcasters, e.g. match 42 gives
     * action_send_broadcaster_42.
     */
    public static void registerReceiver2(Context context, int matchId, BroadcasterManager$MatchBroadcastersReceiver broadcastersReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastersReceiver,
                new IntentFilter("action_send_broadcaster_" + matchId));
    }

    public static void unregisterReceiver2(Context context, BroadcasterManager$MatchBroadcastersReceiver broadcastersReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastersReceiver);
    }

    public static void loadBroadcasters(Context context, int matchId) {

        // The subscriber gets the application context rather than the caller's context, so a
        // request that is still pending does not keep the caller alive.
        final Context applicationContext = context.getApplicationContext();

        // containsKey decides the branch, so a cached match is broadcast with no request at all.
        if (broadcasterCache.containsKey(matchId)) {
            sendBroadcasters(applicationContext, matchId, broadcasterCache.get(matchId));
        } else {
            // The response transformer is applied, then the scheduler transformer, then the
            // mapping to the string that BroadcastersSubscriber receives together with the match
            // id.
            ApiClient.getInstance(context).getBroadcasters(matchId)
                    .compose(ObservableTransformers.RESPONSE_TRANSFORMER)
                    .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                    .map(ResponseMappers.BROADCASTERS_MAPPER)
                    .subscribe(new BroadcastersSubscriber(matchId, applicationContext));
        }
    }

    /**
     * The intent carries both the match id and the string, but the receiver base class reads only
     * the broadcasters extra.
     */
    private static void sendBroadcasters(Context context, int matchId, String broadcasters) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("action_send_broadcaster_" + matchId);
        intent.putExtra("extra_match_id", matchId);
        intent.putExtra("extra_broadcasters", broadcasters);
        instance.sendBroadcast(intent);
    }
}
