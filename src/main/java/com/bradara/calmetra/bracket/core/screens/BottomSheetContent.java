/*
 * Bundles the arguments of one composable call into a two-argument Kotlin function that takes a
 * Composer and a changed bitmask. Depending on the variant, invoke renders a bottom sheet from the
 * bracket package, a bottom sheet from the predictor package, or a teams grid. The fields are
 * loosely typed because the two constructors store different kinds of value in the same slots:
 * sheet callbacks and state in one case, a team list and strings in the other. Casts back to the
 * concrete types happen only inside invoke, so a mismatched value fails there, not at
 * construction.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.bradara.feature.teams.components.TeamsGridComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContent implements Function2 {
    // Selects which target invoke() forwards to
    public final int variant;
    /**
     * Holds a Function2 for variants 0 and 1 and the teams List for variant 2.
     */
    public final Object content;
    public final List items;
    public final Object action;
    /**
     * Holds a SheetState for the sheet variants and the secondary text String for the teams grid;
     * action and extra are shared the same way, as a Function0/Function1 or as a String.
     */
    public final Object state;
    public final Object extra;
    public final float size;
    public final Function1 callback;

    public BottomSheetContent(Function2 content, SnapshotStateList items, Function0 action, SheetState state, float size, Function1 callback, Function1 extra, int variant) {
        this.variant = variant;
        this.content = content;
        this.items = items;
        this.action = action;
        this.state = state;
        this.size = size;
        this.callback = callback;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return BottomSheetsKt.renderSheet((Function2) this.content, (SnapshotStateList) this.items, (Function0) this.action, (SheetState) this.state, this.size, this.callback, (Function1) this.extra, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.renderBottomSheet((Function2) this.content, (SnapshotStateList) this.items, (Function0) this.action, (SheetState) this.state, this.size, this.callback, (Function1) this.extra, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                List teams = (List) this.content;
                List selectedTeams = this.items;
                String text = (String) this.action;
                String secondaryText = (String) this.state;
                String tertiaryText = (String) this.extra;
                // This branch ignores changedArg and passes updateChangedFlags(7) as the changed
                // bitmask. It returns Unit rather than the grid call's result.
                TeamsGridComponentKt.teamsGridComponent(teams, selectedTeams, text, secondaryText, tertiaryText, this.size, this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    public BottomSheetContent(List teams, List selectedTeams, String text, String secondaryText, String tertiaryText, float size, Function1 callback, int variant) {
        // Always selects the teams-grid branch; the trailing int parameter is not read.
        this.variant = 2;
        this.content = teams;
        this.items = selectedTeams;
        this.action = text;
        this.state = secondaryText;
        this.extra = tertiaryText;
        this.size = size;
        this.callback = callback;
    }
}
