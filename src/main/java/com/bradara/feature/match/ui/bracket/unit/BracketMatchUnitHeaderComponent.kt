/*
 * Renders the header of a bracket match unit, choosing one of three layouts from the concrete type
 * of the footer data passed in. MatchUnitHeader dispatches pre-match footers to
 * PreHeaderComponent, live and penalty footers to LiveHeaderComponent, and finished or highlight
 * footers to PostHeaderComponent. The pre and post layouts share HeaderTextColumn inside a
 * ConstraintLayout, where the text fills the width before a trailing slot. That slot is composed
 * in every branch, at zero size when empty, so the text's end constraint can always resolve.
 * LiveHeaderComponent runs a timed sequence that briefly swaps its live animation for a blinking
 * goal label when isLiveGoal turns true.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.LiveAnimation
import kotlinx.coroutines.delay

/**
 * Blinks the live-goal string by fading its colour from full opacity to transparent over 800 ms,
 * then jumping back to full with Restart rather than reversing. With linear easing, 400 ms into a
 * cycle the alpha is 0.5.
 */
@Composable
internal fun LiveGoalLabel() {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Reading alpha through the delegate subscribes this composable to every animation frame, so
    // the Text below recomposes with the new colour each frame.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "",
    )
    // Only the alpha channel of the brand live colour is replaced, so the hue stays the same while
    // it fades.
    Text(
        text = stringResource(id = R.string.core_lib_match_card_live_goal),
        modifier = Modifier,
        color = UefaTheme.colors.brand.live.copy(alpha = alpha),
        style = UefaTheme.typography.xs2_110_SystemSemi,
        textAlign = TextAlign.Start,
    )
}


/**
 * Picks the header layout from the footer data's runtime type. The title and subtitle builders are
 * resolved to strings here for the post layout, but passed unresolved to the pre and live layouts,
 * which resolve them themselves.
 */
@Composable
internal fun MatchUnitHeader(
    headerTitle: ComposeStringBuilder,
    headerSubtitle: ComposeStringBuilder,
    footerData: BaseMatchUnitFooterData,
    isLiveGoal: Boolean,
) {
    // A footer type not listed here falls into the empty else branch, so the unit then shows no
    // header at all.
    when (footerData) {
        is UpcomingFooterData, is LineupsFooterData, is LiveUpdatesFooterData -> PreHeaderComponent(
            footerData,
            headerTitle,
            headerSubtitle
        )
        is LiveFooterData, is PenaltiesFooterData -> LiveHeaderComponent(
            isLiveGoal,
            headerSubtitle,
            headerTitle
        )
        is MatchStatusFooterData, is ResultPenaltiesFooterData -> {
            // Finished results, including results after penalties, get no trailing icon, so the
            // text spans the full width.
            PostHeaderComponent(
                Modifier.fillMaxWidth(),
                headerTitle.resolveComposable(),
                headerSubtitle.resolveComposable(),
                false
            )
        }
        is WatchHighlightsFooterData -> {
            // Only the highlights footer shows the play icon beside the text.
            PostHeaderComponent(
                Modifier.fillMaxWidth(),
                headerTitle.resolveComposable(),
                headerSubtitle.resolveComposable(),
                true
            )
        }
        else -> { }
    }
}

/**
 * Lays out a top spacer, then a row with the live indicator or goal label on the left and the
 * title right-aligned, then an optional description. The bottom spacing depends on whether the
 * description is present.
 */
@Composable
internal fun LiveHeaderComponent(
    isLiveGoal: Boolean,
    description: ComposeStringBuilder?,
    title: ComposeStringBuilder
) {
    // Stays false except during the goal-label window. It is remembered per call site, so each
    // header keeps its own flag across recompositions.
    var isForced: Boolean by remember { mutableStateOf(value = false) }
    // Keyed on isLiveGoal, so the sequence runs once each time isLiveGoal turns true and stays that
    // way; it does not restart while isLiveGoal remains true. If isLiveGoal turns false, the
    // effect restarts and isForced goes back to false.
    LaunchedEffect(isLiveGoal) {
        if (isLiveGoal) {
            // Timeline after isLiveGoal turns true: nothing changes for the first 1000 ms, the
            // goal label shows from 1000 ms, and the animation returns at 4000 ms when the flag is
            // cleared below.
            delay(1000)
            isForced = true
            delay(3000)
        }
        // Also reached straight away when the effect starts with isLiveGoal false, which clears
        // any label left from an earlier sequence whose coroutine was cancelled mid-delay.
        isForced = false
    }
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
    ) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // While the flag is false the pulsing live animation is shown with a 4 dp start inset;
            // during the forced window the fading goal label takes its place.
            if (isForced.not()) {
                LiveAnimation(values = PaddingValues(start = 4.dp))
            } else {
                LiveGoalLabel()
            }

            // weight(1f) gives the title all the row width left after the indicator or label, and
            // End alignment pushes its text to the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = title.resolveComposable(),
                color = UefaTheme.colors.brand.live,
                style = UefaTheme.typography.xs2_110_SystemSemi,
                textAlign = TextAlign.End,
            )
        }
        // With a description, xs spacing surrounds it. Without one, an m spacer closes the column,
        // matching the m spacer at the top.
        if (description != null) {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = description.resolveComposable(),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
        } else {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        }
    }
}

