package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The supported national team field: opens the single-choice list of national teams (once loaded).
 */
final class TeamSelectListener implements View.OnClickListener {

    private final MPSProfileFragment fragment;

    TeamSelectListener(MPSProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.nationalTeamsMap != null) {
            fragment.showPickDialog(fragment.nationalTeamsMap, MPSProfileFragment.REQUEST_CODE_TEAM, 0);
        }
    }
}
