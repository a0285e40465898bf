/*
 * Draws a card with a sponsor logo and an optional title of up to two lines. The title sits over
 * the card's lower edge or below the card, depending on the live flag. A caller-owned visible
 * state drives hiding: when it turns false, a LaunchedEffect fades the title out and slides the
 * logo down by the title's last measured height. SponsoredTitle writes that height into a shared
 * offset state through onSizeChanged. The animatables and offset state are remembered in
 * CardSponsoredComponent and passed down, so the title must be measured before the hide animation
 * reads the offset. When visible returns to true, both values jump back at once.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.misc.LiveNowBadge
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.launch

@Composable
fun CardSponsoredComponent(
    modifier: Modifier,
    title: CharSequence,
    label: String?,
    isSelected: Boolean = false,
    isLive: Boolean = false,
    visible: MutableState<Boolean> = mutableStateOf(true),
    card: @Composable () -> Unit,
    onClick: () -> Unit,
    onLogoClick: () -> Unit = {},
) {
    val mainContainerSpacing = UefaTheme.sizes.spacing.l
    // Stays 0.dp until SponsoredTitle has been laid out, so hiding before the first measure leaves
    // the logo where it is.
    val offsetState = remember { mutableStateOf(0.dp) }
    val offsetAnimatable = remember { Animatable(0.dp, Dp.VectorConverter) }
    val alphaAnimatable = remember { Animatable(1f) }

    // Hiding fades the title out and slides the logo down by the title's height; showing resets the offset.
    LaunchedEffect(key1 = visible.value) {
        if (!visible.value) {
            // Fade and slide run as sibling coroutines, so they advance together over the same 300
            // ms linear curve. A new visible value cancels this effect and both children.
            launch {
                alphaAnimatable.animateTo(0f, animationSpec = tween(300, easing = LinearEasing))
            }
            launch {
                // The target is read once, when the animation starts. For example, a title
                // measured at 48.dp moves the logo 48.dp down over 300 ms.
                offsetAnimatable.animateTo(offsetState.value, animationSpec = tween(300, easing = LinearEasing))
            }
        } else {
            // Snapping rather than animating means reshown content appears at full opacity and in
            // place at once.
            offsetAnimatable.snapTo(0.dp)
            alphaAnimatable.snapTo(1f)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(size = UefaTheme.sizes.roundCorners.m)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.BottomStart,
        ) {
            // The card is drawn first, so the logo column, aligned BottomStart, stacks on top of
            // its lower edge.
            card()
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = mainContainerSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                sponsorLogo(
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .then(if (!visible.value) Modifier.offset(x = 0.dp, y = offsetAnimatable.value) else Modifier),
                    logoUrl = label,
                    onClick = onLogoClick,
                )
                // The title is drawn over the card here, otherwise below it.
                if (isLive && title.isNotEmpty()) SponsoredTitle(
                    title = title,
                    visible = visible,
                    offsetState = offsetState,
                    isSelected = isLive,
                    isLive = isSelected,
                    alphaAnimatable = alphaAnimatable,
                    onClick = onClick,
                )
            }
        }
        // For a given isLive, only one of the two title placements is composed, so offsetState has
        // a single writer at a time.
        if (!isLive && title.isNotEmpty()) SponsoredTitle(
            title = title,
            visible = visible,
            offsetState = offsetState,
            isSelected = isLive,
            isLive = isSelected,
            alphaAnimatable = alphaAnimatable,
            onClick = onClick,
        )
    }
}

@Composable
fun SponsoredTitle(
    title: CharSequence,
    visible: MutableState<Boolean>,
    offsetState: MutableState<Dp>,
    isSelected: Boolean,
    isLive: Boolean,
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    onClick: () -> Unit,
) {
    val textSpacingVertical = UefaTheme.sizes.spacing.l
    val marginBottom = UefaTheme.sizes.spacing.l
    val density = LocalDensity.current
    // Clearing semantics keeps the title text from being exposed to accessibility services as its
    // own node.
    var modifier = Modifier.fillMaxWidth().wrapContentHeight().clearAndSetSemantics { }
    // Background and padding are added only when isSelected is false. Because they come before
    // onSizeChanged, the padding counts toward the measured height and so toward the logo's slide
    // distance.
    if (isSelected.not()) {
        modifier = modifier.background(color = UefaTheme.colors.elevation.elevation01, shape = RectangleShape)
            .padding(
                start = textSpacingVertical,
                top = textSpacingVertical,
                end = textSpacingVertical,
                bottom = marginBottom,
            )
    }
    // Alpha is applied only while hidden. Otherwise the title draws fully opaque whatever value
    // the animatable holds.
    if (!visible.value) {
        modifier = modifier.alpha(alphaAnimatable.value)
    }
    // Placed last, onSizeChanged measures the padded, backgrounded box, and clickable covers that
    // whole area.
    modifier = modifier
        // Keeps the measured title height as the distance the logo slides when the title is hidden.
        .onSizeChanged { offsetState.value = with(density) { it.height.toDp() } }
        .clickable { onClick() }
    Column(
        modifier = modifier,
    ) {
        if (isLive) {
            LiveNowBadge(
                modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.s),
                count = R.string.core_lib_sponsored_card_live_now,
            )
        }
        Text(
            text = "$title".toString(),
            color = UefaTheme.colors.neutral.text01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = UefaTheme.typography.m_130_SystemSemi,
        )
    }
}
