/*
 * Holds every argument needed to draw one match section and replays them into
 * SectionKt.MatchSection when called as a composable function. The constructor stores the values,
 * and invoke forwards all fifteen in constructor order together with the Composer it receives; the
 * second invoke argument is not read.
 */
package com.bradara.hospitality.predictor.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import com.bradara.hospitality.predictor.core.model.Match;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionComposable implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final Match match;
    public final int homeScore;
    public final int awayScore;
    public final boolean isEditable;
    public final boolean isSubmitted;
    public final boolean hasError;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final TextFieldValue homeValue;
    public final Function1 onHomeValueChange;
    public final FocusRequester homeFocusRequester;
    public final TextFieldValue awayValue;
    public final Function1 onAwayValueChange;
    public final FocusRequester awayFocusRequester;

    /**
     * Several arguments share a type, such as the two int scores, the three booleans and the two
     * Function0 callbacks, so swapping them still compiles and only shows up as wrong behaviour;
     * keep the order in step with MatchSection.
     */
    public SectionComposable(int index, Match match, int homeScore, int awayScore, boolean isEditable, boolean isSubmitted,
            boolean hasError, Function0 onSubmit, Function0 onCancel, TextFieldValue homeValue, Function1 onHomeValueChange,
            FocusRequester homeFocusRequester, TextFieldValue awayValue, Function1 onAwayValueChange,
            FocusRequester awayFocusRequester, int changedFlags) {
        this.index = index;
        this.match = match;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.isEditable = isEditable;
        this.isSubmitted = isSubmitted;
        this.hasError = hasError;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.homeValue = homeValue;
        this.onHomeValueChange = onHomeValueChange;
        this.homeFocusRequester = homeFocusRequester;
        this.awayValue = awayValue;
        this.onAwayValueChange = onAwayValueChange;
        this.awayFocusRequester = awayFocusRequester;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags handed to MatchSection come from updateChangedFlags applied to a fixed
        // constant, not from obj2, so every call passes the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(12582913);
        // Arguments go in the same positions as the fields, with home values before away values
        // and the Composer and flags last.
        SectionKt.MatchSection(index, match, homeScore, awayScore, isEditable, isSubmitted, hasError, onSubmit, onCancel,
                homeValue, onHomeValueChange, homeFocusRequester, awayValue, onAwayValueChange, awayFocusRequester,
                composer, changedFlags);
        return Unit.INSTANCE;
    }
}
