/*
 * Polls today's matches on a background HandlerThread while any receiver is registered, and pushes
 * match updates through LocalBroadcastManager, using the match id as the broadcast action. Callers
 * register a MatchReceiver together with the Match it follows. The static matchReceivers list
 * decides whether loadMatches fetches at all, and getPollInterval reads it to pick a delay.
 * onCreate starts the loop by sending MSG_START_MATCHES_LOOP to MatchesHandler on that thread, and
 * onDestroy removes the message, quits the thread and unsubscribes the pending request.
 */
package com.bradara.euro2016.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class LiveMatchesService extends Service {

    private static final String TAG = LiveMatchesService.class.getSimpleName();

    private static final String ACTION_GET_MATCH = "action_get_match";

    private static final String EXTRA_MATCH_ID = "extra_match_id";

    private static final int MSG_START_MATCHES_LOOP = 2;

    /**
     * Static list with all the current match receivers. If the list is non empty the
     * service should be still polling matches.
     */
    private static List<Pair<MatchReceiver, Match>> matchReceivers = new ArrayList<>();

    private MatchesHandler handler;

    private HandlerThread mHandlerThread;

    Subscription subscription;

    /**
     * Last list of today's matches; while it is null, broadcastMatchById sends nothing.
     */
    ArrayList<Match> matches;

    /**
     * While true, loadMatches returns at once and starts no new request.
     */
    boolean fetching = false;

    public static void start(Context context) {
        context.startService(new Intent(context, LiveMatchesService.class));
    }

    /**
     * Goes through onStartCommand and starts the service if needed; an id of 0 is ignored there.
     */
    public static void requestMatch(Context context, int matchId) {
        Intent intent = new Intent(context, LiveMatchesService.class);
        intent.setAction(ACTION_GET_MATCH);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        context.startService(intent);
    }

    public static void stop(Context c) {
        c.stopService(new Intent(c, LiveMatchesService.class));
    }

    /**
     * The receiver is unregistered first, so it is never listed twice or left listening to an old
     * match id. It is then registered for the action equal to the match id, which is the action
     * broadcastMatch sends. A null receiver is ignored, and match must be non-null.
     */
    public static void registerMatchReceiver(Context c, Match match, MatchReceiver receiver) {
        if (receiver != null) {
            unregisterMatchReceiver(c, receiver);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(String.valueOf(match.getMatchId()));

            LocalBroadcastManager.getInstance(c.getApplicationContext())
                    .registerReceiver(receiver, intentFilter);
            matchReceivers.add(new Pair<MatchReceiver, Match>(receiver, match));
        }
    }

    /**
     * Drops the first pair holding this same receiver instance; registerMatchReceiver keeps one
     * pair per receiver, so that is the only one. An unknown receiver leaves the list unchanged.
     */
    public static void unregisterMatchReceiver(Context c, MatchReceiver receiver) {
        LocalBroadcastManager.getInstance(c.getApplicationContext()).
                unregisterReceiver(receiver);

        // Looking for removal candidate, we couldn't use matchReceivers.remove(matchReceiver)
        // because the method compares Receivers and Matches objects
        Pair removalItem = null;
        Iterator<Pair<MatchReceiver, Match>> iterator = matchReceivers.iterator();
        while (iterator.hasNext()){
            Pair matchReceiver = iterator.next();
            if(matchReceiver.first == receiver){
                removalItem = matchReceiver;
                break;
            }
        }
        if (removalItem!=null){
            matchReceivers.remove(removalItem);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandlerThread = new HandlerThread("com.bradara.euro2016.service.LiveMatchesService.THREAD_NAME");
        mHandlerThread.start();
        handler = new MatchesHandler(this, mHandlerThread.getLooper());

        handler.removeCallbacksAndMessages(null);
        // Starts the polling loop on the new thread; loadMatches itself does nothing while no
        // receiver is registered.
        handler.sendEmptyMessage(MSG_START_MATCHES_LOOP);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mHandlerThread != null){
            handler.removeMessages(MSG_START_MATCHES_LOOP);
            mHandlerThread.quit();
        }
        ObservableTransformers.unsubscribe(subscription);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())){
            switch (intent.getAction()){
                case ACTION_GET_MATCH:
                    // A missing extra yields 0, which broadcastMatchById treats as no request.
                    int matchId = intent.getIntExtra(EXTRA_MATCH_ID, 0);
                    broadcastMatchById(matchId);
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void broadcastMatchById(int matchId) {
        if(matches!=null && matchId!=0){
            for(Match match : matches){
                // Every match with this id is sent, but broadcastMatch still filters by status, so
                // a match whose status is neither 3 nor 0 is not delivered.
                if(match.getMatchId()==matchId){
                     broadcastMatch(match);
                }
            }
        }
    }

    /**
     * Reads the Match stored with each registered receiver and returns 5000 ms if any has status
     * 3. Otherwise, including when no receiver is registered, it returns 30000 ms.
     */
    final long getPollInterval() {
        // if any match is in progress
        for (Pair<MatchReceiver, Match> pair : matchReceivers) {
            if (pair.second.getStatus() == 3) {
                return 5000;
            }
        }
        return 30000;
    }

    final void loadMatches() {
        if (matchReceivers.isEmpty() || fetching) {
            return;
        }

        // Today's date in the device's time zone, passed as both the start and the end of the
        // range, so only the current day is requested.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        InitConfig initConfig = ConfigProvider.getConfig(this.getApplicationContext());
        subscription = ApiProvider.getApi(this)
                .getMatches(initConfig.getCupId(), initConfig.getCupSeasonId(), date, date)
                .compose(ObservableTransformers.IO_SCHEDULERS)
                .compose(ObservableTransformers.MAIN_SCHEDULERS)
                .map(ArticleMappers.mapMatches)
                .subscribe(new MatchesSubscriber(this));
    }

    final void broadcastMatch(@NonNull Match match) {
        // Only statuses 3 and 0 are sent; the action matches the filter from
        // registerMatchReceiver, so only receivers following this match get it.
        if (match.getStatus() == 3 || match.getStatus() == 0 ) {
            Intent intent = new Intent(String.valueOf(match.getMatchId()));
            intent.putExtra(MatchReceiver.EXTRA_MATCH, match);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Unpacks the Match from EXTRA_MATCH and hands it to onMatchUpdate, skipping intents that
     * carry none.
     */
    public static abstract class MatchReceiver extends BroadcastReceiver {
        public static final String EXTRA_MATCH = "com.bradara.euro2016.service.LiveMatchesService.MatchReceiver.EXTRA_MATCH";

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            Match match = bundle.getParcelable(EXTRA_MATCH);
            if (match != null) {
                onMatchUpdate(match);
            }
        }

        protected abstract void onMatchUpdate(@NonNull Match match);
    }
}
