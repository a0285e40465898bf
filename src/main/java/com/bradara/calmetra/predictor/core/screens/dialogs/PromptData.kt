/*
 * Optional title and text resource ids, plus a required button label id and its action.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.annotation.StringRes

data class PromptData(
    @StringRes val title: Int? = null,
    @StringRes val text: Int? = null,
    @StringRes val button: Int,
    val action: () -> Unit
)
