/*
 * TextView and theme helpers for applying a text case and a themed font. Case changes rewrite the
 * view's current text in place, while transformText maps a plain string for callers without a
 * view.
 */
@file:JvmName("StringResolver")

package com.torsano.ui.common

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView
import androidx.core.graphics.TypefaceCompat
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import com.torsano.ui.compose.loadFontTypeface

fun TextView.applyTextCase(case: TextCaseTheme) {
    // The text is flattened with toString, so any spans are lost, even in the default case.
    val txt = text.toString()

    when (case) {
        TextCaseTheme.UPPER -> setText(txt.uppercase())
        TextCaseTheme.LOWER -> setText(txt.lowercase())
        else -> setText(txt)
    }
}

fun TextView.applyFont(font: StorytellerFont?) {
    val fontFamily =
        loadFontTypeface(font, context, StorytellerFontWeight.REGULAR)
            ?: Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    // This keeps the view's current weight and italic on API 28 and later, and its style before
    // that.
    val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(fontFamily, this.typeface.weight, this.typeface.isItalic)
    } else {
        TypefaceCompat.create(context, fontFamily, this.typeface.style)
    }

    setTypeface(typeface)
}

fun TextCaseTheme.transformText(text: String): String {
    return when (this) {
        TextCaseTheme.UPPER -> text.uppercase()
        TextCaseTheme.LOWER -> text.lowercase()
        TextCaseTheme.DEFAULT -> text
    }
}
