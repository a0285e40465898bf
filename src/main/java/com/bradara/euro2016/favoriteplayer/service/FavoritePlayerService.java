/*
 * Sends follow and unfollow requests for a player from a background worker. The static starters
 * put the player's id and an action into an Intent, and onHandleIntent dispatches on that action
 * to one of two request methods. Each request method reads the signed-in user id and calls the
 * API. It blocks until the call completes, so queued intents are handled one after another. A
 * request is dropped without notice when the player is null, the id extra is absent or no user id
 * is stored.
 */
package com.bradara.euro2016.favoriteplayer.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.sso.SessionManager;

public class FavoritePlayerService extends IntentService {

  private static final String TAG = FavoritePlayerService.class.getSimpleName();

  /**
   * onHandleIntent switches on these action strings, so each one must match a case there; an
   * intent with any other action does nothing.
   */
  private static final String ACTION__FOLLOW = "action_follow";
  private static final String ACTION__UNFOLLOW = "action_unfollow";

  /**
   * The id is stored by startFollow/startUnfollow and read back with getLong.
   */
  private static final String EXTRA__PLAYER_ID = "extra_player_id";

  public FavoritePlayerService() {
    super(TAG);
  }

  public static void startFollow(Context context, Player player) {
    if (player != null) {
      Intent intent = new Intent(context, FavoritePlayerService.class);
      intent.setAction(ACTION__FOLLOW);
      intent.putExtra(EXTRA__PLAYER_ID, player.getIdPlayer());

      context.startService(intent);
    }
  }

  public static void startUnfollow(Context context, Player player) {
    if (player != null) {
      Intent intent = new Intent(context, FavoritePlayerService.class);
      intent.setAction(ACTION__UNFOLLOW);
      intent.putExtra(EXTRA__PLAYER_ID, player.getIdPlayer());

      context.startService(intent);
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    Bundle extras = intent.getExtras();

    // Both starters always set an action, so every intent they send reaches one of the two cases.
    switch (intent.getAction()) {
      case ACTION__FOLLOW:
        // containsKey is checked first because getLong would otherwise return 0 for a missing id
        // and send a request for player 0.
        if (extras != null && extras.containsKey(EXTRA__PLAYER_ID)) {
          long playerId = extras.getLong(EXTRA__PLAYER_ID);
          requestFollow(playerId);
        }
        break;

      case ACTION__UNFOLLOW:
        if (extras != null && extras.containsKey(EXTRA__PLAYER_ID)) {
          long playerId = extras.getLong(EXTRA__PLAYER_ID);
          requestUnfollow(playerId);
        }
        break;
    }
  }

  private void requestFollow(long playerId) {
    final String userId = SessionManager.getInstance(this).getUserId();

    // A null or empty user id means nobody is signed in, so no request is made.
    if (!TextUtils.isEmpty(userId)) {
      // toBlocking keeps onHandleIntent running until the API call finishes; an IntentService
      // stops itself once its queued intents have returned.
      ApiProvider.getApi(this).followPlayer(userId, playerId)
          .compose(ObservableTransformers.ioToMain)
          .toBlocking()
          .subscribe(new FollowSubscriber(this));
    }
  }

  private void requestUnfollow(long playerId) {
    final String userId = SessionManager.getInstance(this).getUserId();

    if (!TextUtils.isEmpty(userId)) {
      ApiProvider.getApi(this).unfollowPlayer(userId, playerId)
          .compose(ObservableTransformers.ioToMain)
          .toBlocking()
          .subscribe(new UnfollowSubscriber(this));
    }
  }
}
