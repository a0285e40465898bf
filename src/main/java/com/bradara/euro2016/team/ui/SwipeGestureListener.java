package com.bradara.euro2016.team.ui;

import android.view.View;

/**
 * A tap on a TeamSquadPlayerView row hands the row's player to the row's listener, when one is
 * set.
 */
class SwipeGestureListener implements View.OnClickListener {

    private final TeamSquadPlayerView mView;

    SwipeGestureListener(TeamSquadPlayerView view) {
        mView = view;
    }

    @Override
    public void onClick(View v) {
        if (mView.mListener != null) {
            mView.mListener.onClickTeamPlayer(mView.mPlayer);
        }
    }
}
