/*
 * Team version of the tabbed stats screen. The base class calls createAdapter for a team pager
 * adapter with this activity as its ranking listener. A tapped ranking opens the full list with
 * that view's filter and team stats, and the action bar gets the team hub title.
 */
package com.bradara.euro2016.statshub;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;

import com.bradara.euro2016.R;
import com.bradara.euro2016.statshub.adapter.TeamStatsPagerAdapter;
import com.bradara.euro2016.statshub.ui.RankingView;

public class TeamStatsActivity extends StatsActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TeamStatsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PagerAdapter createAdapter() {
        return new TeamStatsPagerAdapter(this, this);
    }

    @Override
    public void onRankingViewClick(RankingView rankingView) {
        // The team list is passed on as is. RankingStatsActivity casts it to ArrayList, so it must
        // be one at runtime.
        RankingStatsActivity.startForTeams(this, rankingView.getFilter(), rankingView.getTeamStatLists());
    }

    @Override
    public void onShareButtonClick(RankingView rankingView) {
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_team_hub);
        }
    }

}
