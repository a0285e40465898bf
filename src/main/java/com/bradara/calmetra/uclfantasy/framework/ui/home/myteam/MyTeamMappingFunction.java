/*
 * Holds eight mappings from one value to another, chosen by kind. Each passes a Bundle, a Player,
 * a MatchDayUiModel or a List to a static helper on MyTeamFragment, a nested fragment class or
 * MyTeamViewModel, and returns that helper's result. No state besides kind is held, so the output
 * depends only on kind and the input.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import android.os.Bundle;

import com.bradara.calmetra.uclfantasy.business.domain.player.Player;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MyTeamMappingFunction implements Function1 {
    // Selects which mapping invoke() forwards to.
    public final int kind;

    /**
     * kind is the only state; values outside 0 to 6 select the list lookup in the default branch.
     */
    public MyTeamMappingFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MyTeamFragment$loadPitchSponsorBannerImage$1$1.populateBundle((Bundle) obj);
            // Kinds 1 to 5 all cast obj to Player, so the same player yields a different result
            // depending only on kind.
            case 1:
                return MyTeamFragment.getPlayerNameText((Player) obj);
            case 2:
                return MyTeamFragment.getCaptainPlayerName((Player) obj);
            case 3:
                return MyTeamFragment.getPlayerLabel((Player) obj);
            case 4:
                return MyTeamFragment.getPlayerDisplayName((Player) obj);
            case 5:
                return MyTeamFragment.getPlayerIndexText((Player) obj);
            case 6:
                return MyTeamViewModel.describeMatchDay((MatchDayUiModel) obj);
            // Expects a List; kind 7 or any unlisted value passes obj to
            // MyTeamViewModel.findLiveMatchDay.
            default:
                return MyTeamViewModel.findLiveMatchDay((List) obj);
        }
    }
}
