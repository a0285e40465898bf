/*
 * Moves keyboard focus through four text fields, picking the first one that is still blank, and
 * drops focus once all four hold text or when the caller asks for that. Each field comes as a
 * FocusRequester and a MutableState holding its TextFieldValue, and the two are matched by
 * position, first with first through fourth with fourth.
 */
package com.bradara.hospitality.predictor.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import com.bradara.hospitality.predictor.core.util.UtilKtKt;

import kotlin.Unit;

public final class FocusFirstEmptyAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.focus.FocusRequester firstRequester;
    public final androidx.compose.ui.focus.FocusRequester secondRequester;
    public final androidx.compose.ui.focus.FocusRequester thirdRequester;
    public final androidx.compose.ui.focus.FocusRequester fourthRequester;
    /**
     * When true, invoke always clears focus, even if a blank field exists.
     */
    public final boolean forceClear;
    public final androidx.compose.ui.focus.FocusManager focusManager;
    public final androidx.compose.runtime.MutableState firstValue;
    public final androidx.compose.runtime.MutableState secondValue;
    public final androidx.compose.runtime.MutableState thirdValue;
    public final androidx.compose.runtime.MutableState fourthValue;

    public FocusFirstEmptyAction(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.focus.FocusRequester focusRequester2, androidx.compose.ui.focus.FocusRequester focusRequester3, androidx.compose.ui.focus.FocusRequester focusRequester4, boolean z, androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.firstRequester = focusRequester;
        this.secondRequester = focusRequester2;
        this.thirdRequester = focusRequester3;
        this.fourthRequester = focusRequester4;
        this.forceClear = z;
        this.focusManager = focusManager;
        this.firstValue = mutableState;
        this.secondValue = mutableState2;
        this.thirdValue = mutableState3;
        this.fourthValue = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Move focus to the first empty field, or drop focus when none is left
        FocusRequester target;
        if (UtilKtKt.isTextBlank((TextFieldValue) firstValue.getValue())) {
            target = firstRequester;
        } else if (UtilKtKt.isTextBlank((TextFieldValue) secondValue.getValue())) {
            target = secondRequester;
        } else if (UtilKtKt.isTextBlank((TextFieldValue) thirdValue.getValue())) {
            target = thirdRequester;
        } else if (UtilKtKt.isTextBlank((TextFieldValue) fourthValue.getValue())) {
            target = fourthRequester;
        } else {
            // No blank field is left, so there is nowhere to move focus.
            target = null;
        }
        // With forceClear false and a target found, focus moves there; otherwise focus is cleared,
        // and passing false means the clear is not forced.
        if (!forceClear && target != null) {
            target.requestFocus();
        } else {
            focusManager.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
