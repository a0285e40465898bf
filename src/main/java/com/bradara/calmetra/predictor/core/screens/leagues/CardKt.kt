/*
 * Wraps the shared core Card and applies the given PaddingValues as outer padding on its modifier.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.ui.Card

@Composable
fun Card(
	values: PaddingValues = PaddingValues(
		start = 20.dp,
		top = 16.dp,
		end = 20.dp,
		bottom = 16.dp
	),
	content: @Composable (ColumnScope.() -> Unit)
) {
	// Because of the named modifier argument, this call resolves to the imported Card rather than
	// calling this function again.
	Card(
		modifier = Modifier.padding(values),
		content = content
	)
}
