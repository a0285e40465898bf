/*
 * Renders a clickable spectator card from a SpectatorCardModel: SpectatorCard pads the content,
 * makes it clickable and hands the top data to TopDataSection. TopDataSection layers a cropped
 * background image, or a flat elevation colour when no drawable is given, under a title, a
 * one-line subtitle and an arrow drawn over the end of the header. Below these it can add a
 * live-updates row and an alert message under a divider. LiveUpdatesCount draws the live dot and
 * its label.
 */
package com.bradara.android.core.component.ui.compose.spectatorcard

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Clickable card showing the top data of a [SpectatorCardModel].
 */
@Composable
fun SpectatorCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    data: SpectatorCardModel,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the touch area is the padded inner region and excludes
    // the horizontal margin.
    Column(
        modifier = modifier
            .padding(horizontal = UefaTheme.sizes.spacing.m)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Always passes highlighted = false, so the card keeps all four corners rounded.
        TopDataSection(
            model = data.topData,
            iconRes = iconRes,
            highlighted = false
        )
    }
}

/**
 * Draws the card header; the elevation value is used as a corner radius, not as a shadow, rounding
 * the top corners always and the bottom corners only when highlighted is false.
 */
@Composable
fun TopDataSection(
    model: SpectatorCardModel.TopDataModel,
    @DrawableRes iconRes: Int?,
    highlighted: Boolean,
    elevation: Dp = UefaTheme.sizes.roundCorners.l,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        val roundedCornerShape = RoundedCornerShape(
            topStart = elevation,
            topEnd = elevation,
            bottomStart = if (highlighted) 0.dp else elevation,
            bottomEnd = if (highlighted) 0.dp else elevation
        )
        // A null iconRes falls back to a ColorPainter of the elevation01 colour; matchParentSize
        // makes the image take the Box's size as set by the Column below without adding to it, and
        // clip applies the rounded shape.
        Image(
            painter = iconRes?.let { painterResource(it) }
                ?: ColorPainter(UefaTheme.colors.elevation.elevation01),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(roundedCornerShape),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom padding of the header row drops from m to xs when a live-updates row will
            // follow, mirroring the condition checked before LiveUpdatesCount further down.
            val spacerHeight =
                if (model.updates == 0 || model.updatesText.isNullOrEmpty()) UefaTheme.sizes.spacing.m
                else UefaTheme.sizes.spacing.xs

            Box(modifier = Modifier.fillMaxWidth()) {
                // Header row with the texts; the arrow row below sits in the same Box, laid over
                // it at the centre end rather than placed beside it, while the text column keeps
                // an xl end padding.
                Row(
                    modifier = Modifier.padding(
                        top = UefaTheme.sizes.spacing.m,
                        bottom = spacerHeight
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(end = UefaTheme.sizes.spacing.xl)
                    ) {
                        Text(
                            text = model.title,
                            modifier = Modifier.fillMaxWidth(),
                            color = UefaTheme.colors.neutral.text01,
                            textAlign = TextAlign.Justify,
                            style = UefaTheme.typography.s_130_SystemSemi
                        )
                        // The subtitle is capped at one line, while the title has no line limit.
                        Text(
                            text = model.subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = UefaTheme.colors.neutral.text02,
                            maxLines = 1,
                            style = UefaTheme.typography.xs_150_System
                        )
                    }
                    Spacer(modifier = Modifier.height(spacerHeight))
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = UefaTheme.sizes.spacing.m)
                ) {
                    // A fixed 24 dp box centres the 12 dp arrow, so the arrow keeps a larger
                    // footprint than its own size.
                    Box(modifier = Modifier.size(24.dp)) {
                        Image(
                            painter = loadPainter(R.drawable.ic_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            // Shown only when the count is positive and a non-empty label is given.
            if (model.updates > 0 && !model.updatesText.isNullOrEmpty()) {
                LiveUpdatesCount(model = model)
            }
            // run exposes the message as this; a null alertMessage leaves out both the divider and
            // the message.
            model.alertMessage?.run {
                Column(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
                ) {
                    Divider()
                    AlertMessage(
                        modifier = Modifier.padding(
                            top = UefaTheme.sizes.spacing.xs, bottom = UefaTheme.sizes.spacing.m
                        ),
                        message = this@run
                    )
                }
            }
        }
    }
}


/**
 * Draws a 6 dp live dot and a label, then an s-sized spacer below. The plural string uses updates
 * both to pick the plural form and as its format argument, so updates = 3 selects the form for 3
 * and fills in 3. That string is shown only when updatesText is null, so a supplied updatesText
 * always takes precedence.
 */
@Composable
fun LiveUpdatesCount(model: SpectatorCardModel.TopDataModel) {
    Column {
        val context: Context = LocalContext.current
        val text = context.resources
            .getQuantityString(
                R.plurals.spectator_card_live_updates_count,
                model.updates,
                model.updates
            )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background, so the rectangular background is drawn inside the
            // circle, giving a round dot.
            Box(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .size(6.dp)
                    .background(UefaTheme.colors.brand.live, shape = RectangleShape)
            )
            Spacer(modifier = Modifier.width(width = UefaTheme.sizes.spacing.xs))
            Text(
                text = model.updatesText ?: text,
                color = UefaTheme.colors.brand.live,
                style = UefaTheme.typography.xs2_110_SystemSemi.copy(fontWeight = FontWeight.Bold)
            )
        }
        Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.s))
    }
}
