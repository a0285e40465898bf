/*
 * Maps an integer kind to one of many zero-argument factories across the screens, dialogs, UI
 * helpers and quiz providers, returning the result as Object. Some entries return serializers for
 * the screen types, and others return dispatchers, default callbacks, a boolean state, a page
 * count or default quiz configuration and translations. Callers build one instance per kind and
 * cast what invoke returns to the expected type.
 */
package com.bradara.calmetra.predictor.core.screens;

import com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationKt;
import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.screens.leagues.SectionKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDialogKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.AdvancedKt;
import com.bradara.calmetra.predictor.core.ui.ActionKt;
import com.bradara.calmetra.predictor.core.ui.SelectableKt;
import com.bradara.calmetra.predictor.core.ui.ToastKt;
import com.bradara.calmetra.quizcore.LocalProvidersKt;

import kotlin.jvm.functions.Function0;

// Dispatches to the factory selected by kind.
public final class ScreenLookup implements Function0<Object> {
    /**
     * Set once at construction, so the target factory of an instance never changes.
     */
    public final int kind;

    public ScreenLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 name specific factories, and every other value, such as 29, 100 or
        // -1, reaches the default and returns the default translations.
        switch (kind) {
            case 0:
                return BottomSheets.emptyUnit();
            case 1:
                return BottomSheetsKt.createBottomSheetDispatcher();
            case 2:
                return FriendsPredictionsKt.noOp();
            case 3:
                return PredictionsKt.doNothing();
            case 4:
                return Screens.Leagues.createSerializer();
            case 5:
                return Screens.Main.createSerializer();
            case 6:
                return Screens.Predictions.createSerializer();
            case 7:
                return Screens.Splash.createSerializer();
            case 8:
                return Screens.TabLeagues.createSerializer();
            case 9:
                return Screens.TabPredictions.createSerializer();
            case 10:
                return Screens.Tutorial.createSerializer();
            case 11:
                return ConfirmationKt.noOp();
            case 12:
                // MatchDayKt here is the friends_predictions one imported above, not the
                // predictions-package class of the same name.
                return MatchDayKt.unitCallback();
            case 13:
                return MatchDayKt.emptyCallback();
            case 14:
                return MatchDayKt.noOpCallback();
            case 15:
                // Named in full here, unlike the other targets, which are imported.
                return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.openProfile();
            case 16:
                return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.noOp();
            case 17:
                return SectionKt.unitLambda2();
            case 18:
                return SectionKt.unitLambda3();
            case 19:
                return SectionKt.unitLambda1();
            case 20:
                return SectionKt.unitLambda0();
            case 21:
                return FormGuideDialogKt.createFormGuideDispatcher();
            case 22:
                return FormGuideDialogKt.getPageCount();
            case 23:
                return AdvancedKt.createBooleanState();
            case 24:
                return ActionKt.openFrameworkMenu();
            case 25:
                return ActionKt.closeFramework();
            case 26:
                return SelectableKt.noOp();
            case 27:
                return ToastKt.createLocalToastDispatcher();
            case 28:
                return LocalProvidersKt.createDefaultGameConfig();
            default:
                return LocalProvidersKt.createDefaultTranslations();
        }
    }
}
