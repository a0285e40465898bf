/*
 * Draws a countdown card with a background image, a watch image, a title, an optional subtitle and
 * a days, hours, minutes and seconds row. The card fades in or out above caller content.
 * animatedCountdownCard collects the model's countdownFlow in a lifecycle-aware way. It shows
 * hublotCard only while the latest value is non-null and not finished. hublotCard measures the
 * widest digit once and passes that width to every countdownUnit, so every AnimatedCounter shares
 * one digit width. A divider sits between days and hours, and timeSeparator colons sit between the
 * other units.
 */
package com.bradara.feature.homefeed.ui

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.counter.AnimatedCounter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.HublotCardModel
import com.bradara.feature.homefeed.ui.models.HublotCountdownData

/**
 * Stacks the colon above an invisible verticalBar. The bar adds a label-style line under the
 * colon, so with the parent Row aligned to Bottom the colon stays level with the counters rather
 * than with the labels.
 */
@Composable
fun timeSeparator() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs2),
            text = ":",
            color = UefaTheme.colors.neutral.ui03,
            style = UefaTheme.typography.xs_130_SystemSemi
        )
        verticalBar()
    }
}

/**
 * Pairs one AnimatedCounter with its uppercased unit label. digitWidth is a dp amount given as a
 * plain Float.
 */
@Composable
fun countdownUnit(
    value: String,
    @StringRes unitLabel: Int,
    digitWidth: Float
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text colour is passed as its ARGB Int widened to Long.
        AnimatedCounter(
            digitWidth,
            value,
            UefaTheme.colors.neutral.text01.toArgb().toLong(),
            UefaTheme.typography.xl2_110_SystemBold
        )
        Text(
            text = stringResource(unitLabel).uppercase(),
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_130_System
        )
    }
}

/**
 * The Row aligns its children to Bottom, and the bottom padding of spacing.m lifts this 16dp line
 * off the label line.
 */
@Composable
fun divider() {
    VerticalDivider(
        modifier = Modifier
            .padding(
                start = UefaTheme.sizes.spacing.s,
                end = UefaTheme.sizes.spacing.s,
                bottom = UefaTheme.sizes.spacing.m
            )
            .height(16.dp),
        thickness = 1.dp,
        color = UefaTheme.colors.neutral.ui03
    )
}

@Composable
fun hublotCard(
    modifier: Modifier,
    model: HublotCardModel,
    data: HublotCountdownData
) {
    // Used only to turn measured pixel widths into dp.
    val density = LocalDensity.current
    val textStyle: TextStyle = UefaTheme.typography.xl2_110_SystemBold
    val textMeasurer = rememberTextMeasurer()
    // Widest rendered digit, so the counters keep a fixed width while ticking
    val digitWidth = remember {
        // remember has no keys, so this runs once while the card stays in composition. It does not
        // run again if density or textStyle changes.
        val digits = IntRange(0, 9)
        var maxWidthDp = 0.dp
        digits.forEach {
            val widthDp = with(density) {
                val measureResult = textMeasurer.measure(it.toString(), textStyle)
                measureResult.size.width.toDp()
            }
            // For example, at density 2 a "1" of 20px gives 10dp and a "0" of 28px gives 14dp, so
            // 14dp is kept.
            if (maxWidthDp < widthDp) {
                maxWidthDp = widthDp
            }
        }
        maxWidthDp
    }
    // The fixed 80dp height comes before fillMaxSize, so the card spans the available width but
    // stays 80dp tall.
    Box(
        modifier = modifier
            .height(80.dp)
            .fillMaxSize(1f)
    ) {
        // Drawn first so the Row paints over it. FillWidth with TopCenter alignment keeps the top
        // of the image, and any extra height falls past the bottom.
        Image(
            modifier = Modifier.fillMaxSize(1f),
            painter = rememberAsyncImagePainter(model = model.backgroundRes),
            contentScale = ContentScale.FillWidth,
            contentDescription = "",
            alignment = Alignment.TopCenter
        )

        Row(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.xl
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillHeight scales the watch to the Row's height, which is the card height minus
            // nothing, since only horizontal padding is set.
            Image(
                painter = rememberAsyncImagePainter(model = model.watchRes),
                contentScale = ContentScale.FillHeight,
                contentDescription = "",
                alignment = Alignment.CenterStart
            )
            Spacer(Modifier.width(UefaTheme.sizes.spacing.m))
            Column(
                modifier = Modifier.fillMaxSize(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Copied into a local val so the null checks below can smart-cast it.
                val matchDaySequenceNumber = model.matchDaySequenceNumber
                // Without a subtitle the title takes the larger s_150 style; with one it shrinks
                // to xs_130 semi-bold.
                Text(
                    text = stringResource(id = R.string.hublot_title).uppercase(),
                    color = UefaTheme.colors.neutral.text02,
                    style = if (matchDaySequenceNumber == null) {
                        UefaTheme.typography.s_150_System
                    } else {
                        UefaTheme.typography.xs_130_SystemSemi
                    }
                )
                if (matchDaySequenceNumber != null) {
                    Text(
                        text = stringResource(
                            id = R.string.hublot_subtitle,
                            matchDaySequenceNumber
                        ),
                        color = UefaTheme.colors.neutral.text01,
                        style = UefaTheme.typography.s_150_System
                    )
                }

                // Bottom alignment lines up the columns, the divider and the separators by their
                // lower edges.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Every unit gets the same digitWidth, so a change such as "19" to "20" does
                    // not change the row width.
                    countdownUnit(
                        data.days,
                        R.string.label_days,
                        digitWidth.value
                    )
                    divider()
                    countdownUnit(
                        data.hours,
                        R.string.label_short_hours,
                        digitWidth.value
                    )
                    timeSeparator()
                    countdownUnit(
                        data.minutes,
                        R.string.label_short_minutes,
                        digitWidth.value
                    )
                    timeSeparator()
                    countdownUnit(
                        data.seconds,
                        R.string.label_short_seconds,
                        digitWidth.value
                    )
                }
            }
        }
    }
}

/**
 * The content lambda is always drawn below the card, even when model is null or the countdown is
 * hidden.
 */
@Composable
fun animatedCountdownCard(
    modifier: Modifier,
    model: HublotCardModel?,
    content: @Composable () -> Unit
) {
    Column {
        if (model != null) {
            // Holds the latest countdown value. It may be null, which is why every read below uses
            // safe calls.
            val state = model.countdownFlow.collectAsStateWithLifecycle()
            AnimatedVisibility(
                visible = state.value?.finished == false,
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300))
            ) {
                // During the fade-out after finished turns true, the last data is still drawn. If
                // the value becomes null, the fading area is empty.
                state.value?.let { data ->
                    hublotCard(
                        modifier = modifier,
                        model = model,
                        data = data
                    )
                }
            }
        }
        content()
    }
}

/**
 * Transparent text, so it takes up one line of height in the xs_130 style but shows nothing.
 */
@Composable
fun verticalBar() {
    Text(
        text = "I",
        color = Color.Transparent,
        style = UefaTheme.typography.xs_130_System
    )
}
