package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.TeamRow
import kotlinx.coroutines.delay

@Composable
internal fun BracketTeamUnitComponent(
	modifier: Modifier,
	teamData: BaseMatchUnitTeamData,
	primaryColor: Color,
	colors: BracketViewComponentColors,
	secondaryColor: Color = UefaTheme.colors.neutral.ui02,
	rank: Int = UefaTheme.images.placeholders.clubLogo,
	isWinner: Boolean,
	isLive: Boolean,
	isHome: Boolean,
) {
	// Seeded once from the first teamData; later values arrive only through the assignments below,
	// so while live the shown data lags the parameter.
	val localTeamData: MutableState<BaseMatchUnitTeamData> = remember { mutableStateOf(teamData) }
	val showLoading = remember { mutableStateOf(false) }
	val initialState = remember { mutableStateOf(true) }
	val boxSize = remember { mutableStateOf(DpSize(0.dp, 0.dp)) }
	if (isLive) {
		// After the first composition, live updates show loading, swap the data after a delay
		// and keep loading visible a while longer
		LaunchedEffect(teamData) {
			// The first run shows data without a loading phase; the Unit effect then clears
			// initialState so later changes take the delayed path.
			if (initialState.value) {
				localTeamData.value = teamData
				showLoading.value = false
				return@LaunchedEffect
			}
			showLoading.value = true
			// A new teamData cancels and restarts this run, so loading lasts 5000 ms after the
			// latest change, with the swap at 1500 ms.
			delay(1500)
			localTeamData.value = teamData
			delay(3500)
			showLoading.value = false
		}
		LaunchedEffect(Unit) {
			initialState.value = false
		}
	} else {
		// Non-live units take new data at once, with no loading phase.
		localTeamData.value = teamData
	}
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.Start,
	) {
		// Each change of localTeamData fades over 500 ms.
		Crossfade(
			targetState = localTeamData.value,
			animationSpec = tween(durationMillis = 500),
		) { team ->
			// The team row on the bracket's rounded unit background (the decompiled team fill:
			// one full-width team row with its logo). The home side keeps 6dp at its end and the
			// other side 6dp at its start, the edges that face each other.
			val spacing = UefaTheme.sizes.spacing
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.background(colors.bracketBackgroundColor, RoundedCornerShape(10.dp))
					.then(
						if (isHome) Modifier.padding(start = spacing.m, top = spacing.m, end = 6.dp, bottom = spacing.m)
						else ConditionalPaddingLambda(spacing.m, spacing.s)(Modifier)
					),
			) {
				TeamRow(
					modifier = Modifier.fillMaxWidth(),
					data = team,
					textColor = if (isWinner) primaryColor else UefaTheme.colors.neutral.text01,
					secondaryColor = secondaryColor,
					size = rank,
					showLogo = true,
					showRedCards = false,
				)
			}
		}
	}
}
