package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.ui.models.ListItem;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The followed clubs field: opens the multiple-choice list of clubs (once loaded) with the
 * clubs followed so far checked.
 */
final class FollowedClubsSelectListener implements View.OnClickListener {

    private final MPSProfileFragment fragment;

    FollowedClubsSelectListener(MPSProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.allClubsMap != null) {
            Map<String, ListItem> followed = fragment.followedClubsMap == null
                    ? new LinkedHashMap<String, ListItem>() : new LinkedHashMap<>(fragment.followedClubsMap);
            fragment.showPickDialog(fragment.allClubsMap, followed, MPSProfileFragment.REQUEST_CODE_CLUBS_FOLLOWED, 0);
        }
    }
}
