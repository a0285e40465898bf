/*
 * Shows a string resource as an extra-large themed heading with 12dp of space below it.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Heading(@StringRes string: Int) {
	Text(
		modifier = Modifier.padding(bottom = 12.dp),
		text = stringResource(string),
		style = Theme.typography.XLB
	)
}
