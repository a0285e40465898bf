/*
 * Draws the score area of a horizontal match unit in Compose, in two sizes, M and L.
 * MatchScoreContent picks a layout from the subtype of the score data and passes it to
 * ScoreRowWithRedCards. That row centers a score slot between spacers (M) or optional red-card
 * markers (L). Every box variant sits in ScoreContainerBox, a rounded box whose width and height
 * depend only on the match size, and text is drawn through AutoDownscaleText, mostly via
 * ScoreText. Colors come from scoreCardColor and scoreBackgroundColor, which take theme colors and
 * override their alpha.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.NoScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.feature.match.ui.match.matchunit.RedCardComponentOrEmptySpace

/**
 * Draws a score box whose text shrinks as ratio moves from 0 to 1. The background is animated with
 * animateColorAsState toward the theme's tertiary brand color, so a theme change fades instead of
 * jumping. The caller's modifier goes to the text, while the box itself gets a bare Modifier.
 */
@Composable
fun AnimatedScoreBox(
    modifier: Modifier,
    ratio: Float,
    matchSize: MatchSize
) {
    val color by animateColorAsState(
        targetValue = UefaTheme.colors.brand.tertiary01,
        label = ""
    )
    // M uses the large bold style and L the extra-large one; this is the base size before the
    // ratio scaling below.
    val defaultTextStyle = when (matchSize) {
        MatchSize.M -> UefaTheme.typography.l_110_SystemBold
        MatchSize.L -> UefaTheme.typography.xl_110_SystemBold
    }
    ScoreContainerBox(
        modifier = Modifier,
        color = color,
        matchSize = matchSize,
    ) {
        // The font scales down as the ratio grows
        val invertedRatio = 1 - ratio
        // Font size and line height are both multiplied by invertedRatio*0.25+0.75. The text
        // therefore stays between 100% of the base (ratio 0) and 75% (ratio 1). For ratio 0.4 the
        // factor is 0.6*0.25+0.75 = 0.9. A ratio outside 0..1 pushes the size past that range.
        val newTextStyle = defaultTextStyle.copy(
            fontSize = defaultTextStyle.fontSize*(invertedRatio*0.25+0.75),
            lineHeight = defaultTextStyle.lineHeight*(invertedRatio*0.25+0.75)

        )
        // ScoreText gets the style computed in this composition, so a new ratio takes effect at
        // once.
        ScoreText(
            modifier = modifier,
            color = scoreCardColor(),
            homeScore = 0,
            awayScore = 0,
            style = newTextStyle
        )
    }
}

/**
 * Draws the score on the opaque score background in a caller-supplied style. As in
 * AnimatedScoreBox, the modifier applies to the text, not to the box.
 */
@Composable
fun ScoreTextBox(
    modifier: Modifier,
    homeScore: Int,
    awayScore: Int,
    scoreTextStyle: TextStyle,
    matchSize: MatchSize
) {
    ScoreContainerBox(
        modifier = Modifier,
        color = scoreBackgroundColor(),
        matchSize = matchSize
    ) {
        ScoreText(
            modifier = modifier,
            color = scoreCardColor(),
            homeScore = homeScore,
            awayScore = awayScore,
            style = scoreTextStyle
        )
    }
}

/**
 * Chooses the score layout from the concrete subtype of data. NoScoreData draws nothing at all,
 * not even an empty box. No branch passes red-card counts, so ScoreRowWithRedCards never shows red
 * cards when called from here.
 */
