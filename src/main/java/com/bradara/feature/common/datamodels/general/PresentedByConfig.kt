/*
 * Describes a "presented by" block read from JSON through a Moshi-generated adapter, with its
 * colors kept as strings. Color.parseColor runs again on each call. The public color getters fall
 * back to black when a string fails to parse. isValid instead reports failure, and it also
 * requires a non-empty title map.
 */
package com.bradara.feature.common.datamodels.general

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentedByConfig(
    internal val backgroundColor: String? = null,
    internal val titleColor: String? = null,
    internal val title: Map<Language, String>? = null,
) : Validatable {
    @ColorInt
    private fun parseBackgroundColor(): Int {
        return Color.parseColor(backgroundColor)
    }

    @ColorInt
    private fun parseTitleColor(): Int {
        return Color.parseColor(titleColor)
    }

    @ColorInt
    fun getBackgroundColor(): Int {
        // For example, "#FF0000" yields opaque red, and an unparseable string yields Color.BLACK.
        return try {
            parseBackgroundColor()
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    fun getTitle(): String? {
        return title.getLocalized()
    }

    @ColorInt
    fun getTitleColor(): Int {
        return try {
            parseTitleColor()
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    /**
     * Catches RuntimeException, which is wider than the getters' IllegalArgumentException; either
     * color failing returns false before the title is checked.
     */
    override fun isValid(): Boolean {
        try {
            parseBackgroundColor()
            parseTitleColor()
        } catch (e: RuntimeException) {
            return false
        }

        return Validator.nonEmpty(title)
    }
}
