/*
 * Holds the arguments of a match row composable so it can be called later as a Function2 taking a
 * Composer and an Integer. switching_field picks between the general row and the live row. Both
 * branches cast the Integer only to check its type, take flags from updateChangedFlags(1) and
 * return Unit.
 */
package com.bradara.feature.audiodescriptive.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies;
import com.bradara.feature.audiodescriptive.ui.models.BaseAudioDescriptiveMatchRowData;
import com.bradara.feature.audiodescriptive.ui.models.LiveAudioDescriptiveGroupUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioDescriptiveMatchRowLambda implements Function2 {

    public final Modifier modifier;

    /**
     * Stored as the base type; any branch other than 0 casts it to
     * LiveAudioDescriptiveGroupUiModel, so such instances need that subtype or invoke throws
     * ClassCastException.
     */
    public final BaseAudioDescriptiveMatchRowData data;

    public final AudioDescriptiveCopies copies;

    public final int switching_field;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object unit;

        // 0 calls AudioDescriptiveMatchRow with the data as given; every other value calls
        // LiveMatchRow.
        switch (this.switching_field) {
            case 0:
                ((Integer) p1).getClass();

                int flags = RecomposeScopeImplKt.updateChangedFlags(1);

                AudioDescriptiveMatchRowComponentKt.AudioDescriptiveMatchRow(modifier, data, copies, (Composer) p0, flags);

                unit = Unit.INSTANCE;
                break;
            default:
                // This local shadows the field with the narrower type
                // LiveAudioDescriptiveGroupUiModel, which LiveMatchRow takes as its parameter.
                LiveAudioDescriptiveGroupUiModel data = (LiveAudioDescriptiveGroupUiModel) this.data;
                ((Integer) p1).getClass();

                flags = RecomposeScopeImplKt.updateChangedFlags(1);

                AudioDescriptiveMatchRowComponentKt.LiveMatchRow(modifier, data, copies, (Composer) p0, flags);

                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }

    public AudioDescriptiveMatchRowLambda(Modifier modifier, BaseAudioDescriptiveMatchRowData dataNotNull, AudioDescriptiveCopies copies, int i, int switchingField) {
        this.switching_field = switchingField;
        this.modifier = modifier;
        this.data = dataNotNull;
        this.copies = copies;
    }
}
