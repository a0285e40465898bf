/*
 * Packs twenty zero-argument actions into one Function0 class, told apart only by an integer
 * selector fixed at construction. invoke switches on the selector and returns whatever the chosen
 * static method returns, so callers share one class instead of one per action. Cases 0 to 15 call
 * into MVICreateTeamViewModel or its nested helpers, and the rest call
 * PlayerSelectionMessagePopupUtilsKt.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import kotlin.jvm.functions.Function0;

/** Runs one of several argument-free actions, chosen by {@code selector}. */
public final class IndexedActionRunner implements Function0 {

    /**
     * Values 0 to 18 each map to one action. Any other value, such as 19 or -1, runs
     * noOpGrowCallback.
     */
    public final int selector;

    public IndexedActionRunner(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Renumbering a case changes which action every holder of that index runs, so the cases
        // must stay in step with the values passed to the constructor.
        switch (selector) {
            case 0: return MVICreateTeamViewModel$checkQualifiedOrLateOnBoardedValue$1$1.checkQualifiedValue();
            case 1: return MVICreateTeamViewModel$checkQualifiedOrLateOnBoardedValue$1$1.checkLateOnBoardedValue();
            case 2: return MVICreateTeamViewModel$validateTeamName$1.createNavigationEffect();
            case 3: return MVICreateTeamViewModel.createOverviewNavigationEffect();
            case 4: return MVICreateTeamViewModel.createBackToSquadNavigationEffect();
            case 5: return MVICreateTeamViewModel.createNameYourTeamRouteEffect();
            case 6: return MVICreateTeamViewModel.createBackToSquadEffect();
            case 7: return MVICreateTeamViewModel.createCaptainTrackingEffect();
            case 8: return MVICreateTeamViewModel.unitResultB();
            case 9: return MVICreateTeamViewModel.unitResultC();
            case 10: return MVICreateTeamViewModel.unitResultA();
            case 11: return MVICreateTeamViewModel.createPlaying11NavigationEffect();
            case 12: return MVICreateTeamViewModel.createPlayerFilterEffect();
            case 13: return MVICreateTeamViewModel.createCaptainSelectionEffect();
            case 14: return MVICreateTeamViewModel.createLateOnBoardingEffect();
            case 15: return MVICreateTeamViewModel.createNameYourTeamEffect();
            case 16: return PlayerSelectionMessagePopupUtilsKt.noOpCallback2();
            case 17: return PlayerSelectionMessagePopupUtilsKt.noOpCallback0();
            case 18: return PlayerSelectionMessagePopupUtilsKt.noOpCallback1();
            default: return PlayerSelectionMessagePopupUtilsKt.noOpGrowCallback();
        }
    }
}
