/*
 * Routes a two-argument Kotlin function call to one of nineteen static MyTeamFragment helpers,
 * chosen by the integer kind fixed at construction. The stored target goes to the helper as its
 * first argument, and the two invoke arguments follow, cast to the types that helper expects. Most
 * kinds take a MyTeamFragment target and two UclfantasyFragmentMyTeamBinding values. Kind 12
 * instead takes an Integer and a MatchDayUiModel, and any kind outside 0 to 17 treats the target
 * as a FantasyInset.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;

import kotlin.jvm.functions.Function2;

public final class MyTeamBindingDispatcher implements Function2 {
    // Selects which MyTeamFragment callback invoke() forwards to.
    public final int kind;
    /**
     * Held as Object because the default branch casts it to FantasyInset while every numbered
     * branch casts it to MyTeamFragment; a mismatch shows up only at invoke time, as a
     * ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values as given with no range check, so a kind such as 42 or -1 is accepted here
     * and later falls to the default branch.
     */
    public MyTeamBindingDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        // The chosen helper's result is returned unchanged; the casts below throw
        // ClassCastException if the caller passes arguments of other types.
        switch (i) {
            case 0:
                return MyTeamFragment.cleanUpOnDestroyView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 1:
                return MyTeamFragment.bindLoaderView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 2:
                return MyTeamFragment.setupSubsLockClick((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 3:
                return MyTeamFragment.setupTransferButtons((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 4:
                return MyTeamFragment.showFilterTipBalloonView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 5:
                return MyTeamFragment.initShareTeamButton((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 6:
                return MyTeamFragment.bindUserTeamView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 7:
                return MyTeamFragment.bindMatchDayCarouselView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 8:
                return MyTeamFragment.bindFilterPopupView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 9:
                return MyTeamFragment.launchRoundSummary((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 10:
                return MyTeamFragment.bindChangeCaptainView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 11:
                return MyTeamFragment.setupSwipeToRefresh((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 12:
                // The only numbered branch whose arguments are not bindings: first must be an
                // Integer and second a MatchDayUiModel, so whoever invokes kind 12 has to pass
                // those instead.
                return MyTeamFragment.onMatchDayBound((MyTeamFragment) this.target, (Integer) first, (MatchDayUiModel) second);
            case 13:
                return MyTeamFragment.launchRefreshMenuItems((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 14:
                return MyTeamFragment.initToolbar((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 15:
                return MyTeamFragment.launchSponsorBannerLoad((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 16:
                return MyTeamFragment.bindTotPointsView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 17:
                return MyTeamFragment.setupFilterButtonView((MyTeamFragment) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            // Reached by any kind not listed above, e.g. 18 or -1, and this branch needs target to
            // be a FantasyInset rather than a fragment.
            default:
                return MyTeamFragment.applyInsetToToolbar((FantasyInset) this.target, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
        }
    }
}
