/*
 * Fetches match-centre data for one match and fans it out to screens through local broadcasts.
 * Callers start the service with a match or a match id, and onStartCommand routes either one to
 * scheduleUpdate, which clears the background handler's queue and posts MSG_UPDATE to it. The
 * fetch methods query ApiProvider for the current mMatchId, map the response and subscribe a
 * listener object built with this service. The latest values sit in static fields, so the register
 * methods can replay them to a receiver that joins late. onDestroy clears those fields and cancels
 * the stored subscriptions.
 */
package com.bradara.euro2016.matchcenter;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.matchcenter.lineup.model.Lineup;
import com.bradara.euro2016.matchcenter.model.FormGuide;
import com.bradara.euro2016.matchcenter.model.HeadToHeadItem;
import com.bradara.euro2016.matchcenter.model.MatchStats;

import rx.Subscription;

public class MatchCenterService extends Service {

    /**
     * Used as the log tag when onStartCommand meets an action it does not handle.
     */
    private static final String TAG = MatchCenterService.class.getSimpleName();
    /**
     * These actions and extras travel on intents sent to the service. When a force-update intent
     * holds both EXTRA_MATCH and EXTRA_MATCH_ID, the Match extra wins.
     */
    private static final String ACTION_FORCE_UPDATE = "match_center_service_force_update";
    private static final String ACTION_STOP_SELF = "match_center_service_stop";
    private static final String EXTRA_MATCH = "match_center_service_match";
    private static final String EXTRA_MATCH_ID = "match_center_service_match_id";
    /**
     * Message codes for mHandler: scheduleUpdate posts MSG_UPDATE, and onDestroy removes
     * MSG_CANCEL_UPDATE messages.
     */
    private static final int MSG_UPDATE = 1;
    private static final int MSG_CANCEL_UPDATE = 2;
    /**
     * getUpdateInterval picks one of these two values, and the not-live value is six times the
     * live one.
     */
    private static final int UPDATE_INTERVAL_LIVE = 10000;
    private static final int UPDATE_INTERVAL_NOT_LIVE = 60000;

    /**
     * Each data kind has a broadcast action, an extra key and a static cache of its last value.
     * The caches are package-visible statics, so every service instance and the static register
     * methods share them.
     */
    private static final String ACTION_UPDATE_MATCH_LINEUP = "com.bradara.euro2016.UPDATE_MATCH_LINEUP";
    private static final String EXTRA_LINEUP = "extra_lineup";
    static Lineup mLineup;

    private static final String ACTION_UPDATE_MATCH = "com.bradara.euro2016.UPDATE_MATCH";
    /**
     * Kept apart from EXTRA_MATCH, which keys the intent that starts the service.
     * MatchSportReceiver reads this key from broadcasts.
     */
    private static final String EXTRA_MATCH2 = "extra_match";
    static Match mMatch;

    private static final String ACTION_UPDATE_FORM_GUIDE = "com.bradara.euro2016.UPDATE_FORM_GUIDE";
    private static final String EXTRA_FORM_GUIDE = "extra_form_guide";
    static FormGuide mFormGuide;

    private static final String ACTION_UPDATE_HEAD_TO_HEAD = "com.bradara.euro2016.UPDATE_HEAD_TO_HEAD";
    private static final String EXTRA_HEAD_TO_HEAD = "extra_head_to_head";
    static HeadToHeadItem headToHead;


    private static final String ACTION_UPDATE_TEAM_STATS = "com.bradara.euro2016.UPDATE_UPDATE_TEAM_STATS";
    private static final String EXTRA_TEAM_STATS = "extra_team_stats";
    static MatchStats teamStats;

    /**
     * Holds the latest request of each kind so onDestroy can cancel it. Calling a fetch method
     * again overwrites the previous reference.
     */
    Subscription lineupSubscription;
    Subscription formGuideSubscription;
    Subscription matchSubscription;
    Subscription headToHeadSubscription;
    Subscription teamStatsSubscription;

    /**
     * Forces an update by id only and leaves mMatch as it was. Until it is replaced,
     * getUpdateInterval keeps reading whatever match was cached before.
     */
    public static void start(Context context, int matchId) {
        Intent intent = new Intent(context, MatchCenterService.class);
        intent.setAction(ACTION_FORCE_UPDATE);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        context.startService(intent);
    }

