package com.torsano.ui.compose.search

import android.content.Context
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R

// The search screen's measures: the top bar's height, the results' padding and the stories row's height.
val SearchPadding = 16.dp

val SearchBarHeight = 48.dp

val ContentHeight = 226.dp

/**
 * A null buttons theme, or any text case other than UPPER or LOWER, leaves the text unchanged.
 */
internal fun String.applyButtonTextCase(
    textCase: UiTheme.Theme.ButtonsTheme?,
) = when (textCase?.textCase) {
    // Kotlin uppercase() and lowercase() use the root locale, so the result does not depend on the
    // device language.
    TextCaseTheme.UPPER -> uppercase()
    TextCaseTheme.LOWER -> lowercase()
    else -> this
}

/**
 * Applies theme's text case transformation to the given text.
 *
 * @receiver The text to be transformed.
 * @return The transformed text based on the theme's text case setting.
 */
internal fun String.applyThemeTextCase(theme: UiTheme.Theme): String {
    // Takes its text case from the lists title theme, not the buttons theme.
    return when (theme.lists.title.textCase) {
        TextCaseTheme.UPPER -> uppercase()
        TextCaseTheme.LOWER -> lowercase()
        else -> this
    }
}

/**
 * Returns a packed ARGB Int. Passing null to getColor resolves the colour without an Android
 * theme.
 */
internal fun UiTheme.Theme.getSearchIconColor(context: Context) = when {
    isDark -> context.resources.getColor(R.color.storyteller_search_icon_dark, null)
    else -> context.resources.getColor(R.color.storyteller_search_icon_light, null)
}
