/*
 * Renders a centered prompt body with an optional title, optional body text and a solid button
 * that runs the supplied action. The data arrives untyped and is safe-cast to PromptData. Both
 * texts are string resource ids resolved with stringResource.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Prompt(data: Any?){
	val promptData = data as? PromptData
	Column(
		Modifier
			.padding(
				start = 32.dp,
				top = 20.dp,
				end = 32.dp,
				bottom = 16.dp
			)
		,
		horizontalAlignment = Alignment.CenterHorizontally
	){
		// The title shows only when it is non-null and non-zero: a null title becomes 0 through
		// the elvis and is skipped, so 0 also means "no title".
		if ((promptData?.title ?: 0) != 0)
			Text(
				text = stringResource(promptData!!.title!!),
				modifier = Modifier.padding(bottom = 4.dp),
				style = Theme.typography.MM,
				textAlign = TextAlign.Center
			)

		// The body text follows the same null-or-zero rule as the title.
		if ((promptData?.text ?: 0) != 0)
			Text(
				text = stringResource(promptData!!.text!!),
				style = Theme.typography.MR,
				textAlign = TextAlign.Center
			)

		Spacer(Modifier.height(16.dp))

		// Clicking only invokes the action; this composable has no close callback, so nothing here
		// dismisses the dialog.
		ButtonSolid(
			textRes = promptData!!.button,
			onClick = {
				promptData.action.invoke()
			}
		)
	}
}
