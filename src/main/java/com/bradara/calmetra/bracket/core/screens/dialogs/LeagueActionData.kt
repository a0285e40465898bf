package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.annotation.StringRes
import com.bradara.calmetra.bracket.core.util.Screen

/**
 * Defines the parameters required to power an action dialog for a specific [Screen].
 *
 * This data class provides the localized strings (using resource IDs), validation logic,
 * and click-handling logic for league-related operations.
 *
 * @property title The resource ID for the dialog's title.
 * @property hint  The resource ID for the input field hint text.
 * @property button The resource ID for the primary action button's label.
 * @property screen The [Screen] the action belongs to.
 * @property isValid A function that validates the user's input string. By default, it accepts any
 * input, but can be overridden for more specific validation logic.
 * @property onClick The lambda that is executed when the user confirms the dialog.
 * It receives the user input and a callback taking a string.
 */
data class LeagueActionData(
    @StringRes val title: Int,
    @StringRes val hint: Int,
    @StringRes val button: Int,
    val screen: Screen,
    val isValid: (String) -> Boolean = { true },
    val onClick: (String, (String?) -> Unit) -> Unit
)
