/*
 * Two TextView helpers. applyFont resolves a theme font, from an asset file or a font resource, at
 * regular weight. It applies that font while keeping the view's current weight and italic style.
 * applyIndent shifts only a headline's first line by a badge's width plus a spacing dimension.
 */
package com.torsano.modules.ads.events

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat

import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontFile
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontResource
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import com.torsano.ui.compose.loadFontFromAssets
import com.bradara.euro2016.R

@SuppressLint("RestrictedApi")
internal fun TextView.applyFont(font: StorytellerFont?) {

    // With a null font the default face is used, still carrying the view's current weight and
    // style.
    var baseTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

    if (font != null) {
        val weight = StorytellerFontWeight.REGULAR.weight
        // This regular-weight default stays in place when loading the asset returns null or the
        // resource cannot be resolved.
        var typeface: Typeface? = Typeface.create(Typeface.DEFAULT, weight)
        when (font) {
            is FontFile -> {
                typeface = loadFontFromAssets(
                    context,
                    font.path,
                    font.mappings,
                    StorytellerFontWeight.REGULAR
                ) ?: typeface
            }

            is FontResource -> {
                // An id of 0 is treated as no resource, so the lookup is skipped.
                val fontRes = if (font.id != 0) {
                    ResourcesCompat.getFont(context, font.id)
                } else null
                val loaded = fontRes?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Typeface.create(it, weight, false)
                    } else {
                        // Before API 28 only bold or normal can be chosen, so weights of 600 and
                        // up become bold.
                        val style = if (weight > 599) Typeface.BOLD else Typeface.NORMAL
                        Typeface.create(it, style)
                    }
                }
                typeface = loaded ?: typeface
            }
        }
        if (typeface != null) {
            baseTypeface = typeface
        }
    }

    // keep the weight and style of the typeface currently set on the view
    val current = this.typeface ?: Typeface.DEFAULT
    // From API 28 the exact weight and italic flag carry over; earlier versions reuse the combined
    // style constant through TypefaceCompat.
    this.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(baseTypeface, current.weight, current.isItalic)
    } else {
        TypefaceCompat.create(context, baseTypeface, current.style)
    }
}

internal fun AppCompatTextView.applyIndent(
    title: String?,
    indentView: AppCompatTextView,
) {
    val spacing = context.resources.getDimensionPixelSize(
        R.dimen.storyteller_ads_title_badge_spacing
    )
    val indentWidth = indentView.width + spacing
    // A null title leaves the current text unchanged.
    title?.let { safeTitle ->
        val spannable = SpannableString(safeTitle)
        spannable.setSpan(
            LeadingMarginSpan.Standard(indentWidth, 0),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = spannable
    }
}
