/*
 * Shows a section title from a string resource in the theme's XLB style, with 12dp of space below
 * it.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * id must be a string resource, which stringResource resolves for the current configuration.
 */
@Composable
internal fun Heading(
    @StringRes id: Int
) = Text(
    text = stringResource(id),
    modifier = Modifier.padding(bottom = 12.dp),
    style = Theme.typography.XLB
)
