/*
 * Wraps one OverviewPlayerView inflated from a layout and forwards a list of player stat values to
 * it unchanged.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.statshub.model.PlayerStatValue;
import com.bradara.euro2016.statshub.ui.OverviewPlayerView;

import java.util.ArrayList;

public class TeamStatsTopPlayers extends RelativeLayout {
	private OverviewPlayerView mPlayers;
	
	public TeamStatsTopPlayers(Context context) {
		super(context);
		init();
	}

	public TeamStatsTopPlayers(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TeamStatsTopPlayers(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init() {
		// Skipped in the layout editor, which leaves mPlayers null; setPlayers checks for that and
		// then does nothing.
		if (isInEditMode()) {
			return;
		}
		LayoutInflater.from(getContext()).inflate(R.layout.team_stats_top_players, this);
		mPlayers = (OverviewPlayerView)findViewById(R.id.team_stats_players);
	}
	
	public void setPlayers(ArrayList<PlayerStatValue> players){
		if(null != mPlayers){
			mPlayers.setPlayers(players);
		}
	}
}
