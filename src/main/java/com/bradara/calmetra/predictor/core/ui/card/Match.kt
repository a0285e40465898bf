/*
 * Draws one prediction card for a match in Compose. The card is a bordered panel that shows team
 * crests, the user's predicted scores, the points won, the final score and an optional booster
 * strip, with a tinted shadow graphic below it. Match reads the card's match and prediction once
 * and hands parts of it to the private composables Score, MatchPoints, ScoreInput and BoosterUsed.
 * Each of these decides for itself whether to draw content, draw a fixed spacer or draw nothing.
 * One flag for a missing prediction drives both the alert border and the warning badge. No state
 * is remembered between compositions; everything comes from the Card argument and the Theme.
 */
package com.bradara.calmetra.predictor.core.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Card
import com.bradara.calmetra.predictor.core.model.CardMatch
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.util.RenderResource
import com.bradara.calmetra.predictor.core.util.getBrush
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The card may be null. Then every chained access yields null, so the card draws as an unpredicted
 * card with the warning border and badge. The Spacer and shadow Icon after the outer Box go into
 * the caller's layout, so their placement depends on the parent.
 */
@Composable
fun Match(
    card: Card?,
    includeResult: Boolean,
) {
    val match = card?.match
    // This is true both when there is no match and when the match has no prediction, so the alert
    // border and the warning badge always appear together.
    val showWarning = match?.prediction == null
    val colors = Theme.colors.custom()
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes before clip, background and border. The 4 dp side and 8 dp vertical insets
        // therefore sit outside the visible panel, around the panel's edges.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        start = 4.dp,
                        top = 8.dp,
                        end = 4.dp,
                        bottom = 8.dp,
                    ).clip(Theme.shapes.l)
                    .background(
                        color =
                            Theme.colors.elevation.elevation01,
                        shape = RectangleShape,
                    ).border(
                        width = 1.5.dp,
                        brush =
                            when {
                                // The cases are checked in order. A missing prediction gives the
                                // alert brush, and joker equal to true gives a single-colour
                                // booster brush. Anything else, joker false or null, uses the
                                // highlight colours.
                                showWarning -> getBrush(colors.alert)
                                match
                                    ?.prediction
                                    ?.joker == true -> {
                                    getBrush(listOf(colors.booster))
                                }
                                else -> {
                                    // When the theme supplies no highlight colours, the list falls
                                    // back to the single tertiary colour, so this branch never
                                    // passes an empty list to getBrush.
                                    getBrush(colors.highlight.ifEmpty {
                                        listOf(Theme.colors.base.tertiary01)
                                    })
                                }
                            },
                        shape = Theme.shapes.l,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The celebration image is drawn first, so the Column after it paints on top.
                // matchParentSize makes the image follow the content's size rather than set it. A
                // null card gives a null status, which is in neither listed case.
                if (card?.getStatus(includeResult) in
                    listOf(
                        Card.Status.RESULT_CORRECT_PREDICTION,
                        Card.Status.RESULT_CORRECT_PREDICTIONS,
                    )
                ) {
                    // RenderResource receives the theme's cardPerfect drawable and calls the
                    // lambda with a resource id. The image is cropped and top-aligned to cover the
                    // content area.
                    RenderResource(themeDrawables().cardPerfect) { resId ->
                        Image(
                            painter = painterResource(resId),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize(),
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // MatchPoints and Score each put a 28 dp spacer in place of their text before
                    // the match has finished, so the score row still has a gap above and below it.
                    MatchPoints(match = match)
                    Row(
                        modifier =
                            Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The crest URL is null when any link in the chain is null, and
                        // RemoteImage is then given null.
                        RemoteImage(
                            url = match?.homeTeam?.image?.medium,
                            modifier =
                                Modifier.size(52.dp),
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // A null predicted score makes ScoreInput show a plus icon instead of
                            // a number, so unpredicted sides look like empty inputs.
                            ScoreInput(score = match?.prediction?.homeTeamScore)

                            ScoreInput(score = match?.prediction?.awayTeamScore)
                        }
                        RemoteImage(
                            url = match?.awayTeam?.image?.medium,
                            modifier =
                                Modifier.size(52.dp),
                        )
                    }
                    Score(match = match)
                }
            }
            // Nothing is drawn unless joker is exactly true, but the label is still computed on
            // every composition.
            BoosterUsed(match?.prediction?.joker, card.getBoosterLabel())
        }
        // Warning badge when no prediction has been made yet
        if (showWarning) {
            // The offset moves the badge 11 dp right and 12 dp up from the panel's top-end corner,
            // so it overlaps the corner.
            Image(
                painter = painterResource(R.drawable.gh_predictor_ic_card_warn),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 11.dp, y = (-12).dp),
            )
        }
    }
    Spacer(modifier = Modifier.size(8.dp))
    // An Icon is used rather than an Image so the shadow drawable can be tinted with the theme's
    // cardMainShadowTint.
    Icon(
        modifier =
            Modifier
                .fillMaxSize(),
        painter = painterResource(R.drawable.gh_predictor_card_match_shadow),
        contentDescription = null,
        tint = colors.cardMainShadowTint,
    )
    Spacer(modifier = Modifier.size(24.dp))
}

/**
 * The final score appears only for a finished match whose prediction is not a perfect score;
 * otherwise a 28 dp spacer holds the space. A finished match with no prediction still shows the
 * score, because hasPerfectScore is then null rather than true.
 */
