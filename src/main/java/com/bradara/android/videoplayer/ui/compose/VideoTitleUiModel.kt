/*
 * Holds what the video title block renders: the text, its line limit and whether a login button
 * with an optional icon appears.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.annotation.DrawableRes

data class VideoTitleUiModel(
    val title: String,
    val titleMaxLines: Int,
    val showLoginButton: Boolean,
    @DrawableRes val loginButtonIcon: Int?,
) {
    companion object {
        /**
         * Copies every field except showLoginButton, like model.copy(showLoginButton =
         * showLoginButton).
         */
        fun withShowLoginButton(model: VideoTitleUiModel, showLoginButton: Boolean) =
            VideoTitleUiModel(
                title = model.title,
                titleMaxLines = model.titleMaxLines,
                showLoginButton = showLoginButton,
                loginButtonIcon = model.loginButtonIcon,
            )
    }
}
