/*
 * Zero-argument callback with no captured data, where the variant index alone selects one of
 * thirty static targets and invoke returns that target's result. Branches 0 to 4 call into
 * LeagueHomeViewModel helper classes, and 5 to 17 into CommonButtonKt,
 * CompeteAgainstYourFriendCardKt, CreateOrJoinCardKt, JoinClubCardKt and LeagueCardKt. Branch 18
 * calls into LeagueHomeFragment, 19 to 21 into LeagueHomeKt, and 22 onward into
 * LeagueHomeViewModel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import kotlin.jvm.functions.Function0;

public final class LeagueHomeStaticDispatcher implements Function0 {
    /**
     * Index into the switch below: values 0 to 28 map to one target each, and everything else,
     * including negatives, goes to the default branch.
     */
    public final int variant;

    public LeagueHomeStaticDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Each branch takes no arguments, so two instances with the same variant behave
            // identically and are interchangeable.
            case 0:
                return LeagueHomeViewModel$createLeagueHomePageListItems$2.getPrivateLeagueTitle();
            case 1:
                return LeagueHomeViewModel$createLeagueHomePageListItems$2.getPrivateLeagueDescription();
            case 2:
                return LeagueHomeViewModel$createLeagueHomePageListItems$2.getPublicLeagueTitle();
            case 3:
                return LeagueHomeViewModel$createLeagueHomePageListItems$2.getPublicLeagueDescription();
            case 4:
                return LeagueHomeViewModel$updateFavTeam$1.trackFavTeamSkipEffect();
            case 5:
                return CommonButtonKt.emptyButtonAction();
            case 6:
                return CommonButtonKt.emptyTextButtonAction();
            case 7:
                return CompeteAgainstYourFriendCardKt.noOpCreateLeagueClick();
            case 8:
                return CompeteAgainstYourFriendCardKt.noOpJoinLeagueClick();
            case 9:
                return CreateOrJoinCardKt.emptyPreviewCreateClick();
            case 10:
                return CreateOrJoinCardKt.emptyPreviewJoinClick();
            case 11:
                return JoinClubCardKt.emptyJoinClubAction();
            case 12:
                return JoinClubCardKt.emptyJoinClubCallback();
            case 13:
                return LeagueCardKt.publicLeagueCardNoOp();
            case 14:
                return LeagueCardKt.privateLeagueCardClickNoOp();
            case 15:
                return LeagueCardKt.noMembersLabel();
            case 16:
                return LeagueCardKt.previewPrivateLeagueCardNoOp();
            case 17:
                return LeagueCardKt.privateLeagueCardNoOp();
            case 18:
                return LeagueHomeFragment.openFantasyMenu();
            case 19:
                return LeagueHomeKt.noOpRefreshAction();
            case 20:
                return LeagueHomeKt.noOpUnitAction();
            case 21:
                return LeagueHomeKt.noOpNavigationAction();
            case 22:
                return LeagueHomeViewModel.joinLeagueHeading();
            case 23:
                return LeagueHomeViewModel.leaguesAccessBannerText();
            case 24:
                return LeagueHomeViewModel.leagueCodeLabel();
            case 25:
                return LeagueHomeViewModel.createLeagueHeading();
            case 26:
                return LeagueHomeViewModel.enterLeagueNameHint();
            case 27:
                return LeagueHomeViewModel.createLeagueButtonTitle();
            case 28:
                return LeagueHomeViewModel.joinLeagueButtonTitle();
            // Variant 29 and any out-of-range value call sponsorPageEffect, so a wrong index
            // silently picks this branch instead of failing.
            default:
                return LeagueHomeViewModel.sponsorPageEffect();
        }
    }
}
