/*
 * Renders the live-match footer pieces for the vertical match unit. LiveMinuteFooter fills three
 * slots of MatchUnitVerticalFooter: the minute, a play-state row, and GoalOrLiveAnimation in its
 * footer slot. That chooser shows either AnimatedGoalComponent, a label that blinks for a set time
 * before handing over to LiveAnimation, or LiveAnimation straight away. PlayStateFooter is a
 * separate tinted pill of icon and text.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.LiveAnimation
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalFooter
import kotlinx.coroutines.delay

@Composable
internal fun LiveMinuteFooter(
    isLive: Boolean,
    minute: String,
    isEnabled: Boolean,
    translations: MatchItemTranslations?
) {
    // FooterGoalPlayState gets isEnabled, not isLive, as its isLive argument, and it gets no click
    // handler; isLive only steers the footer slot.
    MatchUnitVerticalFooter(
        topContent = { FooterMatchMinute(minute) },
        bottomContent = {
            FooterGoalPlayState(
                isLive = isEnabled,
                onClick = null,
                translations = translations
            )
        },
        footer = {
            GoalOrLiveAnimation(
                isLive = isLive,
                translations = translations
            )
        }
    )
}

@Composable
internal fun GoalOrLiveAnimation(isLive: Boolean, translations: MatchItemTranslations?) {
    // A true isLive selects the blinking goal label, and false goes straight to LiveAnimation.
    if (isLive) {
        AnimatedGoalComponent(
            modifier = Modifier.fillMaxSize(),
            translations = translations
        )
    } else {
        LiveAnimation()
    }
}

/**
 * Shows a blinking goal label for [durationMillis], then switches to the live animation.
 */
@Composable
internal fun AnimatedGoalComponent(
    modifier: Modifier = Modifier,
    translations: MatchItemTranslations?,
    durationMillis: Long = 4000L
) {
    // This is remembered, so once the timer clears it the label stays hidden for the rest of this
    // composition; leaving and re-entering composition shows it again.
    var isTextVisible by remember { mutableStateOf(true) }

    val infiniteTransition = rememberInfiniteTransition()
    // Alpha runs linearly from 1 to 0 over 800 ms, then jumps back to 1. With the default 4000 ms
    // the label fades out five times, reaching alpha 0.5 at 400 ms into each cycle.
    val infiniteAnimation by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 800,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // The effect is keyed on isTextVisible. The first run waits durationMillis and hides the
    // label; the key change then restarts the effect, and its second write of false changes
    // nothing.
    LaunchedEffect(isTextVisible) {
        delay(durationMillis)
        isTextVisible = false
    }

    if (isTextVisible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's modifier lands on the Text, not the Row. The text falls back to the
            // string resource when translations or its goal is null.
            Text(
                modifier = modifier.wrapContentWidth(),
                text = translations?.goal
                    ?: stringResource(id = R.string.core_lib_match_card_live_goal),
                color = UefaTheme.colors.brand.live.copy(alpha = infiniteAnimation),
                style = UefaTheme.typography.xs2_110_SystemSemi,
                textAlign = TextAlign.Center,
            )
        }
    } else {
        LiveAnimation()
    }
}

@Composable
internal fun PlayStateFooter(text: String) {
    val shape = RoundedCornerShape(size = UefaTheme.sizes.roundCorners.xl3)
    // clip comes before background, so the 10% live tint takes the rounded shape; the end padding
    // comes after it, so the 6 dp sits inside the pill.
    Row(
        modifier = Modifier
            .clip(shape)
            .background(UefaTheme.colors.brand.live.copy(alpha = 0.1f))
            .padding(end = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // contentDescription is null, so accessibility services treat the icon as decorative and
        // only the text is announced.
        Image(
            painter = painterResource(R.drawable.ic_play_state),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.brand.live)
        )

        Text(
            modifier = Modifier
                .wrapContentWidth()
                .padding(bottom = 1.dp),
            text = text,
            color = UefaTheme.colors.brand.live,
            style = UefaTheme.typography.xs2_110_SystemSemi,
            textAlign = TextAlign.Center
        )
    }
}
