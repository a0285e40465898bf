/*
 * Builds the points breakdown panel. It has a fixed header that sums up bracket and question
 * scores, and below it a scrolling list of cards with one row per phase. PointsBreakdown collects
 * three database flows (questions, the single breakdown and phases with slots) and hands them to
 * Header and Group. Group draws each card with BreakdownItemHeader and BreakdownItem, and the two
 * must apply the same column-weight rule so that the column labels sit over the pick columns. The
 * shared `open` action runs the optional openQuestions callback carried in sheetState, then calls
 * close.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.PointsPhaseFull
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.model.main
import com.bradara.calmetra.bracket.core.model.overall
import com.bradara.calmetra.bracket.core.screens.Handle
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.ui.GameProgress
import com.bradara.calmetra.bracket.core.ui.InfoAction
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.RenderResource
import com.bradara.calmetra.bracket.core.util.boldPart
import com.bradara.calmetra.bracket.core.util.pts
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PointsBreakdown(
    sheetState: Any?,
    close: () -> Unit,
) {
    // sheetState is typed Any?, so a safe cast is used; if it is not PointsBreakdownData, data is
    // null and `open` only closes.
    val data = sheetState as? PointsBreakdownData
    // Keyed on close and sheetState, so the same lambda instance survives recompositions and is
    // rebuilt only when either input changes; openQuestions runs before close, and the trailing
    // Unit fixes the lambda's result type.
    val open = remember(close, sheetState) {
        {
            data?.openQuestions?.invoke()
            close()
            Unit
        }
    }
    val db = LocalRepositories.current.db
    // The initial values mean that, until the flows emit, the header shows zeros, question columns
    // are hidden and no bonus or total rows are drawn.
    val questions by db.questions().withData().collectAsState(initial = emptyList())
    val pointsBreakdown by db.pointsBreakdown().getOne().collectAsState(initial = null)
    val pointsBreakdownPhases by db.pointsBreakdownPhases().withSlots().collectAsState(initial = emptyList())

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // hasQuestions controls whether the header shows the questions summary line at all.
        Header(
            breakdown = pointsBreakdown,
            hasQuestions = questions.isNotEmpty()
        )
        // weight(1f, false) lets this scrolling area shrink to the space left under the header
        // without stretching to fill it when its content is shorter.
        Column(
            modifier = Modifier
                .weight(1f, false)
                .background(Theme.colors.elevation.background, RectangleShape)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this group receives the breakdown, so the bonus and total rows appear here and
            // not in the overall group; rows use abbreviated names, preferring the tournament
            // phase over the questions phase.
            Group(
                titleRes = R.string.gh_bracket_breakdown_by_phase,
                questionsRes = R.string.gh_bracket_breakdown_view_questions,
                breakdown = pointsBreakdown,
                list = pointsBreakdownPhases.main(),
                questions = questions,
                shortName = remember { { it.tournamentPhase?.nameAbbr ?: it.questionsPhase?.phaseNameAbbr } },
                openQuestions = open,
            )
            // The overall card is left out entirely when no overall phases exist, and its rows use
            // full phase names instead of abbreviations.
            pointsBreakdownPhases.overall().takeIf { it.isNotEmpty() }?.let {
                Group(
                    titleRes = R.string.gh_bracket_breakdown_overall,
                    questionsRes = R.string.gh_bracket_breakdown_check_questions,
                    list = it,
                    questions = questions,
                    shortName = remember { { it.tournamentPhase?.name ?: it.questionsPhase?.phaseName } },
                    openQuestions = open,
                )
            }
            InfoAction(top = 8.dp, bottom = 0.dp)
        }
    }
}

@Composable
private fun Group(
    @StringRes titleRes: Int,
    @StringRes questionsRes: Int,
    breakdown: PointsBreakdown? = null,
    list: List<PointsPhaseFull>,
    questions: List<QuestionWithData>,
    shortName: (PointsPhaseFull) -> String?,
    openQuestions: () -> Unit,
) {
    // Drives both the questions column and the bottom padding: 8dp when the OpenQuestions link
    // follows, because that link adds its own vertical padding and is shifted up by 8dp.
    val hasQuestions = questions.isNotEmpty()
    Column(
        modifier = Modifier
            .background(Theme.colors.elevation.background, Theme.shapes.l)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = if (hasQuestions) 8.dp else 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(titleRes),
            style = Theme.typography.LM
        )
        BreakdownItemHeader(list, hasQuestions)
        list.forEach {
            // A to-be-confirmed phase passes null points and renders as TBC. The two pairs are
            // bracket picks and question picks; a pair whose total is null gets no column, e.g.
            // totalPicks 0 hides the bracket column, and having no questions hides the questions
            // column.
            BreakdownItem(
                title = shortName(it) ?: "",
                points = it.phase.points.takeUnless { _ -> it.phase.toBeConfirmed },
                inProgress = it.tournamentPhase?.isInProgress ?: false,
                *arrayOf(
                    it.phase.correctPicks to it.phase.totalPicks.takeIf { t -> t > 0 },
                    it.phase.questionsCorrectPicks to it.phase.questionsTotalPicks.takeUnless { hasQuestions.not() }
                ),
            )
            // Adds a prompt under the phase row when at least one question of that phase can still
            // be predicted but has no prediction yet.
            if (questions.any { q -> q.question.phaseId == it.phase.id && q.question.canPredict && q.prediction == null }) {
                MissingQuestions(openQuestions)
            }
        }
        // The bonus row exists only when the breakdown and its bonusPoints are present; its single
        // pair always has a non-null total, so its picks column is always drawn.
        breakdown?.bonusPoints?.apply {
            BreakdownItem(
                title = stringResource(R.string.gh_bracket_points_breakdown_bonus),
                points = points.takeIf { toBeConfirmed.not() },
                inProgress = isInProgress,
                correctPicks to totalPicks,
            )
        }
        // The total row is never marked in progress, and its score stays confirmed even while
        // phases are TBC.
        breakdown?.apply {
            BreakdownItem(
                title = stringResource(R.string.gh_bracket_points_breakdown_total),
                points = points,
                inProgress = false,
                correctPicks to totalPicks,
                questionsCorrectPicks to questionsTotalPicks.takeUnless { hasQuestions.not() },
            )
        }
        if (hasQuestions) {
            OpenQuestions(questionsRes, openQuestions)
        }
    }
}

@Composable
private fun BreakdownItemHeader(list: List<PointsPhaseFull>, hasQuestions: Boolean) {
    // True when any phase has picks; this matches BreakdownItem, which hides a bracket column
    // whose totalPicks is 0, so the labels match the visible columns.
    val hasBracket = list.any { it.phase.totalPicks > 0 }
    // Column title above the picks of a breakdown row
    val label: @Composable RowScope.(Int) -> Unit = {
        Text(
            text = stringResource(it),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            textAlign = TextAlign.Center,
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        )
    }
    // The offset moves the labels 8dp down toward the first divider without changing the measured
    // height, so the card's 16dp spacing is still counted.
    Row(
        modifier = Modifier
            .offset(y = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Same rule as BreakdownItem's title column, so widths line up: with two columns it is 1 +
        // 1 + 1 + 0.6, with one it is 1.5 + 1 + 0.6.
        val weight = if (hasBracket && hasQuestions) 1f else 1.5f
        Box(Modifier.weight(weight))
        if (hasBracket) {
            label(R.string.gh_bracket_breakdown_bracket)
        }
        if (hasQuestions) {
            label(R.string.gh_bracket_breakdown_questions)
        }
        Text(
            text = stringResource(R.string.gh_bracket_points_breakdown_score),
            modifier = Modifier.weight(0.6f),
            textAlign = TextAlign.End,
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        )
    }
}

@Composable
private fun BreakdownItem(
    title: String,
    points: Int?,
    inProgress: Boolean,
    vararg pairs: Pair<Int, Int?>,
) {
    // Null points marks an unconfirmed row, and the whole row, meaning title, picks and score, is
    // dimmed with text03.
    val color = if (points == null) Theme.colors.neutral.text03 else Color.Unspecified
    HorizontalDivider(
        color = Theme.colors.neutral.ui01
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Counts only the pairs that will actually render; more than one visible column shrinks
        // the title from weight 1.5 to 1, matching BreakdownItemHeader.
        Column(
            modifier = Modifier.weight(if (pairs.count { it.second != null } > 1) 1f else 1.5f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = color,
                style = Theme.typography.MM
            )
            if (inProgress) {
                InProgress()
            }
        }
        // A pair with a null total is skipped entirely, so no weighted space is reserved for it.
        pairs.forEach { (a, b) ->
            if (b == null) return@forEach
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Renders e.g. correct 3 of total 5 as "3 / 5", with the separator in the smaller
                // SR style.
                Text(
                    text = buildAnnotatedString {
                        append(a.toString())
                        withStyle(Theme.typography.SR.toSpanStyle()) {
                            append(" / ")
                        }
                        append(b.toString())
                    },
                    color = color,
                    style = Theme.typography.SB
                )
                // The progress bar is shown only for confirmed rows; TBC rows show the numbers
                // alone.
                if (points != null) {
                    Progress(a, b)
                }
            }
        }
        // The score column shows the TBC string in a lighter style when points are null; otherwise
        // it shows the value formatted by pts(false).
        Text(
            text = (if (points == null) stringResource(R.string.gh_bracket_points_breakdown_tbc)
            else points.pts(false)),
            modifier = Modifier.weight(0.6f),
            color = color,
            textAlign = TextAlign.End,
            style = if (points == null) Theme.typography.SR else Theme.typography.SM,
        )
    }
}

@Composable
private fun InProgress() {
    Text(
        text = stringResource(R.string.gh_bracket_points_breakdown_in_progress),
        modifier = Modifier
            .background(Theme.colors.support.support05, RoundedCornerShape(50))
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp,
            ),
        style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text05)
    )
}

@Composable
private fun Progress(n: Int, max: Int) {
    // The inner bar's width fraction is n / max as a float, e.g. 3 of 4 fills 0.75 of the track;
    // max 0 yields 0 instead of dividing by zero.
    Box(
        modifier = Modifier
            .height(2.dp)
            .fillMaxWidth()
            .background(Theme.colors.neutral.ui02, RoundedCornerShape(50))
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(if (max > 0) n / max.toFloat() else 0f)
                .background(Theme.colors.support.support01, RoundedCornerShape(50))
        )
    }
}

@Composable
private fun OpenQuestions(@StringRes titleRes: Int, openQuestions: () -> Unit) {
    HorizontalDivider(
        color = Theme.colors.neutral.ui01
    )
    // The -8dp offset pulls the link up into the card's 16dp item spacing; clip comes before
    // clickableThemed so anything the click modifier draws is bounded by Theme.shapes.m.
    Text(
        text = stringResource(titleRes),
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = (-8).dp)
            .clip(Theme.shapes.m)
            .clickableThemed(onClick = openQuestions, role = Role.Button)
            .padding(vertical = 8.dp),
        style = Theme.typography.SR.copy(color = Theme.colors.base.interaction)
    )
}

@Composable
private fun MissingQuestions(openQuestions: () -> Unit) {
    // The link text is passed as a format argument, and its position inside the formatted sentence
    // is then found with indexOf so only that span is coloured; the whole Text stays clickable,
    // not just the link.
    val link = stringResource(R.string.gh_bracket_breakdown_missing_questions_link)
    val text = stringResource(R.string.gh_bracket_breakdown_missing_questions, link)
    Text(
        text = buildAnnotatedString {
            append(text)
            val start = text.indexOf(link)
            addStyle(
                SpanStyle(color = Theme.colors.base.interaction),
                start,
                start + link.length
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickableThemed(onClick = openQuestions)
            .background(Theme.colors.neutral.ui00, Theme.shapes.xs)
            .padding(8.dp),
        textAlign = TextAlign.Center,
        style = Theme.typography.SR
    )
}

@Composable
private fun Header(
    breakdown: PointsBreakdown?,
    hasQuestions: Boolean,
) {
    Box {
        // The image uses matchParentSize, so it does not affect the Box's size; the Column content
        // sets the height and the image is cropped to fill it.
        RenderResource(themeDrawables().bgPointsBreakdown) {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }
        Handle(Modifier.align(Alignment.TopCenter))
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.gh_bracket_points_breakdown_title),
                modifier = Modifier.padding(top = 32.dp),
                style = Theme.typography.LB
            )
            Row(
                modifier = Modifier
                    .background(Theme.colors.neutral.ui01, Theme.shapes.l)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // GameProgress receives the breakdown even while it is still null during the first
                // frames.
                GameProgress(breakdown)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // With no breakdown yet, every header figure falls back to 0 rather than being
                    // hidden.
                    HeaderItem(
                        color = Theme.colors.data.data03,
                        titleRes = R.string.gh_bracket_breakdown_bracket,
                        breakdown?.correctPicks ?: 0,
                        breakdown?.totalPicks ?: 0,
                        breakdown?.bracketPoints ?: 0,
                    )
                    if(hasQuestions) {
                        HeaderItem(
                            color = Theme.colors.data.data01,
                            titleRes = R.string.gh_bracket_breakdown_questions,
                            breakdown?.questionsCorrectPicks ?: 0,
                            breakdown?.questionsTotalPicks ?: 0,
                            breakdown?.questionsPoints ?: 0,
                        )
                    }
                }
            }
            // The ranking sentence appears only when percentageTopOfPlayers is at most 45; e.g. 12
            // is formatted into the sentence, and "12%" is passed to boldPart with the text01 span
            // style.
            breakdown?.percentageTopOfPlayers?.takeIf { it <= 45 }?.let {
                Text(
                    text = stringResource(R.string.gh_bracket_points_block_position_final, it)
                        .boldPart(
                            arrayOf("$it%"),
                            spanStyle = SpanStyle(color = Theme.colors.neutral.text01)
                        ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
                )
            }
        }
    }
}

@Composable
private fun HeaderItem(
    color: Color,
    @StringRes titleRes: Int,
    correct: Int,
    total: Int,
    points: Int,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(5.dp)
                    .background(color, CircleShape)
            )
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.weight(1f),
                style = Theme.typography.MM
            )
            // Points here are always formatted, because the header has no TBC state.
            Text(
                text = points.pts(false),
                style = Theme.typography.SB
            )
        }
        // A start padding of 13dp equals the 5dp dot plus the 8dp row spacing, so the progress
        // line aligns with the title text above it.
        Text(
            text = stringResource(R.string.gh_bracket_breakdown_progress, correct, total),
            modifier = Modifier.padding(
                start = 13.dp,
            ),
            style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02)
        )
    }
}
