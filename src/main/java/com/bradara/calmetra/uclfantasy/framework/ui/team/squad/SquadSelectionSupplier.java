/*
 * A Function0 adapter that defers three SquadSelectionFragment lookups. Selector 0 yields the
 * ViewModel owner, 1 yields the ViewModel factory, and any other value yields the result of
 * createPlayerAdapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import kotlin.jvm.functions.Function0;

public final class SquadSelectionSupplier implements Function0 {
    public final int selector;
    public final SquadSelectionFragment fragment;

    public SquadSelectionSupplier(SquadSelectionFragment squadSelectionFragment, int i) {
        this.selector = i;
        this.fragment = squadSelectionFragment;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here; each invoke calls the chosen method again.
        switch (this.selector) {
            case 0:
                return SquadSelectionFragment.provideViewModelOwner(this.fragment);
            case 1:
                return SquadSelectionFragment.provideViewModelFactory(this.fragment);
            default:
                return SquadSelectionFragment.createPlayerAdapter(this.fragment);
        }
    }
}
