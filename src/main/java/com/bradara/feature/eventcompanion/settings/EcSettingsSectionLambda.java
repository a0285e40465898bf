/*
 * Compose content lambda that calls one settings composable again, chosen by caseIndex: case 0 the
 * error content, case 1 the loading content, and any other value the full settings screen. Each
 * case ignores changedArg, passes flags worked out from the constant 1, and hands onClick to the
 * composable it calls.
 */
package com.bradara.feature.eventcompanion.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EcSettingsSectionLambda implements Function2 {
    public final int caseIndex;
    /**
     * A State for cases 0 and 1, the EventCompanionSettingsViewModel otherwise; a type that does
     * not match caseIndex throws ClassCastException when invoked.
     */
    public final Object stateHolder;
    public final Function0 onClick;

    /**
     * caseIndex is stored as given and never rejected; every value other than 0 and 1 takes the
     * default branch.
     */
    public EcSettingsSectionLambda(Object stateHolder, Function0 onClick, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.stateHolder = stateHolder;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                State state = (State) this.stateHolder;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EventCompanionSettingsScreenKt.SettingsErrorContent(this.onClick, state, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                State state = (State) this.stateHolder;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EventCompanionSettingsScreenKt.SettingsLoadingContent(this.onClick, state, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // Here onClick is passed as the screen's second argument, after the view model.
                EventCompanionSettingsViewModel viewModel = (EventCompanionSettingsViewModel) this.stateHolder;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EventCompanionSettingsScreenKt.EventCompanionSettingsScreen(viewModel, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
