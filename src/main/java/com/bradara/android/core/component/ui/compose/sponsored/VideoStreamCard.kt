/*
 * Renders a video thumbnail card: a background image loaded from a URL at the given aspect ratio,
 * with a 40 dp play icon centred on it. When the model asks for it, a competition label is added
 * at the top-left. Only the background image has a click handler, so the clickable area follows
 * the image's measured size.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun videoStreamCard(
    aspectRatio: AspectRatio,
    backgroundImage: String,
    model: CompetitionLabelUiModel?,
    onClick: () -> Unit,
) {
    // The xs spacing is used as both the start and top inset of the competition label.
    val padding = UefaTheme.sizes.spacing.xs
    Box(modifier = Modifier) {
        // Portrait images are cropped to fill the ratio box. Other ratios use Fit, so the whole
        // image stays visible and may leave empty bands.
        Image(
                painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                                .data(backgroundImage)
                                .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                        .fillMaxSize()
                        .aspectRatioOf(aspectRatio)
                        .clickable(onClick = onClick),
                contentScale = if (aspectRatio == AspectRatio.PORTRAIT) ContentScale.Crop else ContentScale.Fit
        )
        // Drawn after the background, so the play icon sits on top of it.
        Image(
                painter = loadPainter(R.drawable.ic_play),
                contentDescription = "",
                modifier = Modifier
                        .padding(UefaTheme.sizes.spacing.m)
                        .align(Alignment.Center)
                        .size(40.dp)
        )
        // Drawn last so it overlays both images. A null model or a false flag leaves it out.
        if (model?.shouldDisplayCompetitionLabel == true) {
            Box(
                    modifier = Modifier.padding(start = padding, top = padding),
            ) {
                CompetitionLabel(
                        competitionName = model.competitionName,
                        logoResource = model.competitionLogo,
                )
            }
        }
    }
}
