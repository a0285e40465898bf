/*
 * Implements Android's TextWatcher with empty before and after callbacks, so only onTextChanged
 * reacts; it receives the change's start index, the replaced length and the new length.
 */
package com.bradara.android.core.component.ui.fittobordertext

import android.text.Editable
import android.text.TextWatcher

class FitToBorderTextViewTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        throw NullPointerException()
    }

    override fun afterTextChanged(s: Editable) {}

}
