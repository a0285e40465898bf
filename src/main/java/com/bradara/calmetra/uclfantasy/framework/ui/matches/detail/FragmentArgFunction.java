/*
 * Puts five static callbacks of MatchDetailComposeFragment behind one Function1 type. The kind
 * chosen at construction fixes which callback invoke forwards to, passing the bound fragment and
 * the argument cast to the type that callback takes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum;

import kotlin.jvm.functions.Function1;

public final class FragmentArgFunction implements Function1 {
    /**
     * Selects the callback: 0 takes an Integer, 1 a MenuItemEnum, and 2 and 3 a String; any other
     * value, negatives included, falls to openMatchReport.
     */
    public final int kind;
    public final MatchDetailComposeFragment target;

    public FragmentArgFunction(MatchDetailComposeFragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object handleMenuItem;
        switch (this.kind) {
            case 0:
                handleMenuItem = MatchDetailComposeFragment.isDifferentMatch(this.target, (Integer) obj);
                break;
            case 1:
                handleMenuItem = MatchDetailComposeFragment.handleMenuItem(this.target, (MenuItemEnum) obj);
                break;
            case 2:
                handleMenuItem = MatchDetailComposeFragment.openMatchBuildup(this.target, (String) obj);
                break;
            case 3:
                handleMenuItem = MatchDetailComposeFragment.openMatchLineups(this.target, (String) obj);
                break;
            // Catch-all: kind 4 and every unlisted value end here, so the argument must then be a
            // String or the cast throws.
            default:
                handleMenuItem = MatchDetailComposeFragment.openMatchReport(this.target, (String) obj);
                break;
        }
        return handleMenuItem;
    }
}
