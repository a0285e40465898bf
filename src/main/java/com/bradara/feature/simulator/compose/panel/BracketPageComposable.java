/*
 * Re-invokes one of two composables with arguments captured at construction, and the constructor
 * used decides which one. The Modifier constructor sets variant 0 and replays
 * SimulatorBracketPageContentKt.BracketRoundLabel. The Team constructor sets variant 1 and
 * delegates to InfoRowKt.renderInfoRow. Both variants share the same fields, typed as Object where
 * the stored type differs, so each branch casts them back.
 */
package com.bradara.feature.simulator.compose.panel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel;
import com.bradara.calmetra.bracket.core.model.Team;
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.InfoRowKt;

import kotlin.jvm.functions.Function2;

public final class BracketPageComposable implements Function2<Composer, Integer, kotlin.Unit> {
    // selects which composable this instance restarts
    public final int variant;
    public final int firstValue;
    public final int secondValue;
    /**
     * Holds a Modifier in variant 0 and a Team in variant 1; in the same way, secondArg holds a
     * BracketRoundUiModel or a String.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final int thirdValue;
    public final int changed;

    public BracketPageComposable(int i, int i2, Team team, String str, int i3, int i4) {
        this.variant = 1;
        this.firstValue = i;
        this.secondValue = i2;
        this.firstArg = team;
        this.secondArg = str;
        this.thirdValue = i3;
        this.changed = i4;
    }

    @Override
    public final kotlin.Unit invoke(Composer composer, Integer num) {
        switch (this.variant) {
            case 0:
                Composer composer2 = composer;
                // ORs 1 into the captured changed value before handing it to updateChangedFlags.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SimulatorBracketPageContentKt.BracketRoundLabel((Modifier) this.firstArg, this.firstValue, this.secondValue, this.thirdValue, (BracketRoundUiModel) this.secondArg, composer2, a);
                return kotlin.Unit.INSTANCE;
            default:
                // Passes the raw changed value and the caller's num straight through instead of
                // combining them here.
                return InfoRowKt.renderInfoRow(this.firstValue, this.secondValue, (Team) this.firstArg, (String) this.secondArg, this.thirdValue, this.changed, composer, num.intValue());
        }
    }

    /**
     * Stores the Modifier in firstArg and the round model in secondArg, and variant 0 casts them
     * back in that order.
     */
    public BracketPageComposable(Modifier modifier, int i, int i2, int i3, BracketRoundUiModel bracketRoundUiModel, int i4) {
        this.variant = 0;
        this.firstArg = modifier;
        this.firstValue = i;
        this.secondValue = i2;
        this.thirdValue = i3;
        this.secondArg = bracketRoundUiModel;
        this.changed = i4;
    }
}
