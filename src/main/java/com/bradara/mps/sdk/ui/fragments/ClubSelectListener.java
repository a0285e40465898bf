package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The supported club field: opens the single-choice list of clubs (once loaded).
 */
final class ClubSelectListener implements View.OnClickListener {

    private final MPSProfileFragment fragment;

    ClubSelectListener(MPSProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.allClubsMap != null) {
            fragment.showPickDialog(fragment.allClubsMap, MPSProfileFragment.REQUEST_CODE_CLUB, 0);
        }
    }
}
