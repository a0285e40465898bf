/*
 * Enumerates the kinds of toast, each with a string id and an optional drawable icon, and maps
 * each kind to a themed support color that is read during composition.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

sealed class ToastType(val id: String, @DrawableRes val icon: Int = 0) {
    data object Warn : ToastType("warn", R.drawable.gh_bracket_ic_toast_warn)
    data object Error : ToastType("error", R.drawable.gh_bracket_ic_toast_warn)
    data object Success : ToastType("success", R.drawable.gh_bracket_ic_toast_check)
    /**
     * Notifications keeps the default icon of 0, so it has no drawable.
     */
    data object Notifications : ToastType("notifications")
    data object Image : ToastType("image", R.drawable.gh_bracket_ic_toast_image)

    val color: Color
        /**
         * The getter is composable because it reads Theme.colors from composition.
         */
        @Composable get() {
        // Error and Image share support04. Success is the only kind that reaches the else branch,
        // so it gets support01.
        return when (this) {
            Warn -> Theme.colors.support.support03
            Error -> Theme.colors.support.support04
            Image -> Theme.colors.support.support04
            Notifications -> Theme.colors.support.support02
            else -> Theme.colors.support.support01
        }
        }
}
