/*
 * Draws two clip banner chips: a live indicator styled from the theme's player live chip, and an
 * ad indicator built only from app resources. The live banner draws the themed drawable when the
 * theme has one and otherwise a text chip; only the live banner reads the theme. Both text chips
 * share the same padding and an 11sp bold, centred label with 14sp line height.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.common.resolveDrawableSource
import com.bradara.euro2016.R

/**
 * The clip's live banner. A themed drawable is drawn as a 40dp image; otherwise a text chip on the
 * player live chip's alert colour.
 */
@Composable
fun LiveActionBannerContent(
    theme: UiTheme.Theme,
    liveIcon: String?,
) {
    // All three values come from the theme's player live chip; the two colours are passed to the
    // Color constructor when drawn.
    val liveChip = theme.player.liveChip
    val drawableSource = liveChip.drawable
    val backgroundColor = liveChip.alertColor
    val liveChipTextColor = liveChip.textColor

    val defaultText = stringResource(id = R.string.storyteller_indicator_live)
    // A null, empty or whitespace-only liveIcon falls back to the default live string; any other
    // value is shown exactly as given.
    val chipText = liveIcon?.takeIf { it.isNotBlank() } ?: defaultText

    // A themed drawable takes precedence: when it is present, the chip text and both colours are
    // not drawn.
    if (drawableSource != null) {
        // The theme drawable is turned into the model that Coil's AsyncImage loads.
        val model = resolveDrawableSource(drawableSource)
        // ContentScale.None keeps the image at its own size instead of scaling it to fit the 40dp
        // bounds.
        AsyncImage(
            model = model,
            contentDescription = stringResource(id = R.string.storyteller_indicator_live),
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.None,
        )
    } else {
        // Background comes before padding in the modifier chain, so the alert colour fills the
        // padded area too; no shape is given, so the corners stay square, unlike the ad chip.
        Box(
            modifier =
            Modifier
                .wrapContentSize()
                .wrapContentHeight()
                .background(Color(backgroundColor))
                .padding(start = 5.5.dp, top = 0.5.dp, end = 5.5.dp, bottom = 1.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = chipText,
                modifier =
                Modifier
                    .wrapContentSize()
                    .wrapContentHeight(),
                style =
                TextStyle(
                    color = Color(liveChipTextColor),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                ),
            )
        }
    }
}

/**
 * Ad indicator with fixed text and colours from resources, independent of any theme.
 */
@Composable
fun AdActionBannerContent() {
    // The minimum width of 32dp keeps a short label from producing a narrower chip; the rounded
    // background is also applied before padding, so it covers the padding.
    Box(
        modifier =
        Modifier
            .wrapContentSize()
            .defaultMinSize(minWidth = 32.dp)
            .wrapContentHeight()
            .background(colorResource(id = R.color.storyteller_clip_ad_indicator), RoundedCornerShape(8.dp))
            .padding(start = 5.5.dp, top = 0.5.dp, end = 5.5.dp, bottom = 1.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label colour comes from a colour resource, not from the theme, so it stays the same
        // whatever theme is active.
        Text(
            text = stringResource(id = R.string.storyteller_ad),
            modifier = Modifier.wrapContentHeight(),
            style =
            TextStyle(
                color = colorResource(id = R.color.storyteller_ad_chip_text_color_light),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            ),
        )
    }
}
