/*
 * Packs four one-argument calls behind Kotlin's Function1 so a single class can serve as several
 * listeners. Each branch casts the caller's argument to the type its target needs, and invoke
 * hands the target's return value straight back.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.home.KebabMenuData;

import kotlin.jvm.functions.Function1;

// One-argument callback bound to a receiver; kind selects the target.
public final class MatchesFragmentCallback1 implements Function1 {
    public final int kind;
    public final Object receiver;

    public MatchesFragmentCallback1(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MatchesFragment.onMatchItemSelected((MatchesFragment) receiver, (MatchItemUiModel.MatchItem) obj);
            case 1:
                return MatchesFragment.onMenuItemSelected((MatchesFragment) receiver, (MenuItemEnum) obj);
            case 2:
                return MatchesFragment.onTextSelected((MatchesFragment) receiver, (String) obj);
            default:
                // Any kind besides 0 to 2 takes this branch, which expects a KebabMenuData
                // receiver and a MatchesUiState argument; with the wrong types the casts throw
                // ClassCastException.
                return MatchesViewModel$cacheMenuItems$1$1.withMenuItems((KebabMenuData) receiver, (MatchesUiState) obj);
        }
    }
}
