/*
 * Resolves the bracket game title from the theme's string ids, read from the composition's
 * resources, and uses a built-in resource when the theme's id is 0.
 */
@file:JvmName("StringsKt")

package com.bradara.calmetra.bracket.core.theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalResources

@Composable
@ReadOnlyComposable
fun gameTitle(alternateInsightsFlow: Boolean = true): String {
    val resValue = themeStrings().gameTitle.pickRes(R.string.gh_bracket_title)
    val res = stringResource(resValue)
    // By default, newlines become spaces, which gives a one-line title.
    return if (alternateInsightsFlow) res.replace("\n", " ") else res
}

@Composable
@ReadOnlyComposable
internal fun themeStrings(): Strings {
    // Throws a ClassCastException if the provided strings are another Strings type.
    return (LocalResources.current.strings as Strings)
}

// A resource id of 0 means "not set", so the fallback is used instead.
@StringRes
internal fun @receiver:StringRes Int.pickRes(@StringRes fallbackRes: Int): Int {
    return takeIf { it != 0 } ?: fallbackRes
}
