/*
 * Packs two unrelated composable calls into one Function2, chosen by variant, which is fixed by
 * whichever constructor is used. Seven Object slots hold the inputs and are cast back on invoke.
 * Variant 0 calls PlayerDetailsMatchesScreenKt.Content and variant 1 calls
 * SimulatorBottomSheetTableKt.SimulatorBottomSheetTable. Both pass the stored height, plus
 * changedFlags with bit 0 set run through updateChangedFlags.
 */
package com.bradara.feature.playerpages.ui.matches.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel;
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel;
import com.bradara.feature.simulator.compose.panel.SimulatorBottomSheetTableKt;
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchesPanelContent implements Function2 {
    // 0: player matches screen, 1: simulator bottom sheet table
    public final int variant;
    public final float height;
    /**
     * Slot meanings depend on variant. Each cast in invoke must match what the matching
     * constructor stored, or a ClassCastException follows.
     */
    public final Object inputFive;
    public final Object inputFour;
    public final Object inputOne;
    public final Object inputSeven;
    public final Object inputSix;
    public final Object inputThree;
    public final Object inputTwo;
    public final int changedFlags;

    /**
     * Sets variant 1 and stores the simulator inputs in slots one to seven, in parameter order
     * after the height.
     */
    public MatchesPanelContent(float f, LazyListState lazyListState, SimulatorPageData simulatorPageData, Function1 function1, Function0 function0, Function0 function02, Function1 function12, Function2 function2, int i) {
        this.variant = 1;
        this.height = f;
        this.inputOne = lazyListState;
        this.inputTwo = simulatorPageData;
        this.inputThree = function1;
        this.inputFour = function0;
        this.inputFive = function02;
        this.inputSix = function12;
        this.inputSeven = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                // Slots one to four hold strings, and height goes fifth in this call. The int in
                // o1 is not read here.
                PlayerDetailsMatchesScreenKt.Content((String) this.inputOne, (String) this.inputTwo, (String) this.inputThree, (String) this.inputFour, this.height, (PlayerDetailsMatchesListUiModel) this.inputFive, (CompetitionTheme.Factory) this.inputSix, (PlayerDetailsMatchesViewModel) this.inputSeven, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Bit 0 is forced on before updateChangedFlags, so stored flags 6 become 7 and 7
                // stays 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                float f = this.height;
                SimulatorBottomSheetTableKt.SimulatorBottomSheetTable(f, (LazyListState) this.inputOne, (SimulatorPageData) this.inputTwo, (Function1) this.inputThree, (Function0) this.inputFour, (Function0) this.inputFive, (Function1) this.inputSix, (Function2) this.inputSeven, composer, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 0. Here the list model, theme factory and view model occupy slots five to
     * seven, while height has its own field.
     */
    public MatchesPanelContent(String str, String str2, String str3, String str4, float f, PlayerDetailsMatchesListUiModel playerDetailsMatchesListUiModel, CompetitionTheme.Factory factory, PlayerDetailsMatchesViewModel playerDetailsMatchesViewModel, int i) {
        this.variant = 0;
        this.inputOne = str;
        this.inputTwo = str2;
        this.inputThree = str3;
        this.inputFour = str4;
        this.height = f;
        this.inputFive = playerDetailsMatchesListUiModel;
        this.inputSix = factory;
        this.inputSeven = playerDetailsMatchesViewModel;
        this.changedFlags = i;
    }
}
