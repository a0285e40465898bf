/*
 * Passes one input through one of five static transforms picked by the selector. Four of them take
 * a CreateTeamState and return state; the last tests a Player.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import com.bradara.calmetra.uclfantasy.business.domain.player.Player;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of several single-argument transforms, chosen by {@code selector}.
 */

public final class StateMapper implements Function1<Object, Object> {

    /**
     * 0 to 3 expect a CreateTeamState. Any other value expects a Player and calls
     * PlayerBenchTransformer.isNotCaptain, so the input type must match the selector.
     */
    public final int selector;

    public StateMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.selector) {
            case 0: return MVICreateTeamViewModel$handleEvent$1.clearPendingEvent((CreateTeamState) input);
            case 1: return MVICreateTeamViewModel.resetState((CreateTeamState) input);
            case 2: return MVICreateTeamViewModel.resetTransientFlags((CreateTeamState) input);
            case 3: return MVICreateTeamViewModel.clearSelectedPlayers((CreateTeamState) input);
            default: return PlayerBenchTransformer.isNotCaptain((Player) input);
        }
    }
}