@Composable
fun MatchScoreContent(
    modifier: Modifier,
    data: GenericMatchUnitScoreData,
    matchSize: MatchSize,
    isLiveMatchTime: Boolean
) {
    when (data) {
        is LiveMatchScoreData -> {
            // Only the live case adds top padding of spacing.xs2 on top of the caller's modifier.
            ScoreRowWithRedCards(
                modifier = modifier.padding(
                    top = UefaTheme.sizes.spacing.xs2
                ),
                matchSize = matchSize
            ) { scoreModifier ->
                if (data.isLiveMatchDescriptionInSameLine || isLiveMatchTime) {
                    // Draws the nested matchScore through this same function and passes
                    // isLiveMatchTime down, so the look follows that inner data's subtype.
                    MatchScoreContent(
                        modifier = scoreModifier,
                        data = data.matchScore,
                        matchSize = matchSize,
                        isLiveMatchTime = isLiveMatchTime
                    )
                } else {
                    // Otherwise shows a dimmed box, with the background at 0.6 alpha and the text
                    // at 0.7 alpha.
                    SmallScoreBox(
                        modifier = scoreModifier,
                        homeScore = 0,
                        awayScore = 0,
                        colorAlpha = 0.6f,
                        textAlpha = 0.7f,
                        matchSize = matchSize,
                        textStyle = when (matchSize) {
                            MatchSize.M -> UefaTheme.typography.l_110_SystemBold
                            MatchSize.L -> UefaTheme.typography.xl_110_SystemBold
                        }
                    )
                }
            }
        }

        is UpcomingMatchScoreData -> {
            // Upcoming data still carries numeric scores in data.data and draws them with the same
            // size-dependent bold style as a result.
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize,
            ) { scoreModifier ->
                ScoreText(
                    modifier = scoreModifier,
                    color = scoreCardColor(),
                    homeScore = data.data.homeScore,
                    awayScore = data.data.awayScore,
                    style = when (matchSize) {
                        MatchSize.M -> UefaTheme.typography.l_110_SystemBold
                        MatchSize.L -> UefaTheme.typography.xl_110_SystemBold
                    }
                )
            }
        }

        is ResultMatchScoreData -> {
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize,
            ) { scoreModifier ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With penalties, the column stacks two lines in the extra-large style
                    // whatever the size: the regular score dimmed to 0.4 alpha above, and the
                    // shoot-out score at full alpha below. A missing penalty value prints as "-",
                    // so home 4 and away null give "4 - -". Neither of these texts receives
                    // scoreModifier.
                    if (data.isPenalty) {
                        AutoDownscaleText(
                            text = "${data.data.homeScore} - ${data.data.awayScore}",
                            color = scoreCardColor(0.4f),
                            style = UefaTheme.typography.xl_110_SystemBold,
                            maxLines = 1
                        )
                        AutoDownscaleText(
                            text = "${data.data.penaltyHomeScore?.toString() ?: "-"} - ${data.data.penaltyAwayScore?.toString() ?: "-"}",
                            color = scoreCardColor(),
                            style = UefaTheme.typography.xl_110_SystemBold,
                            maxLines = 1
                        )
                    } else
                        ScoreText(
                            modifier = scoreModifier,
                            color = scoreCardColor(),
                            homeScore = data.data.homeScore,
                            awayScore = data.data.awayScore,
                            style = when (matchSize) {
                                MatchSize.M -> UefaTheme.typography.l_110_SystemBold
                                MatchSize.L -> UefaTheme.typography.xl_110_SystemBold
                            }
                        )
                }
            }
        }

        is SuspendedMatchScoreData -> {
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize,
            ) { scoreModifier ->
                ScoreText(
                    modifier = scoreModifier,
                    color = scoreCardColor(),
                    homeScore = data.data.homeScore,
                    awayScore = data.data.awayScore,
                    style = when (matchSize) {
                        MatchSize.M -> UefaTheme.typography.l_110_SystemBold
                        MatchSize.L -> UefaTheme.typography.xl_110_SystemBold
                    }
                )
            }
        }

        is NoScoreMatchScoreData -> {
            // A transparent box of normal size keeps the row's width and height when there is no
            // score to show.
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize,
            ) {
                EmptyScoreBox(matchSize)
            }
        }

        is NoScoreData -> Unit
    }
}

/**
 * Reserves the space of a score box without drawing anything in it.
 */
@Composable
fun EmptyScoreBox(
    matchSize: MatchSize
) {
    ScoreContainerBox(
        modifier = Modifier,
        color = Color.Transparent,
        matchSize = matchSize
    ) {}
}

/**
 * Stacks the home score, a short divider bar and the away score vertically on a transparent box,
 * instead of the single "home - away" line.
 */
@Composable
fun PlaceholderScoreBox(
    modifier: Modifier,
    homeScore: Int,
    awayScore: Int,
    matchSize: MatchSize
) {
    ScoreContainerBox(
        modifier = modifier,
        color = Color.Transparent,
        matchSize = matchSize
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AutoDownscaleText(text = homeScore.toString(),
                color = scoreCardColor(),
                style = when (matchSize) {
                    MatchSize.M -> UefaTheme.typography.l_110_SystemSemiBold
                    MatchSize.L -> UefaTheme.typography.xl_110_SystemSemiBold
                },
            )
            // The divider is 30x2 dp for L and 22x1 dp for M. The clip comes before the
            // background, so its corners are rounded.
            Box(
                modifier = modifier
                    .size(
                        width = if (matchSize == MatchSize.L) 30.dp else 22.dp,
                        height = if (matchSize == MatchSize.L) 2.dp else 1.dp,
                    )
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs))
                    .background(scoreCardColor(), RectangleShape)
            )
            AutoDownscaleText(
                text = awayScore.toString(),
                color = scoreCardColor(),
                style = when (matchSize) {
                    MatchSize.M -> UefaTheme.typography.l_110_SystemSemiBold
                    MatchSize.L -> UefaTheme.typography.xl_110_SystemSemiBold
                },
            )
        }
    }
}

/**
 * Wraps content in a centered box of fixed size: 96x44 dp for L and 58x32 dp for M. The sizes are
 * remembered per matchSize, so they are recalculated only when it changes.
 */
