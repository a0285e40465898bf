package com.bradara.android.core.component.ui.compose.base

import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.feature.core.panenka.utils.TextViewStyle

@Composable
internal fun AutoFitTextView(
    modifier: Modifier = Modifier,
    text: String,
    @ColorInt textColor: Int,
    textAppearance: Int? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    includeFontPadding: Boolean,
    gravity: Int? = null,
    textAlignment: Int? = null,
    textViewStyle: TextViewStyle,
) {
    // Any argument change builds a new factory. AndroidView runs its factory only when it
    // creates the view, so it is keyed on the factory to create a new view on each change.
    val textViewFactory = remember(
        text,
        textAppearance,
        textViewStyle,
        gravity,
        textAlignment,
        textColor,
        minLines,
        maxLines,
        includeFontPadding,
    ) {
        // Used as the AndroidView factory, so it builds the TextView from a Context.
        TextViewFactory(
            text = text,
            textAppearance = textAppearance,
            textAlignment = textAlignment,
            textColor = textColor,
            minLines = minLines,
            maxLines = maxLines,
            textViewStyle = textViewStyle,
            includeFontPadding = includeFontPadding,
            gravity = gravity,
        )
    }

    key(textViewFactory) {
        AndroidView(
            factory = textViewFactory,
            modifier = modifier
        )
    }
}
