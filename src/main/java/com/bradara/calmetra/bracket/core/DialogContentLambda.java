/*
 * Wraps a captured content function and an integer so that a later Composer call renders them
 * through one of seven wrappers across the bracket, predictor and quiz modules. invoke unboxes the
 * changed flags and passes content, the stored integer, the Composer and those flags to the
 * wrapper chosen by variant, then returns its result. Variants 0 to 5 each name a wrapper, and
 * every other value falls to the testable-compose wrapper.
 */
package com.bradara.calmetra.bracket.core;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.screens.dialogs.ShareKt;
import com.bradara.calmetra.bracket.core.ui.ToastKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDialogKt;
import com.bradara.calmetra.quizcore.core.ui.testing.TestableComposeKt;

import kotlin.jvm.functions.Function2;

/* Composable lambda wrapping a content function; the variant selects the wrapper composable. */
public final class DialogContentLambda implements Function2 {

    public final Function2 content;

    /**
     * This fixed integer is passed as the second argument to every wrapper; it is separate from
     * the changed flags that arrive with each invoke.
     */
    public final int flags;
    public final int variant;

    /**
     * The variant is not validated, so 6, 9 and -1 all reach the default branch.
     */
    public DialogContentLambda(Function2 function2, int flags, int variant) {
        this.variant = variant;
        this.content = function2;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                // Variants 0 and 3 are the bracket and predictor forms of the i18n provider; they
                // take the same argument shape.
                return LocalProvidersKt.invokeI18nProvider(this.content, this.flags, composer, intValue);
            case 1:
                return ShareKt.renderCard(this.content, this.flags, composer, intValue);
            case 2:
                return ToastKt.invokeToastWrapper(this.content, this.flags, composer, intValue);
            case 3:
                return com.bradara.calmetra.predictor.core.LocalProvidersKt.recomposeI18nProvider(this.content, this.flags, composer, intValue);
            case 4:
                return FormGuideDialogKt.recomposeFormGuideWrapper(this.content, this.flags, composer, intValue);
            case 5:
                return com.bradara.calmetra.predictor.core.ui.ToastKt.toastWrapperWithRecompose(this.content, this.flags, composer, intValue);
            default:
                return TestableComposeKt.recomposeTestableCompose(this.content, this.flags, composer, intValue);
        }
    }
}
