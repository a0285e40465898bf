/*
 * Provides a no-argument callback that puts focus on one text field and empties it, for use from
 * Compose UI code.
 */
package com.bradara.hospitality.predictor.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FocusAndClearAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final androidx.compose.runtime.MutableState textState;

    public FocusAndClearAction(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState mutableState) {
        this.focusRequester = focusRequester;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Focus the field and reset its text to empty
        focusRequester.requestFocus();
        TextFieldValue value = new TextFieldValue("", 0L, (TextRange) null, 6, (DefaultConstructorMarker) null);
        textState.setValue(value);
        return Unit.INSTANCE;
    }
}