    /**
     * onStartCommand caches this match in mMatch before scheduling with its id. Any receiver
     * registered afterwards gets it replayed at once.
     */
    public static void start(Context context, Match match) {
        Intent intent = new Intent(context, MatchCenterService.class);
        intent.setAction(ACTION_FORCE_UPDATE);
        intent.putExtra(EXTRA_MATCH, match);
        context.startService(intent);
    }

    /**
     * Once the system stops the service, onDestroy clears the caches and cancels the requests.
     */
    public static void stop(Context context) {
        Intent intent = new Intent(context, MatchCenterService.class);
        intent.setAction(ACTION_STOP_SELF);
        context.stopService(intent);
    }

    /**
     * A null listener is ignored. The receiver is registered on the process-wide
     * LocalBroadcastManager reached through the application context. If a lineup is already
     * cached, it is delivered synchronously with unavailable false, before any broadcast arrives.
     */
    public static void registerLineupReceiver(Context context, MatchSportReceiver listener) {
        if (listener != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_UPDATE_MATCH_LINEUP);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(listener, intentFilter);

            if (mLineup != null) {
                listener.onLineupUpdate(mLineup, false);
            }
        }
    }


    /**
     * Follows the same pattern as registerLineupReceiver, and so do the form guide, head-to-head
     * and team stats methods below, each replaying its own cache.
     */
    public static void registerMatchReceiver(Context context, MatchSportReceiver listener) {
        if (listener != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_UPDATE_MATCH);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(listener, intentFilter);

            if (mMatch != null) {
                listener.onMatchUpdate(mMatch, false);
            }
        }
    }

    public static void registerFormGuideReceiver(Context context, MatchSportReceiver listener) {
        if (listener != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_UPDATE_FORM_GUIDE);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(listener, intentFilter);

            if (mFormGuide != null) {
                listener.onFormGuideUpdate(mFormGuide, false);
            }
        }
    }

    public static void registerHeadToHeadReceiver(Context context, MatchSportReceiver listener) {
        if (listener != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_UPDATE_HEAD_TO_HEAD);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(listener, intentFilter);

            if (headToHead != null) {
                listener.onHeadToHeadUpdate(headToHead, false);
            }
        }
    }

    public static void registerTeamStatsReceiver(Context context, MatchSportReceiver listener) {
        if (listener != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_UPDATE_TEAM_STATS);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(listener, intentFilter);

            if (teamStats != null) {
                listener.onTeamStatsUpdate(teamStats, false);
            }
        }
    }


    /**
     * LocalBroadcastManager.unregisterReceiver drops every filter registered for that receiver.
     * One call therefore undoes all five register methods for a listener, despite the name.
     */
    public static void unregisterMatchReceiver(Context context, MatchSportReceiver listener) {
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(listener);
    }

    /**
     * Runs on the background looper and is created in onCreate as a LoaderCheckRunnable holding
     * this service.
     */
    Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Every fetch method queries this id, and scheduleUpdate sets it.
     */
    protected int mMatchId;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so only start and stop intents drive the service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not alive.
        mHandlerThread = new HandlerThread("matchcenter_service");
        mHandlerThread.start();
        mHandler = new LoaderCheckRunnable(this, mHandlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        // Quitting the looper also discards any messages still queued, including a pending
        // MSG_UPDATE.
        if (mHandlerThread != null) {
            mHandler.removeMessages(MSG_CANCEL_UPDATE);
            mHandlerThread.quit();
        }

        // Clearing the static caches stops later register calls from replaying data from this run
        // to a new screen.
        mLineup = null;
        mMatch = null;
        mFormGuide = null;
        headToHead = null;
        teamStats = null;

        // Only the most recent subscription of each kind is reachable here, because each fetch
        // call overwrites the stored field.
        ObservableTransformers.unsubscribe(lineupSubscription);
        ObservableTransformers.unsubscribe(matchSubscription);
        ObservableTransformers.unsubscribe(formGuideSubscription);
        ObservableTransformers.unsubscribe(headToHeadSubscription);
        ObservableTransformers.unsubscribe(teamStatsSubscription);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system delivers a null intent when it restarts a sticky service it had killed.
        // Nothing is scheduled then, so the service waits for the next start call.
        if (intent == null) {
            return START_STICKY;
        }

        switch (intent.getAction()) {
            case ACTION_FORCE_UPDATE:
                Bundle extras = intent.getExtras();
                // A start(Context, Match) intent caches the match and schedules by its id, while a
                // start(Context, int) intent only schedules by id.
                if (extras.containsKey(EXTRA_MATCH)) {
                    refreshMatch((Match)intent.getParcelableExtra(EXTRA_MATCH));
                } else if (extras.containsKey(EXTRA_MATCH_ID)) {
                    // The -1 default is never returned here, because the key was just checked.
                    scheduleUpdate(intent.getIntExtra(EXTRA_MATCH_ID, -1));
                }

                break;
            case ACTION_STOP_SELF:
                // This is reached only when an intent with this action is delivered through
                // startService.
                stopSelf();
                break;
            default:
                Log.e(TAG, "Action not handle by the match center service : " + intent.getAction());
        }

        return START_STICKY;
    }

    private void scheduleUpdate(int matchId) {
        // mMatchId is set before the message is posted, so the handler work that follows reads the
        // new id.
        mMatchId = matchId;
        // Passing null removes every pending message and callback, so work queued for an earlier
        // match is dropped before the new MSG_UPDATE goes out.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(MSG_UPDATE);
    }

    private void refreshMatch(Match match) {
        // Caching first lets getUpdateInterval and replays to new receivers see this match
        // straight away.
        mMatch = match;
        scheduleUpdate(match.getMatchId());
    }

    /**
     * Every fetch method uses the same chain: request by mMatchId, apply the two shared
     * transformers, map the response with an ArticleMappers function, then subscribe a listener
     * built with this service. The Subscription that comes back is stored for onDestroy.
     */
    final void fetchFormGuide() {
        formGuideSubscription = ApiProvider.getInstance(this).getFormGuide(mMatchId)
                .compose(ObservableTransformers.subscribeTransformer)
                .compose(ObservableTransformers.observeTransformer)
                .map(ArticleMappers.formGuideMapper)
                .subscribe(new PlayerEventListener(this));
    }

    final void fetchLineup() {
        lineupSubscription = ApiProvider.getInstance(this).getMatchLineup(mMatchId)
                .compose(ObservableTransformers.subscribeTransformer)
                .compose(ObservableTransformers.observeTransformer)
                .map(ArticleMappers.lineupMapper)
                .subscribe(new PreDrawListener(this));
    }

    final void fetchMatch() {
        matchSubscription = ApiProvider.getInstance(this).getMatch(mMatchId)
                .compose(ObservableTransformers.subscribeTransformer)
                .compose(ObservableTransformers.observeTransformer)
                .map(ArticleMappers.matchMapper)
                .subscribe(new SwipeGestureListener(this));
    }

    final void fetchHeadToHead() {
        headToHeadSubscription = ApiProvider.getInstance(this).getHeadToHead(mMatchId)
                .compose(ObservableTransformers.subscribeTransformer)
                .compose(ObservableTransformers.observeTransformer)
                .map(ArticleMappers.headToHeadMapper)
                .subscribe(new FloatingPlayerListener(this));
    }

    final void fetchTeamStats() {
        teamStatsSubscription = ApiProvider.getInstance(this).getTeamStats(mMatchId)
                .compose(ObservableTransformers.subscribeTransformer)
                .compose(ObservableTransformers.observeTransformer)
                .map(ArticleMappers.teamStatsMapper)
                .subscribe(new DummyPlayerListener(this));
    }

    /**
     * This broadcast carries no extras, so MatchSportReceiver finds null extras and reports a null
     * lineup with unavailable true.
     */
    final void sendLineupUpdate() {
        Intent intent = new Intent(ACTION_UPDATE_MATCH_LINEUP);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendLineupWithData() {
        Intent intent = new Intent(ACTION_UPDATE_MATCH_LINEUP);
        // The cached lineup is attached. If mLineup was null at send time, getParcelable returns
        // null and the receiver sees unavailable true, just as with sendLineupUpdate.
        intent.putExtra(EXTRA_LINEUP,mLineup);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The form guide, match, head-to-head and team stats senders pair up the same way: the Update
     * variant signals no data, and the WithData variant carries the matching static cache.
     */
    final void sendFormGuideUpdate() {
        Intent intent = new Intent(ACTION_UPDATE_FORM_GUIDE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendFormGuideWithData() {
        Intent intent = new Intent(ACTION_UPDATE_FORM_GUIDE);
        intent.putExtra(EXTRA_FORM_GUIDE, mFormGuide);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendMatchUpdate() {
        Intent intent = new Intent(ACTION_UPDATE_MATCH);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendMatchWithData() {
        Intent intent = new Intent(ACTION_UPDATE_MATCH);
        intent.putExtra(EXTRA_MATCH2, mMatch);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendHeadToHeadUpdate() {
        Intent intent = new Intent(ACTION_UPDATE_HEAD_TO_HEAD);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendHeadToHeadWithData() {
        Intent intent = new Intent(ACTION_UPDATE_HEAD_TO_HEAD);
        intent.putExtra(EXTRA_HEAD_TO_HEAD, headToHead);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendTeamStatsUpdate() {
        Intent intent = new Intent(ACTION_UPDATE_TEAM_STATS);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendTeamStatsWithData() {
        Intent intent = new Intent(ACTION_UPDATE_TEAM_STATS);
        intent.putExtra(EXTRA_TEAM_STATS, teamStats);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // Poll more often while no match is known yet or the match has status 3.
    final int getUpdateInterval() {
        // Worked cases: with no match cached the result is 10000; with a cached match of status 3
        // it is 10000; any other status gives 60000.
        return (mMatch == null || mMatch.getStatus() == 3) ? UPDATE_INTERVAL_LIVE : UPDATE_INTERVAL_NOT_LIVE;
    }

    /**
     * Base receiver for screens. onReceive maps each action to one hook, and every hook does
     * nothing by default, so subclasses override only the ones they need.
     */
    public static class MatchSportReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras are null for the plain Update broadcasts, and each case then passes a null
            // value with unavailable true. An action not listed reaches no hook.
            Bundle extras = intent.getExtras();
            switch (intent.getAction()) {
                case ACTION_UPDATE_MATCH_LINEUP:
                    Lineup lineup = extras != null ? (Lineup)extras.getParcelable(EXTRA_LINEUP) : null;
                    onLineupUpdate(lineup, lineup == null);
                    break;
                case ACTION_UPDATE_MATCH:
                    Match match = extras != null ? (Match)extras.getParcelable(EXTRA_MATCH2) : null;
                    onMatchUpdate(match, match == null);
                    break;
                case ACTION_UPDATE_FORM_GUIDE:
                    FormGuide formGuide = extras != null ? (FormGuide)extras.getParcelable(EXTRA_FORM_GUIDE) : null;
                    onFormGuideUpdate(formGuide, formGuide == null);
                    break;
                case ACTION_UPDATE_HEAD_TO_HEAD:
                    HeadToHeadItem headToHeadItem = extras != null ? (HeadToHeadItem)extras.getParcelable(EXTRA_HEAD_TO_HEAD) : null;
                    onHeadToHeadUpdate(headToHeadItem, headToHeadItem == null);
                    break;
                case ACTION_UPDATE_TEAM_STATS:
                    MatchStats teamStats = extras != null ? (MatchStats)extras.getParcelable(EXTRA_TEAM_STATS) : null;
                    onTeamStatsUpdate(teamStats, teamStats == null);
                    break;
            }

        }

        /**
         * unavailable is true when the broadcast carried no lineup. Replays from
         * registerLineupReceiver always pass false.
         */
        protected void onLineupUpdate(Lineup lineup, boolean unavailable) {
        }

        protected void onMatchUpdate(Match match, boolean unavailable) {
        }

        protected void onFormGuideUpdate(FormGuide formGuide, boolean unavailable) {
        }

        protected void onHeadToHeadUpdate(HeadToHeadItem h2h, boolean unavailable) {
        }

        protected void onTeamStatsUpdate(MatchStats stats, boolean unavailable) {
        }
    }

}
