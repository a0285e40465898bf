/*
 * Defines the fixed set of toast kinds, each with a string id and an icon resource, plus a colour
 * read from the theme while composing.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

sealed class ToastType(val id: String, @param:DrawableRes val icon: Int = 0) {
    data object Success : ToastType("success", R.drawable.gh_predictor_ic_toast_check)
    data object Warn : ToastType("warn", R.drawable.gh_predictor_ic_toast_warn)
    /**
     * Error reuses the warning icon, so only its colour sets it apart from Warn.
     */
    data object Error : ToastType("error", R.drawable.gh_predictor_ic_toast_warn)
    data object Notifications : ToastType("notifications", R.drawable.gh_predictor_ic_toast_notification)
    data object Image : ToastType("image", R.drawable.gh_predictor_ic_toast_image)

    /**
     * Must be read inside composition because it reads Theme; Image shares the Error colour.
     */
    val color: Color
        @Composable
        get() = when (this) {
            Success -> Theme.colors.support.support01
            Warn -> Theme.colors.support.support03
            Error -> Theme.colors.support.support04
            Notifications -> Theme.colors.support.support02
            Image -> Theme.colors.support.support04
        }
}
