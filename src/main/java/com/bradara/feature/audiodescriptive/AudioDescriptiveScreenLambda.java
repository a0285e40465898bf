/*
 * Function2 that takes a Composer and an Integer and renders one of two composables for the held
 * view model, chosen by switching_field, then returns Unit.
 */
package com.bradara.feature.audiodescriptive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioDescriptiveScreenLambda implements Function2 {

    public final AudioDescriptiveViewModel viewModel;

    /**
     * 0 calls AudioDescriptiveScreen; any other value calls Content.
     */
    public final int switching_field;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object unit;

        switch (this.switching_field) {
            case 0:
                ((Integer) p1).getClass();

                // The Integer argument is only cast, which throws ClassCastException if it is not
                // an Integer, and is otherwise ignored; the flags always come from
                // updateChangedFlags(9).
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);

                AudioDescriptiveScreenKt.AudioDescriptiveScreen(viewModel, (Composer) p0, flags);
                unit = Unit.INSTANCE;
                break;
            default:
                ((Integer) p1).getClass();

                flags = RecomposeScopeImplKt.updateChangedFlags(9);

                AudioDescriptiveScreenKt.Content(viewModel, (Composer) p0, flags);
                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }

    public AudioDescriptiveScreenLambda(AudioDescriptiveViewModel viewModel, int i, int switchingField) {
        this.switching_field = switchingField;
        this.viewModel = viewModel;
    }
}
