/*
 * Wraps the shared core Card for the leagues screens, turning a PaddingValues argument into a
 * padding modifier and passing the column-scoped content through unchanged.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.ui.Card

/**
 * The default adds 20dp on the left and right and 16dp on the top and bottom, and passing
 * PaddingValues(0.dp) removes it.
 */
@Composable
internal fun Card(
    values: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
    content: @Composable ColumnScope.() -> Unit
) = Card(
    modifier = Modifier.padding(values),
    content = content
)
