/*
 * Holds optional title and text string resources, a required button label and its click action.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.annotation.StringRes

internal data class PromptData(
    @StringRes val title: Int? = null,
    @StringRes val text: Int? = null,
    @StringRes val button: Int,
    val action: () -> Unit
)