/**
 * The title's end is linked to iconRef, so iconRef must be constrained in every branch. That is
 * why a zero-size Box stands in when no icon is wanted.
 */
@Composable
internal fun PostHeaderComponent(
    modifier: Modifier,
    title: String,
    subTitle: String,
    showIcon: Boolean,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // The two references tie the text column and the trailing slot to each other's edges.
        val titleRef = createRef()
        val iconRef = createRef()

        HeaderTextColumn(
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // Linking to the slot's start rather than the parent's end keeps long titles from
                // running under the icon; they are ellipsized before it.
                end.linkTo(iconRef.start)
                // fillToConstraints gives the column all the width between the parent start and
                // the icon.
                width = Dimension.fillToConstraints
            },
            title = title,
            subTitle = subTitle,
        )

        if (showIcon) {
            Icon(
                modifier = Modifier.constrainAs(iconRef) {
                    start.linkTo(titleRef.end)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    // A fixed 16 dp icon leaves the text the parent width minus 16 dp.
                    width = Dimension.value(16.dp)
                    height = Dimension.value(16.dp)
                },
                painter = painterResource(id = R.drawable.av_play_circle_negative),
                contentDescription = null,
                tint = UefaTheme.colors.neutral.text01,
            )
        } else {
            // A 0 dp slot pinned to the parent end makes the title's end constraint fall at the
            // parent end, so the text gets the full width.
            Box(
                modifier = Modifier.constrainAs(iconRef) {
                    start.linkTo(titleRef.end)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.value(0.dp)
                    height = Dimension.value(0.dp)
                },
            )
        }
    }
}

/**
 * Same text-plus-trailing-slot layout as the post header, but the slot content depends on the
 * footer type and the builders are resolved here.
 */
@Composable
internal fun PreHeaderComponent(
    footerData: BaseMatchUnitFooterData,
    title: ComposeStringBuilder,
    subTitle: ComposeStringBuilder
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        val titleRef = createRef()
        val iconRef = createRef()

        HeaderTextColumn(
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(iconRef.start)
                // Shrinks the column to the space between the parent start and whatever slot the
                // when below composes.
                width = Dimension.fillToConstraints
            },
            subTitle = subTitle.resolveComposable(),
            title = title.resolveComposable(),
        )

        // Lineups show a bare 12 dp live indicator, and live updates show the same indicator on a
        // 20 dp rounded tile. Other types, such as upcoming, get an empty 0 dp slot.
        when (footerData) {
            is LineupsFooterData -> {
                LiveIndicator(
                    modifier = Modifier.constrainAs(iconRef) {
                        start.linkTo(titleRef.end)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        width = Dimension.value(12.dp)
                        height = Dimension.value(12.dp)
                    },
                )
            }
            is LiveUpdatesFooterData -> {
                // background is applied before padding, so the tile colour covers the full 20 dp.
                // The 3 dp padding leaves 14 dp inside, where the 12 dp indicator sits centred.
                Box(
                    modifier = Modifier
                        .constrainAs(iconRef) {
                            start.linkTo(titleRef.end)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            width = Dimension.value(20.dp)
                            height = Dimension.value(20.dp)
                        }
                        .background(
                            color = UefaTheme.colors.elevation.background,
                            shape = RoundedCornerShape(2.dp),
                        )
                        .padding(3.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    LiveIndicator(
                        modifier = Modifier.size(12.dp),
                    )
                }
            }
            else -> {
                Box(
                    modifier = Modifier.constrainAs(iconRef) {
                        start.linkTo(titleRef.end)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        width = Dimension.value(0.dp)
                        height = Dimension.value(0.dp)
                    }
                )
            }
        }
    }
}

/**
 * Stacks a single-line title and an optional single-line subtitle. Both are ellipsized when they
 * exceed the width given by the caller's constraints.
 */
@Composable
internal fun HeaderTextColumn(
    modifier: Modifier,
    title: String,
    subTitle: String?,
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A null, empty or whitespace-only subtitle adds no row, so the column then holds just the
        // title line.
        if (!subTitle.isNullOrBlank()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = subTitle,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
