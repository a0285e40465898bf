package com.bradara.android.core.ui.profile.models

/**
 * The footer row of the profile list: it carries no data, the screen draws the footer text itself.
 */
object ProfileFooterUiModel
