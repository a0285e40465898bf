/*
 * A Function1 adapter for two SquadSelectionFragment callbacks, each called with the captured
 * fragment. Selector 0 passes a clicked MenuItemEnum to onMenuItemClicked; any other value passes
 * a TogglerValue to onTogglerValueChanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum;

import kotlin.jvm.functions.Function1;

public final class SquadSelectionItemHandler implements Function1 {
    public final int selector;
    public final SquadSelectionFragment fragment;

    public SquadSelectionItemHandler(SquadSelectionFragment squadSelectionFragment, int i) {
        this.selector = i;
        this.fragment = squadSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to suit the chosen branch, so a selector paired with the wrong
        // value type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return SquadSelectionFragment.onMenuItemClicked(this.fragment, (MenuItemEnum) obj);
            default:
                return SquadSelectionFragment.onTogglerValueChanged(this.fragment, (TogglerValue) obj);
        }
    }
}
