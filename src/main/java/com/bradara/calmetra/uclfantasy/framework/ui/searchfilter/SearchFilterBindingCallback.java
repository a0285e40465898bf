/*
 * Packs a player UI state and the fragment into a two-argument Kotlin function whose index picks
 * which fragment binding routine runs on the two bindings it receives. Index 0 binds the player
 * state; every other index binds the entire-team state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState;

import kotlin.jvm.functions.Function2;

public final class SearchFilterBindingCallback implements Function2 {
    /**
     * Chooses the branch in invoke: 0 selects bindPlayerState, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int index;
    public final PlayerUiState state;
    public final TransferSearchFilterFragment fragment;

    public SearchFilterBindingCallback(PlayerUiState playerUiState, TransferSearchFilterFragment transferSearchFilterFragment, int caseIndex) {
        this.index = caseIndex;
        this.state = playerUiState;
        this.fragment = transferSearchFilterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.index;
        // Both arguments are cast before the switch, so a caller passing anything other than this
        // binding type gets a ClassCastException before either routine runs.
        UclfantasyFragmentTransferSearchFilterBinding uclfantasyFragmentTransferSearchFilterBinding = (UclfantasyFragmentTransferSearchFilterBinding) obj;
        UclfantasyFragmentTransferSearchFilterBinding otherBinding = (UclfantasyFragmentTransferSearchFilterBinding) obj2;
        switch (caseIndex) {
            case 0:
                Object result = TransferSearchFilterFragment.bindPlayerState(this.state, this.fragment, uclfantasyFragmentTransferSearchFilterBinding, otherBinding);
                return result;
            default:
                Object entireTeamResult = TransferSearchFilterFragment.bindEntireTeamPlayerState(this.state, this.fragment, uclfantasyFragmentTransferSearchFilterBinding, otherBinding);
                return entireTeamResult;
        }
    }
}
