@file:JvmName("StringsKt")

package com.bradara.calmetra.predictor.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalResources

// A zero resource id means the theme has no custom title, so the default one is used
@Composable
fun gameTitle(suppressLinebreak: Boolean = true): String = stringResource(
    id = themeStrings().gameTitle
        .takeIf { it != 0 }
        ?: R.string.gh_predictor_title
).let {
    // By default newlines become spaces so the title shows on one line.
    if (suppressLinebreak) it.replace("\n", " ") else it
}

/**
 * The cast throws if the provided theme strings are not this Strings type.
 */
@Composable
fun themeStrings(): Strings = LocalResources.current.strings as Strings
