/*
 * Lays out the join and create buttons side by side for the leagues screen. Each button passes its
 * click to a callback supplied by the caller.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.ui.ButtonBorder

@Composable
internal fun Controls(
	openCreateDialog: () -> Unit,
	openJoinDialog: () -> Unit
) {
	// The 16dp bottom padding sets these controls apart from the content below them.
	Row(
		modifier = Modifier.padding(bottom = 16.dp),
		horizontalArrangement = Arrangement.spacedBy(10.dp),
		verticalAlignment = Alignment.Top
	) {
		// Both buttons have weight 1f, so each takes half the row width left after the 10dp gap.
		// Join comes first, on the left.
		ButtonBorder(
			modifier = Modifier.weight(1f),
			textRes = R.string.gh_predictor_leagues_join,
			onClick = openJoinDialog
		)
		ButtonBorder(
			modifier = Modifier.weight(1f),
			textRes = R.string.gh_predictor_leagues_create,
			onClick = openCreateDialog
		)
	}
}
