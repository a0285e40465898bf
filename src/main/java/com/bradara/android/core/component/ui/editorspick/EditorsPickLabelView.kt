/*
 * LinearLayout-based label with two ways to set its text, from a string resource id or a plain
 * string, plus a setter that takes a colour resource for its box background.
 */
package com.bradara.android.core.component.ui.editorspick

import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

class EditorsPickLabelView protected constructor() : LinearLayout(null) {

    fun setText(@StringRes textRes: Int) {
        throw NullPointerException()
    }

    fun setText(text: String) {
        throw NullPointerException()
    }

    fun setBoxBackgroundResource(@ColorRes colorRes: Int) {
        throw NullPointerException()
    }
}
