/*
 * Turns a Resources object and the members list into a three-argument Kotlin function for a lazy
 * list item. On invoke it renders the members header from the bracket package for variant 0, or
 * from the predictor package for any other variant.
 */
package com.bradara.calmetra.bracket.core.screens;

import android.content.res.Resources;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function3;

public final class LazyItemRenderer implements Function3 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final Resources resources;
    public final SnapshotStateList members;

    public LazyItemRenderer(Resources resources, SnapshotStateList members, int variant) {
        this.variant = variant;
        this.resources = resources;
        this.members = members;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The scope, composer and changed flags are unpacked before the switch, so wrong argument
        // types fail the same way in either branch.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return LeagueSettingsKt.renderMembersHeader(this.resources, this.members, lazyItemScope, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.MemberCountHeader(this.resources, this.members, lazyItemScope, composer, intValue);
        }
    }
}
