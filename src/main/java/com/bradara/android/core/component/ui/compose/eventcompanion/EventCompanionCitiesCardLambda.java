/*
 * Stores the inputs for one EventCompanionCitiesCard and calls that composable with them when
 * invoked with a Composer and an Integer. The inputs are a city, its position as an Integer, a
 * label model, per-city translations, a click callback and a colour value.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel;
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventCompanionCitiesCardLambda implements Function2 {
    public final Modifier modifier;
    /**
     * A boxed Integer, so it can hold null; it is passed on without unboxing.
     */
    public final Integer index;
    public final EventCompanionCity city;
    public final CompetitionLabelUiModel label;
    public final EventCompanionCitiesCardTranslations.City translations;
    public final Function1 onClick;
    public final long color;
    public final int changedBits;

    public EventCompanionCitiesCardLambda(Modifier modifier, Integer index, EventCompanionCity city, CompetitionLabelUiModel label,
            EventCompanionCitiesCardTranslations.City translations, Function1 onClick, long color, int changedBits) {
        this.modifier = modifier;
        this.index = index;
        this.city = city;
        this.label = label;
        this.translations = translations;
        this.onClick = onClick;
        this.color = color;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).getClass();
        // Only one flag int exists here. It is updated from changedBits with the lowest bit set,
        // so 8 becomes 9, and no second flags argument is passed.
        int updatedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        EventCompanionCitiesCardComponentKt.EventCompanionCitiesCard(this.modifier, index, this.city, label, translations, onClick, color, composer, updatedBits);
        return Unit.INSTANCE;
    }
}
