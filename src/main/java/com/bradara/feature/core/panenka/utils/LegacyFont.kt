package com.bradara.feature.core.panenka.utils

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.bradara.euro2016.R

/**
 * The fonts of the XML views: the font resource, and the font path (a string resource) that
 * Calligraphy is given.
 */
enum class LegacyFont(@FontRes val fontRes: Int, @StringRes val fontPath: Int) {
    ROBOTO_REGULAR(R.font.roboto_regular, R.string.legacy_font_path_roboto_regular),
    ROBOTO_MEDIUM(R.font.roboto_medium, R.string.legacy_font_path_roboto_medium),
    ROBOTO_BOLD(R.font.roboto_condensed_bold, R.string.legacy_font_path_roboto_bold),
    ROBOTO_ITALIC(R.font.roboto_italic, R.string.legacy_font_path_roboto_italic);

    /** The typeface of the font, or null when it can't be loaded. */
    fun typeface(context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
