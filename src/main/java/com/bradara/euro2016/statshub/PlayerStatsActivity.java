/*
 * Player version of the tabbed stats screen. The base class builds the pager and tabs and calls
 * createAdapter, which returns a player pager adapter with this activity as its ranking listener.
 * A tapped ranking opens the full list with that view's filter and player stats, and the action
 * bar gets the player hub title.
 */
package com.bradara.euro2016.statshub;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;

import com.bradara.euro2016.R;
import com.bradara.euro2016.statshub.adapter.PlayerStatsPagerAdapter;
import com.bradara.euro2016.statshub.ui.RankingView;

public class PlayerStatsActivity extends StatsActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PlayerStatsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PagerAdapter createAdapter() {
        return new PlayerStatsPagerAdapter(this, this);
    }

    @Override
    public void onRankingViewClick(RankingView rankingView) {
        // The player list is passed on as is. RankingStatsActivity casts it to ArrayList, so it
        // must be one at runtime.
        RankingStatsActivity.startForPlayers(this, rankingView.getFilter(), rankingView.getPlayerStatLists());
    }

    @Override
    public void onShareButtonClick(RankingView rankingView) {
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_player_hub);
        }
    }
}