@Composable
fun ScoreContainerBox(
    modifier: Modifier,
    color: Color,
    matchSize: MatchSize,
    boxContent: @Composable () -> Unit
) {
    val boxWidth = remember(matchSize) {
        if (matchSize == MatchSize.L) 96.dp else 58.dp
    }
    val boxHeight = remember(matchSize) {
        if (matchSize == MatchSize.L) 44.dp else 32.dp
    }

    // Clipping comes before the background so the fill follows the rounded corners; swapping the
    // two would paint square corners.
    Box(
        modifier = modifier
            .width(boxWidth)
            .height(boxHeight)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs))
            .background(color, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        boxContent()
    }
}

/**
 * Lays out the score slot in a centered row. For M it adds a 6x8 dp spacer on each side. For L it
 * adds a red-card component before and after the slot, but only for non-null counts, with an 8 dp
 * gap between card and slot when spacedRedCards is true. No size gets both the spacers and the red
 * cards.
 */
@Composable
fun ScoreRowWithRedCards(
    modifier: Modifier,
    matchSize: MatchSize,
    homeRedCards: Int? = null,
    awayRedCards: Int? = null,
    spacedRedCards: Boolean = false,
    scoreContainer: @Composable (Modifier) -> Unit
) {
    val canDisplayRedCards = matchSize == MatchSize.L
    val canDisplayIndependentBox = matchSize == MatchSize.M
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (canDisplayIndependentBox) {
            Spacer(Modifier.size(width = 6.dp, height = 8.dp))
        }
        if (canDisplayRedCards) {
            homeRedCards?.let {
                RedCardComponentOrEmptySpace(homeRedCards)
                if (spacedRedCards) Spacer(Modifier.width(8.dp))
            }
        }
        // The slot lambda receives a modifier that fills the width and centers vertically in the
        // row; the lambda decides where to apply it.
        scoreContainer(Modifier.fillMaxWidth().align(Alignment.CenterVertically))
        if (canDisplayIndependentBox) {
            Spacer(Modifier.size(width = 6.dp, height = 8.dp))
        }
        if (canDisplayRedCards) {
            awayRedCards?.let {
                if (spacedRedCards) Spacer(Modifier.width(8.dp))
                RedCardComponentOrEmptySpace(awayRedCards)
            }
        }
    }
}

/**
 * Formats both scores as "home - away" on one line. String.format uses the default locale, so the
 * digits follow it, unlike the toString() calls elsewhere in this file.
 */
@Composable
fun ScoreText(
    modifier: Modifier,
    color: Color,
    homeScore: Int,
    awayScore: Int,
    style: TextStyle
) {
    AutoDownscaleText(
        modifier = modifier,
        text = "%d - %d".format(homeScore, awayScore),
        color = color,
        style = style,
        maxLines = 1,
    )
}

/**
 * Draws a score box whose background and text transparency are chosen by the caller, e.g. 0.6 and
 * 0.7 in the live case of MatchScoreContent.
 */
@Composable
fun SmallScoreBox(
    modifier: Modifier,
    homeScore: Int,
    awayScore: Int,
    colorAlpha: Float,
    textAlpha: Float,
    matchSize: MatchSize,
    textStyle: TextStyle
) {
    ScoreContainerBox(
        modifier = modifier,
        color = scoreBackgroundColor(colorAlpha),
        matchSize = matchSize,
    ) {
        ScoreText(
            modifier = modifier,
            color = scoreCardColor(textAlpha),
            homeScore = homeScore,
            awayScore = awayScore,
            style = textStyle
        )
    }
}

/**
 * Shows one line of free text, centered on a transparent box in the semibold style for the size.
 */
@Composable
fun LabelScoreBox(
    modifier: Modifier,
    label: String,
    matchSize: MatchSize
) {
    ScoreContainerBox(
        modifier = modifier,
        color = Color.Transparent,
        matchSize = matchSize,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AutoDownscaleText(
                text = label,
                color = scoreCardColor(),
                style = when (matchSize) {
                    MatchSize.M -> UefaTheme.typography.l_110_SystemSemiBold
                    MatchSize.L -> UefaTheme.typography.xl_110_SystemSemiBold
                },
            )
        }
    }
}

/**
 * Keeps the RGB of the theme's neutral text05 color and replaces its alpha with the argument. Any
 * alpha in the theme color is discarded, not multiplied, so scoreCardColor(0.4f) is that color at
 * exactly 40% opacity.
 */
@Composable
fun scoreCardColor(alpha: Float = 1f) =
    UefaTheme.colors.neutral.text05.let { Color(red = it.red, green = it.green, blue = it.blue, alpha = alpha) }

/**
 * Applies the same alpha override to the support05 color, which serves as the opaque or dimmed
 * score box background.
 */
@Composable
fun scoreBackgroundColor(alpha: Float = 1f) =
    UefaTheme.colors.support.support05.let { Color(red = it.red, green = it.green, blue = it.blue, alpha = alpha) }
