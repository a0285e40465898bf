/*
 * Captures the arguments for one of two list or card composables and replays the call when invoked
 * with a Composer and an Integer. The fields title, state and details are typed Object because
 * each case stores different types in them. For HorizontalButtonsListComponent (caseIndex 0) they
 * hold a String, a MutableState and PaddingValues. For showCitiesCard (caseIndex 1) they hold an
 * Integer, a CompetitionLabelUiModel and EventCompanionCitiesCardTranslations. The constructor
 * used sets both the stored types and caseIndex together, which keeps the casts in invoke
 * consistent.
 */
package com.bradara.android.core.component.ui.compose.competition;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardComponentKt;
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardTranslations;
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HorizontalButtonsListLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    /**
     * Object-typed, like state and details, so both constructors can share the field. It is read
     * only through the cast that matches caseIndex.
     */
    public final Object title;
    public final List items;
    public final Object state;
    public final Object details;
    public final long color;
    public final Function1 onClick;
    public final int changedBits;
    public final int flags;

    public HorizontalButtonsListLambda(Modifier modifier, Integer title, List items, CompetitionLabelUiModel state,
            EventCompanionCitiesCardTranslations details, long color, Function1 onClick, int changedBits, int flags) {
        // Although declared first, this overload selects the cities card branch.
        caseIndex = 1;
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.state = state;
        this.details = details;
        this.color = color;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        switch (this.caseIndex) {
            case 0:
                {
                    // These casts match what the caseIndex 0 constructor stored. A value of
                    // another type here would throw ClassCastException.
                    String title = (String) this.title;
                    MutableState state = (MutableState) this.state;
                    PaddingValues details = (PaddingValues) this.details;
                    Composer composer = (Composer) o;
                    ((Integer) changed).getClass();
                    // The lowest bit of changedBits is set, so 0 becomes 1, and flags is passed
                    // unchanged.
                    int updatedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // The callee takes items before title and color before state, so the arguments
                    // are reordered relative to the field layout.
                    HorizontalButtonsListComponentKt.HorizontalButtonsListComponent(modifier, this.items, title, color, state, details, onClick, composer, updatedBits, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer title = (Integer) this.title;
                    CompetitionLabelUiModel state = (CompetitionLabelUiModel) this.state;
                    EventCompanionCitiesCardTranslations details = (EventCompanionCitiesCardTranslations) this.details;
                    Composer composer = (Composer) o;
                    ((Integer) changed).getClass();
                    int updatedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // This callee takes title before items, the reverse of the list branch, and
                    // takes color after details.
                    EventCompanionCitiesCardComponentKt.showCitiesCard(modifier, title, this.items, state, details, color, onClick, composer, updatedBits, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public HorizontalButtonsListLambda(Modifier modifier, List items, String title, long color, MutableState state,
            PaddingValues details, Function1 onClick, int changedBits, int flags) {
        caseIndex = 0;
        this.modifier = modifier;
        this.items = items;
        this.title = title;
        this.color = color;
        this.state = state;
        this.details = details;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }
}
