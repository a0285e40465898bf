package com.bradara.mps.sdk.ui.fragments;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.ui.models.ListItem;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A team list of the profile: the national teams first, then the clubs, then the profile itself,
 * whose ids the lists turn into names. A failed load shows the empty text.
 */
final class LoadTeamsCallback implements ResponseCallback<List<ListItem>> {

    private final MPSProfileFragment fragment;
    private final boolean isNationalTeam;

    LoadTeamsCallback(MPSProfileFragment fragment, boolean isNationalTeam) {
        this.fragment = fragment;
        this.isNationalTeam = isNationalTeam;
    }

    @Override
    public void onSuccess(List<ListItem> result) {
        if (!fragment.isAdded()) {
            return;
        }
        Map<String, ListItem> teams = new LinkedHashMap<>();
        for (ListItem team : result) {
            teams.put(team.getCode(), team);
        }
        if (isNationalTeam) {
            fragment.nationalTeamsMap = teams;
            fragment.loadTeams(false);
        } else {
            fragment.allClubsMap = teams;
            fragment.loadProfile();
        }
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showEmptyText();
    }
}
