/*
 * Kinds 0 and 1 call CreatePlayerFilterFragment handlers, and kinds 2 and 3 call
 * CreatePlayerFilterViewModel handlers. first and second are the captured arguments, and invoke
 * casts them to the types the chosen handler expects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.business.domain.Team;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding;

import kotlin.jvm.functions.Function0;

/**
 * Deferred callback that forwards to a fragment or view model handler, chosen by {@code kind}.
 */
public final class PlayerFilterDeferredAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the kind: for kind 2 they must be a String and a Team, and for
     * kind 3 or any value outside 0 to 2 they must be the view model and a
     * PlayerFilterEvent.PlayerInfoClick.
     */
    public PlayerFilterDeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 2 falls to the default branch, so an unknown kind becomes a
        // player-info call that fails only if the casts do not fit.
        switch (kind) {
            case 0:
                return CreatePlayerFilterFragment.applyRvBottomPadding$lambda$6((CreatePlayerFilterFragment) first, (PlayerFilterState) second);
            case 1:
                return CreatePlayerFilterFragment.centerPlayerPositionList$lambda$17((CreatePlayerFilterFragment) first, (UclfantasyFragmentCreatePlayerFilterBinding) second);
            case 2:
                return CreatePlayerFilterViewModel._init_$lambda$6((String) first, (Team) second);
            default:
                return CreatePlayerFilterViewModel.playerInfoPopup$lambda$16((CreatePlayerFilterViewModel) first, (PlayerFilterEvent.PlayerInfoClick) second);
        }
    }
}
