/*
 * Follows or unfollows a team for the session's user in the background. Callers use the static
 * follow and unfollow helpers, which pack the team id and an action into an Intent and start this
 * service. The IntentService then runs onHandleIntent on its worker thread, picks the action, and
 * sends the matching API call with the session's user id. Each call goes through toBlocking(), so
 * the handler waits on it, and its result goes to a subscriber built with this service.
 */
package com.bradara.euro2016.team.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.sso.SessionManager;

public class FavoriteTeamService extends IntentService {

    //region CONSTANTS
    private final static String TAG = FavoriteTeamService.class.getSimpleName();
    //endregion

    //region INTENT KEYS
    private final static String EXTRA_TEAM_ID = "extra_team_id";
    //endregion

    //region INTENT ACTIONS
    private final static String ACTION_FOLLOW = "action_follow";
    /**
     * The action string tells onHandleIntent which request to send; the team id travels in
     * EXTRA_TEAM_ID.
     */
    private final static String ACTION_UNFOLLOW = "action_unfollow";
    //endregion

    public FavoriteTeamService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    //region OPERATIONS
    public static void follow(Context context, Team team) {
        // A null team is ignored and the service is not started.
        if (team != null) {
            followTeamById(context, team.getId());
        }
    }

    public static void followTeamById(Context context, int teamId) {
        Intent intent = new Intent(context, FavoriteTeamService.class);
        intent.setAction(ACTION_FOLLOW);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        // IntentService queues these intents and handles them one at a time, in the order they
        // arrive.
        context.startService(intent);
    }

    public static void unfollow(Context context, Team team) {
        if (team != null) {
            unfollowTeamById(context, team.getId());
        }
    }

    public static void unfollowTeamById(Context context, int teamId) {
        Intent intent = new Intent(context, FavoriteTeamService.class);
        intent.setAction(ACTION_UNFOLLOW);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        context.startService(intent);
    }
    //endregion

    //region INTENT SERVICE IMPLEMENTATION
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        switch (intent.getAction()) {
            case ACTION_FOLLOW:
                // Intents without the team id extra are dropped without a request.
                if (extras != null && extras.containsKey(EXTRA_TEAM_ID)) {
                    int teamId = extras.getInt(EXTRA_TEAM_ID);
                    requestFollow(teamId);
                }
                break;

            case ACTION_UNFOLLOW:
                if (extras != null && extras.containsKey(EXTRA_TEAM_ID)) {
                    int teamId = extras.getInt(EXTRA_TEAM_ID);
                    requestUnfollow(teamId);
                }
                break;
        }
    }
    //endregion

    //region PRIVATE METHODS
    private void requestFollow(int teamId) {
        // If the session has no user id, no request is sent and the follow has no effect.
        String userId = SessionManager.getSession(this).getUserId();
        if (!TextUtils.isEmpty(userId)) {
            // toBlocking() holds the worker thread until the follow call ends; the outcome goes to
            // a FollowTeamSubscriber holding this service.
            ApiProvider.getApiInstance(this)
                    .followTeam(userId, teamId)
                    .compose(ObservableTransformers.applySchedulers)
                    .toBlocking()
                    .subscribe(new FollowTeamSubscriber(this));
        }
    }

    private void requestUnfollow(int teamId) {
        String userId = SessionManager.getSession(this).getUserId();
        if (!TextUtils.isEmpty(userId)) {
            // As with follow, the worker thread waits here, and the outcome goes to an
            // UnfollowTeamSubscriber.
            ApiProvider.getApiInstance(this)
                    .unfollowTeam(userId, teamId)
                    .compose(ObservableTransformers.applySchedulers)
                    .toBlocking()
                    .subscribe(new UnfollowTeamSubscriber(this));
        }
    }
    //endregion
}