@Composable
private fun Score(
    match: CardMatch?,
) {
    if (match?.status != Match.Status.FINISHED ||
        match?.prediction?.hasPerfectScore == true
    ) {
        Spacer(modifier = Modifier.size(28.dp))
    } else {
        val text =
            buildAnnotatedString {
                // For a home score of 2 and an away score of 1 this is "2 - 1". It is either
                // appended as is or used as the argument of a score template.
                val score = "${match?.homeTeamScore} - ${match?.awayTeamScore}"
                // Penalties take precedence over extra time, so a match with both gets only the
                // penalties form. That form is the base score, then a space and the shoot-out
                // string in the smaller XS2 font size.
                if (match?.hasPenalties == true) {
                    // append the base score
                    append(score)

                    // smaller font size for the penalties part
                    withStyle(
                        style =
                            SpanStyle(
                                fontSize = Theme.typography.XS2.fontSize,
                            ),
                    ) {
                        // include a space
                        append(" ")
                        // build penalties string
                        val penalties = "${match.homeTeamPenScore} - ${match.awayTeamPenScore}"
                        append(stringResource(R.string.gh_predictor_match_score_penalties, penalties))
                    }
                } else {
                    // Without penalties, the score is the format argument of either the extra-time
                    // or the full-time string. The choice comes from hasExtraTime, and null counts
                    // as no extra time.
                    val template =
                        stringResource(
                            if (match?.hasExtraTime == true) {
                                R.string.gh_predictor_match_score_aet
                            } else {
                                R.string.gh_predictor_match_score_ft
                            },
                            score,
                        )
                    append(template)
                }
            }
        Text(
            modifier =
                Modifier.padding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 12.dp,
                ),
            text = text,
            style =
                Theme.typography.XSM.copy(
                    color = Theme.colors.neutral.text04,
                ),
        )
    }
}

/**
 * The points line appears only when the match is finished and a prediction exists; otherwise a 28
 * dp spacer keeps the gap.
 */
@Composable
private fun MatchPoints(
    match: CardMatch?,
) {
    if (match?.status == Match.Status.FINISHED && match.prediction != null) {
        // The prediction is known to be non-null here, so the 0 default applies only when points
        // itself is null.
        val points = match.prediction?.points ?: 0
        Text(
            modifier =
                Modifier
                    .padding(
                        start = 0.dp,
                        top = 12.dp,
                        end = 0.dp,
                        bottom = 8.dp,
                    ),
            text =
                "${if (points > 0) "+" else ""}$points" +
                    " ${
                        LocalResources.current.getQuantityString(
                            R.plurals.gh_predictor_pts,
                            points,
                        )
                    }",
            style =
                Theme.typography.XSM.copy(
                    color = Theme.colors.neutral.text01,
                ),
        )
    } else {
        Spacer(modifier = Modifier.size(28.dp))
    }
}

/**
 * A null score gives a transparent box with an interaction-coloured border and a plus image. A
 * number gives an elevated background, a ui03 border and the value in XL2B type.
 */
@Composable
private fun ScoreInput(score: Int? = null) {
    val colors = Theme.colors
    // Any non-null score, including 0, gets the filled background.
    val backgroundColor = score?.let { colors.elevation.elevation01 } ?: Color.Transparent
    val strokeColor = if (score != null) colors.neutral.ui03 else colors.base.interaction
    Box(
        modifier =
            Modifier
                .size(52.dp)
                .background(
                    color = backgroundColor,
                    shape = Theme.shapes.m,
                ).border(
                    width = 2.dp,
                    color = strokeColor,
                    shape = Theme.shapes.m,
                ),
        contentAlignment = Alignment.Center,
    ) {
        if (score == null) {
            Image(
                painter = painterResource(R.drawable.gh_predictor_card_plus),
                contentDescription = null,
            )
        } else {
            Text(
                text = "$score",
                style = Theme.typography.XL2B,
            )
        }
    }
}

@Composable
private fun BoosterUsed(
    booster: Boolean?,
    label: String,
) {
    // Both null and false render nothing, not even a spacer.
    if (booster == true) {
        val backgroundColor = Theme.colors.custom().booster
        Box(
            modifier =
                Modifier.background(
                    color = backgroundColor,
                    shape = RectangleShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The themed booster drawable is cropped over the plain booster background colour and
            // sized to the Row's content.
            RenderResource(themeDrawables().bgBooster) { resId ->
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Row(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 12.dp,
                            bottom = 8.dp,
                        ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Giving the text weight 1 lets it take the remaining width, so the 24 dp circle
                // stays at the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text =
                        stringResource(
                            R.string.gh_predictor_match_booster_played,
                            label,
                        ),
                    style =
                        Theme.typography.XSB.copy(
                            color = Theme.colors.custom().boosterCompl,
                        ),
                )
                // The circle uses boosterCompl with the icon tinted in booster, which swaps the
                // strip's background and text colours.
                Box(
                    modifier =
                        Modifier
                            .size(24.dp)
                            .background(
                                color = Theme.colors.custom().boosterCompl,
                                shape = CircleShape,
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.gh_predictor_card_booster),
                        contentDescription = null,
                        modifier = Modifier.size(width = 8.5.dp, height = 14.dp),
                        tint = Theme.colors.custom().booster,
                    )
                }
            }
        }
    }
}
