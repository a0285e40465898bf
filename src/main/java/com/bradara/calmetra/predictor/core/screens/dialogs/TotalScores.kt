/*
 * Renders a points-breakdown screen with a summary of the user's total points and leaderboard
 * position, followed by a paged list of scored matches grouped under date headings. TotalScores
 * takes the summary and a paging flow from the view model and sends a screen-tracking event. It
 * then stacks Summary, a title, a divider and a LazyColumn whose rows are built by Heading and
 * Item. The divider fades in or out depending on whether the list sits at its top, as reported by
 * the isAtTop extension.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import java.util.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.ScoresItem
import com.bradara.calmetra.predictor.core.model.ScoresLeaderboard
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.getFormattedDate
import com.bradara.calmetra.predictor.core.util.navigationBarsPaddingDp
import com.bradara.calmetra.predictor.core.util.partStyle
import com.bradara.calmetra.predictor.core.util.pts
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.TotalScoresViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable fun TotalScores(model: TotalScoresViewModel = hiltViewModel()) {

    val trackingData = trackingData()
    val api = LocalRepositories.current.api
    val state = rememberLazyListState()
    // derivedStateOf invalidates readers only when the top/not-top result flips, not on every
    // pixel of scroll offset.
    val topCheck = remember { derivedStateOf { state.isAtTop } }

    val leaderboard = model.summary
    // remember keeps a single paging flow across recompositions, so collectAsLazyPagingItems is
    // not handed a fresh flow, which would restart loading, each time this runs.
    val items = remember { model.getData(api) }.collectAsLazyPagingItems()

    // Keyed on Unit, the tracking call runs once while this composable stays in composition.
    LaunchedEffect(Unit) {
        Framework.trackScreen(trackingData, Screen.PredictionsPointsBreakdown)
    }

    Column (modifier =Modifier.padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {

        Summary(leaderboard)

        Text(modifier =Modifier.fillMaxWidth().padding(top = 28.dp, bottom = 8.dp),
            text = stringResource(R.string.gh_predictor_scores_breakdown_list_title),
            style = Theme.typography.MB)

        HorizontalDivider(
            modifier = Modifier.alpha(if (topCheck.value) 0f else 1f),
            color = Theme.colors.neutral.ui02
        )

        LazyColumn(
            modifier =Modifier.fillMaxWidth().weight(1f, fill = false),
            state = state,
            contentPadding = PaddingValues(bottom = navigationBarsPaddingDp() + 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            items(items.itemCount) { index ->

                // a date heading starts every group of items sharing the same date
                val header = index == 0 || items[index]?.date != items[index - 1]?.date

                // With dates D1, D1, D2 at indices 0 to 2, headings appear before index 0 and
                // index 2. Index 0 always gets one because it has no predecessor.
                if (header) {

                    items[index]?.date?.let {

                        Heading(it)
                    }
                }

                // A null entry yields no row, though a heading may still have been drawn from its
                // date above.
                items[index]?.item?.also {

                    Item(it)
                }
            }
        }
    }
}

/**
 * The date is in epoch milliseconds, which is what the Date(long) constructor expects.
 */
@Composable private fun Heading(date: Long) {

    Text(modifier =Modifier.padding(vertical = 12.dp),
        text = Date(date).getFormattedDate(), style = Theme.typography.SB)
}

@Composable private fun Item(item: ScoresItem) {

    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The minimum width lines up the team-code column across rows with short codes.
        Text(modifier =Modifier.widthIn(min = 72.dp).padding(end = 4.dp),
            text = "${item.homeTeamCode} - ${item.awayTeamCode}",
            style = Theme.typography.XSB
        )

        Text(
            modifier =Modifier.weight(1f),
            text =
                buildAnnotatedString {
                    append(item.name)
                    // The winner fact is appended in the SB weight only when it has non-whitespace
                    // text. Otherwise only the name shows.
                    if (!item.winnerFact.isNullOrBlank()) {
                        withStyle(SpanStyle(fontWeight = Theme.typography.SB.fontWeight)) { append(" (${item.winnerFact})") }
                    }
                },
            style = Theme.typography.SR
        )

        // The displayed total is the joker-boosted value, not the base points.
        Text(text = item.pointsWithJoker.pts(), style = Theme.typography.SB)

        // The booster icon shows only when the joker raised the score. For example, points 3 and
        // pointsWithJoker 6 shows it, while 3 and 3 does not.
        if (item.points < item.pointsWithJoker)
            Icon(modifier = Modifier.size(12.dp), painter = painterResource(R.drawable.gh_predictor_card_booster), contentDescription = null)
    }
}

@Composable private fun Summary(leaderboard: ScoresLeaderboard?) {

    // Nothing is drawn while the summary is null.
    leaderboard?.also {

        LocalResources.current.also { resources ->

            Text(
                text = stringResource(R.string.gh_predictor_scores_breakdown_title),
                style = Theme.typography.LM
            )

            Text(
                text = buildAnnotatedString {
                    append(it.points.toString())
                    // The number uses XL2M and the unit is wrapped in the smaller LM span, so both
                    // share one line.
                    withStyle(Theme.typography.LM.toSpanStyle()) {
                        append(" ")
                        // The plural form is chosen by the points count, so 1 and 5 can get
                        // different wording.
                        append(resources.getQuantityString(R.plurals.gh_predictor_pts, it.points))
                    }
                },
                style = Theme.typography.XL2M
            )

            HorizontalDivider(
				  modifier = Modifier.padding(vertical = 12.dp, horizontal = 60.dp),
				  color = Theme.colors.neutral.ui02
			 )
        }

        Text(modifier =Modifier.padding(horizontal = 60.dp),
          text = buildAnnotatedString {
              // The position string is formatted with pos and totalUsers, then it is passed with
              // pos and SB typography to partStyle.
              stringResource(R.string.gh_predictor_scores_breakdown_position, it.pos, it.totalUsers).also { position ->
                  append(position)
                  partStyle(position, it.pos, Theme.typography.SB)
              }
          },
          style = Theme.typography.SR,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * True only when the first item is both first visible and unscrolled. For example, index 0 at
 * offset 5 gives false, and the divider shows.
 */
private val LazyListState.isAtTop get() = firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
