/*
 * Draws a tappable portrait media card from a VerticalMediaCardModel by stacking three layers in
 * one Box: a background image that fills the card, an optional play icon in the top-end corner,
 * and a bottom-start column with an optional sponsor logo above the title. Tapping anywhere on the
 * card passes the same model back through onCardClick. Only the model decides which extras appear:
 * showPlayIcon controls the play icon, and a non-null sponsorUrl controls the logo.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.drawLayer
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VerticalMediaCard(
    modifier: Modifier = Modifier,
    model: VerticalMediaCardModel,
    onCardClick: (VerticalMediaCardModel) -> Unit,
    scale: ContentScale = ContentScale.Crop,
) {
    // The caller's modifier comes first, so any width it sets also fixes the height through the
    // 0.75 width-to-height ratio; for example, 150dp wide gives 200dp tall.
    Box(
        modifier = modifier
            .aspectRatio(0.75f)
            .clickable { onCardClick(model) }
            .cardBorder(UefaTheme.sizes.roundCorners.m)
    ) {
        // Without a background image a plain colour placeholder is drawn
        val painter: Painter = if (model.backgroundImageUrl.isNotEmpty()) {
            // Coil loads the URL asynchronously, and the painter is remembered across
            // recompositions.
            rememberAsyncImagePainter(
                model = model.backgroundImageUrl
            )
        } else {
            ColorPainter(color = UefaTheme.colors.elevation.elevation01)
        }
        // Uses the same medium corner radius given to cardBorder, and the title serves as the
        // image's accessibility description.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .drawLayer(),
            painter = painter,
            contentDescription = model.title,
            contentScale = scale
        )
        // Shown only for models whose params is null, through showPlayIcon.
        if (model.showPlayIcon) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopEnd
            ) {
                // The 32dp icon is inset by medium spacing from the top-end corner, and its null
                // description marks it as decorative.
                Image(
                    modifier = Modifier
                        .padding(UefaTheme.sizes.spacing.m)
                        .size(32.dp),
                    painter = rememberAsyncImagePainter(model = R.drawable.ic_play),
                    contentDescription = null
                )
            }
        }

        // Declared after the background image, so inside the Box it draws over the image at the
        // bottom-start corner.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            model.sponsorUrl?.let {
                val sponsorLogo = rememberAsyncImagePainter(
                    model = model.sponsorUrl
                )
                // The logo gets a fixed 28dp by 50dp slot, whatever size the loaded logo has.
                Image(
                    modifier = Modifier
                        .width(28.dp)
                        .height(50.dp),
                    painter = sponsorLogo,
                    contentDescription = null
                )
            }
            // Capped at three lines with an ellipsis; because the column is anchored at the
            // bottom, each extra line pushes the logo further up.
            Text(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xs),
                text = model.title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.m_130_SystemSemi.copy(
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}
