/*
 * Shows a competition logo and name in the top-start corner of its container, padded by the
 * theme's large spacing on the start and top edges only.
 */
package com.bradara.feature.pollgames.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun PollsCompetitionLabel(
	modifier: Modifier,
	competitionLabel: CompetitionLabelUiModel,
) {
	// When the model says not to display the label, nothing is emitted, so no padded empty box
	// takes up space.
	if (competitionLabel.shouldDisplayCompetitionLabel) {
		Box(
			contentAlignment = Alignment.TopStart,
			modifier = modifier.padding(
				start = UefaTheme.sizes.spacing.l,
				top = UefaTheme.sizes.spacing.l,
			),
		) {
			CompetitionLabel(
				logoResource = competitionLabel.competitionLogo,
				competitionName = competitionLabel.competitionName,
			)
		}
	}
}
