package com.bradara.feature.hospitality.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchItemComponent

/**
 * Shows one hospitality match as a full-width rounded card. A tap passes back the whole
 * HospitalityMatchItem, not just its match unit.
 */
@Composable
internal fun HospitalityMatchComponent(
	item: HospitalityMatchItem,
	onMatchClick: (HospitalityMatchItem) -> Unit
) {
	Box(
		modifier = Modifier
			.wrapContentSize()
			.padding(
				start = UefaTheme.sizes.spacing.l,
				top = UefaTheme.sizes.spacing.m,
				end = UefaTheme.sizes.spacing.l,
				bottom = UefaTheme.sizes.spacing.xl,
			),
		contentAlignment = Alignment.TopStart,
	) {
		// The match unit in the match's own theme; a tap anywhere on it is the card's only click
		// handler. Clip comes before background so the fill follows the rounded corners.
		matchItemComponent(
			modifier = Modifier
				.fillMaxWidth(fraction = 1f)
				.clip(shape = RoundedCornerShape(size = UefaTheme.sizes.roundCorners.xl))
				.background(color = UefaTheme.colors.elevation.elevation01),
			theme = item.matchItem.theme,
			matchItem = item.matchItem,
			onClick = { onMatchClick(item) }
		)
	}
}
