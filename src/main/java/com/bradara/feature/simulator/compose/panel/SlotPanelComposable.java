/*
 * Replays one of three composables with arguments captured at construction, and each constructor
 * fixes the variant. Variant 0 calls MatchScoreSetepperKt.UpDownButton, variant 1 calls
 * GroupRowTeamKt.renderGroupRowTeam and variant 2 calls BasicKt.secondaryPrediction. The three
 * boolean, two Object and two int fields are shared by all variants. Each branch casts the Object
 * fields back to the types it expects.
 */
package com.bradara.feature.simulator.compose.panel;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.calmetra.bracket.core.model.SlotTeamWithData;
import com.bradara.calmetra.bracket.core.ui.groups.GroupRowTeamKt;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.screens.predictions.match.BasicKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotPanelComposable implements Function2<Composer, Integer, Unit> {
    // selects which composable this instance restarts
    public final int variant;
    /**
     * Holds a String in variant 0, a RowScope in variant 1 and a PredictionStruct in variant 2.
     */
    public final Object firstArg;
    /**
     * Holds a Function2 in variant 0, a SlotTeamWithData in variant 1 and a Function0 in variant
     * 2.
     */
    public final Object secondArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int number;
    public final int changed;

    /**
     * In this constructor the int number sits between the second and third flags, unlike in the
     * other two constructors.
     */
    public SlotPanelComposable(boolean z, boolean z2, int i, boolean z3, String str, Function2 function2, int i2) {
        this.variant = 0;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.number = i;
        this.thirdFlag = z3;
        this.firstArg = str;
        this.secondArg = function2;
        this.changed = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.variant) {
            case 0:
                Composer composer2 = composer;
                // ORs 1 into the stored changed value before updateChangedFlags, the same pattern
                // as variant 0 of BracketPageComposable.
                MatchScoreSetepperKt.UpDownButton(this.firstFlag, this.secondFlag, this.number, this.thirdFlag, (String) this.firstArg, (Function2) this.secondArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Variants 1 and 2 return their delegate's result directly and hand over both
                // changed and num untouched.
                return GroupRowTeamKt.renderGroupRowTeam((RowScope) this.firstArg, (SlotTeamWithData) this.secondArg, this.firstFlag, this.secondFlag, this.thirdFlag, this.number, this.changed, composer, num.intValue());
            default:
                return BasicKt.secondaryPrediction(this.firstFlag, this.secondFlag, this.thirdFlag, (PredictionStruct) this.firstArg, (Function0) this.secondArg, this.number, this.changed, composer, num.intValue());
        }
    }

    public SlotPanelComposable(boolean z, boolean z2, boolean z3, PredictionStruct predictionStruct, Function0 function0, int i, int i2) {
        this.variant = 2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstArg = predictionStruct;
        this.secondArg = function0;
        this.number = i;
        this.changed = i2;
    }

    /**
     * A RowScope receiver goes into firstArg, so variant 1 must cast it back before calling
     * renderGroupRowTeam.
     */
    public SlotPanelComposable(RowScope rowScope, SlotTeamWithData slotTeamWithData, boolean z, boolean z2, boolean z3, int i, int i2) {
        this.variant = 1;
        this.firstArg = rowScope;
        this.secondArg = slotTeamWithData;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.number = i;
        this.changed = i2;
    }
}
