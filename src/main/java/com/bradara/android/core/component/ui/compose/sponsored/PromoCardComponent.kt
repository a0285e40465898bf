/*
 * Renders a clickable wide-screen promotional card with a cropped background image loaded from a
 * URL. An optional sponsor logo and title are stacked at the bottom-left, and an optional
 * competition label sits at the top-left. Before layout, it builds one accessibility description
 * from the competition name, title, a link label and a "presented by" sponsor phrase. That
 * description goes into the card's semantics along with the click handler. The caller's modifier
 * starts the chain, so it applies before the width, clipping, aspect ratio, border and click
 * handling added here.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.drawLayer
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun promoCard(
    modifier: Modifier,
    title: String?,
    imageUrl: String?,
    sponsorLogoUrl: String?,
    sponsorName: String?,
    model: CompetitionLabelUiModel?,
    onCardClicked: () -> Unit,
) {
    // Competition text appears only when the model exists and its flag is true. A null model or a
    // false flag gives an empty string, so the description then starts with the title.
    val competition = if (model?.shouldDisplayCompetitionLabel == true) {
        "${model.competitionName}. "
    } else ""

    // Each part ends in ". " so the joined description reads as separate sentences. A null title
    // adds nothing.
    val titleDesc = title?.let { "$it. " }.orEmpty()
    val imageDesc = stringResource(id = R.string.accessibility_label_link).plus(" ")
    // This is null when sponsorName is null, and the semantics block turns that into an empty
    // string. For example, sponsorName "X" gives the presented-by string followed by "X. ".
    val sponsorDesc = sponsorName?.run { stringResource(id = R.string.core_lib_section_banner_presented_by).plus(sponsorName).plus(". ") }

    val card = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .aspectRatioOf(AspectRatio.WIDE_SCREEN)
            .cardBorder(UefaTheme.sizes.roundCorners.m)
            .clickable(
                    onClickLabel = stringResource(id = R.string.accessibility_label_open),
                    onClick = onCardClicked
            )
            .semantics {
                // The order is fixed. For example, "Cup. " + "Final. " + the link label and a
                // space + the sponsor phrase.
                contentDescription = competition.plus(titleDesc).plus(imageDesc).plus(sponsorDesc.orEmpty())
            }

    Box(modifier = card) {
        // The extra layer modifier is applied only for a non-empty title. An empty-string title
        // still creates a Text with no characters but skips the layer.
        Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                        .fillMaxSize()
                        .aspectRatioOf(AspectRatio.WIDE_SCREEN)
                        .then(if (!title.isNullOrEmpty()) Modifier.drawLayer() else Modifier),
                contentScale = ContentScale.Crop
        )
        // Anchored bottom-start over the image, with the logo placed above the title.
        Column(
                modifier = Modifier
                        .padding(UefaTheme.sizes.spacing.m)
                        .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
        ) {
            sponsorLogo(
                    modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xs),
                    logoUrl = sponsorLogoUrl,
                    onClick = { }
            )
            // Long titles are limited to two lines and cut off with an ellipsis.
            title?.let {
                Text(
                    text = it,
                    color = UefaTheme.colors.neutral.textInverse,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = UefaTheme.typography.m_130_SystemSemi
                )
            }
        }
        // Uses the same condition as the description, so the visible label and the spoken
        // competition name appear together.
        if (model?.shouldDisplayCompetitionLabel == true) {
            Box(
                modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.xs, top = UefaTheme.sizes.spacing.xs)
                        .align(Alignment.TopStart)
            ) {
                CompetitionLabel(
                    competitionName = model.competitionName,
                    logoResource = model.competitionLogo
                )
            }
        }
    }
}
