/*
 * Passes follow and unfollow player events within the app through LocalBroadcastManager. Senders
 * call broadcastFollow or broadcastUnfollow, which attach the Player as an intent extra. A
 * receiver added with register gets both actions. onReceive reads the Player back and calls
 * onPlayerFollowed or onPlayerUnfollowed. Both hooks are empty, so a subclass overrides only the
 * ones it needs.
 */
package com.bradara.euro2016.sso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bradara.euro2016.model.Player;

public class SessionReceiver extends BroadcastReceiver {
	private static final String EVENT_FOLLOW_PLAYER = "action_follow_player";
	private static final String EVENT_UNFOLLOW_PLAYER = "action_unfollow_player";
	private static final String EXTRA_PLAYER = "extra_player";

	/**
	 * The filter lists only the two player actions, so the receiver hears nothing else sent
	 * through the local manager.
	 */
	public static void register(Context context, SessionReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(EVENT_FOLLOW_PLAYER);
		filter.addAction(EVENT_UNFOLLOW_PLAYER);
		LocalBroadcastManager.getInstance(context)
				.registerReceiver(receiver, filter);
	}

	public static void broadcastFollow(Context context, Player player) {
		Intent intent = new Intent(EVENT_FOLLOW_PLAYER);
		intent.putExtra(EXTRA_PLAYER, player);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	public static void broadcastUnfollow(Context context, Player player) {
		Intent intent = new Intent(EVENT_UNFOLLOW_PLAYER);
		intent.putExtra(EXTRA_PLAYER, player);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any action other than the two player events falls through the switch and is ignored.
		switch (action) {
			case EVENT_FOLLOW_PLAYER:
				Player player = intent.getParcelableExtra(EXTRA_PLAYER);
				onPlayerFollowed(player);
				break;
			case EVENT_UNFOLLOW_PLAYER:
				// Reuses the player variable declared in the first case, because all cases of a
				// switch share one scope.
				player = intent.getParcelableExtra(EXTRA_PLAYER);
				onPlayerUnfollowed(player);
				break;

		}
	}

	protected void onPlayerFollowed(Player player) {
	}

	protected void onPlayerUnfollowed(Player player) {
	}
}
