/*
 * Wraps one captured Function1 into a no-argument callback. invoke passes that function to one of
 * seven static helpers chosen by the selector and returns the helper's result. The helpers live in
 * several packages, so this single class serves click and selection handlers across different
 * screens.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtilsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ExtsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupActionThunk implements Function0 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    public final Function1 $action;

    /**
     * The function comes first and the selector second. Any value above 5, or below 0, runs the
     * league-setting branch.
     */
    public PopupActionThunk(Function1 function1, int i) {
        this.classId = i;
        this.$action = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SecondaryPredictionPlayerKt.selectEmptyOption(this.$action);
            case 1:
                return SecondaryPredictionPlayerKt.selectDrawOption(this.$action);
            case 2:
                return MenuPopupUtilsKt.invokeFixturesSheetCallback(this.$action);
            case 3:
                return ExtsKt.invokeScrollDone(this.$action);
            case 4:
                return StandingPageKt.onStandingSelected(this.$action);
            case 5:
                return StandingPageKt.onManagerAddedDisclosureClick(this.$action);
            default:
                return StandingPageKt.onLeagueSettingClick(this.$action);
        }
    }
}
