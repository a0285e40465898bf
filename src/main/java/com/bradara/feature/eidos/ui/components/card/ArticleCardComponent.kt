/*
 * Draws a wide-screen article card. ArticleCard first works out the corner shape and a spoken
 * description from the ui model, then picks the ticketing layout or the news layout. The
 * description joins the competition name, title, an article hint and the sponsor, with each part
 * ending in ". ". It is passed, together with the share hint, to ArticleCardSemantics as the
 * card's merged semantics. Both layouts stack the image and the competition label in one Box. The
 * news layout also lays a gradient footer with the title, share button and sponsor over the image.
 */
package com.bradara.feature.eidos.ui.components.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.withCornerRadius
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ArticleCard(
    modifier: Modifier = Modifier,
    data: ArticleCardUiModel,
    onClickShare: () -> Unit = {},
    onClick: () -> Unit,
) {
    // The same radius feeds withCornerRadius below, and it is 0.dp when roundCorners is false.
    val cornerRadius = if (data.roundCorners) UefaTheme.sizes.roundCorners.m else 0.dp

    // Square corners use RectangleShape rather than a rounded shape with zero radius.
    val shape = if (data.roundCorners) {
        RoundedCornerShape(cornerRadius)
    } else {
        RectangleShape
    }

    // Every description part carries its own trailing ". ", so the joined text reads as separate
    // sentences.
    val titleTextDescription = "${data.title}. "

    val positionContentDescription = stringResource(R.string.accessibility_hint_article) + ". "

    // Empty when there is no label model or it is hidden, so the join adds nothing for it; a shown
    // label named "Cup" gives "Cup. ".
    val competitionLabelName = data.competitionLabelUiModel?.let { competitionLabel ->
        if (competitionLabel.shouldDisplayCompetitionLabel) {
            "${competitionLabel.competitionName}. "
        } else {
            ""
        }
    }.orEmpty()

    // Stays null without a sponsor, and orEmpty at the join turns that into "". Sponsor "Acme"
    // gives the presented-by text, then "Acme. ".
    val sponsorName = data.sponsorName
        ?.let { sponsorName ->
            stringResource(R.string.accessibility_label_presented_by) +
                    sponsorName +
                    ". "
        }

    // Joined with no separator because each part ends in ". ". Label "Cup" and title "Final" give
    // "Cup. Final. " followed by the article hint and ". ", then any sponsor part.
    val contentDescription = listOf(
        competitionLabelName,
        titleTextDescription,
        positionContentDescription,
        sponsorName.orEmpty()
    ).joinToString("")

    val shareHint = stringResource(R.string.accessibility_hint_share)

    // Keyed on all three inputs, so the semantics object is rebuilt only when one of them changes.
    // A caller that passes a fresh share lambda on every recomposition makes it rebuild every
    // time.
    val semanticsDescription = remember(contentDescription, shareHint, onClickShare) {
        ArticleCardSemantics(
            contentDescription = contentDescription,
            hint = shareHint,
            onClickShare = onClickShare,
        )
    }

    // The whole card is one click target, and its merged semantics take their description and
    // share action from ArticleCardSemantics.
    Card(
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(AspectRatio.WIDE_SCREEN)
            .withCornerRadius(cornerRadius)
            .clickable(
                onClickLabel = stringResource(R.string.pollgame_open),
                onClick = { onClick() }
            )
            .semantics(
                mergeDescendants = true,
                semanticsDescription
            ),
        shape = shape,
        backgroundColor = UefaTheme.colors.elevation.elevation01,
        content = {
            if (data.isTicketingArticle) {
                // Ticketing cards never show a share button, whatever shareLink holds.
                TicketingArticleCard(data)
            } else {
                // onClickShare reaches the share button, which is drawn only when the model has a
                // shareLink.
                NewsCompetitionNewsCard(
                    articleUiModel = data,
                    onClickShare = onClickShare
                )
            }
        }
    )
}

/** The article's image, or its fallback art while none is loaded. */
@Composable
private fun ArticleCardImage(data: ArticleCardUiModel, modifier: Modifier) {
    // One painter serves as placeholder, error and fallback, so the same art shows while loading,
    // when loading fails and when the URL is null.
    val fallback = painterResource(data.fallbackImageRes)
    // Crop fills the given bounds and cuts off any overflow instead of leaving bars.
    Image(
        painter = rememberAsyncImagePainter(
            model = data.backgroundImageUrl,
            placeholder = fallback,
            error = fallback,
            fallback = fallback,
        ),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

/** The competition label drawn over the top start corner of the image. */
@Composable
private fun ArticleCardCompetitionLabel(data: ArticleCardUiModel) {
    // Draws nothing when the label model is null or hidden, which is the same rule the spoken
    // description follows.
    data.competitionLabelUiModel?.takeIf { it.shouldDisplayCompetitionLabel }?.let {
        CompetitionLabel(
            logoResource = it.competitionLogo,
            competitionName = it.competitionName,
            modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
        )
    }
}

/** A ticketing article: its image with the competition label, and the tickets label under it. */
@Composable
private fun TicketingArticleCard(data: ArticleCardUiModel) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the image box all the height left after the tickets text is measured.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            ArticleCardImage(data, Modifier.fillMaxSize())
            // Declared after the image so it paints on top of it.
            ArticleCardCompetitionLabel(data)
        }
        // Ticketing cards show this fixed label instead of the article title; the title is only
        // spoken.
        Text(
            text = stringResource(R.string.core_lib_settings_general_tickets),
            modifier = Modifier.padding(UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
    }
}

/**
 * A news article: its image with the competition label, and at the bottom the title, the sponsor
 * and, when the article has a share link, the share button.
 */
@Composable
private fun NewsCompetitionNewsCard(articleUiModel: ArticleCardUiModel, onClickShare: () -> Unit) {
    // Children paint in order: image, then label, then the footer column over both.
    Box(Modifier.fillMaxSize()) {
        ArticleCardImage(articleUiModel, Modifier.fillMaxSize())
        ArticleCardCompetitionLabel(articleUiModel)
        // The gradient runs from transparent to 70% black behind the footer and darkens only the
        // image area under the text.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                .padding(UefaTheme.sizes.spacing.m)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take the width left beside the share button, capped at
                // three lines.
                Text(
                    text = articleUiModel.title,
                    modifier = Modifier.weight(1f),
                    color = UefaTheme.colors.neutral.ui00,
                    style = UefaTheme.typography.m_130_SystemBold,
                    maxLines = 3,
                )
                // Without a share link the title gets the full row width.
                if (articleUiModel.shareLink != null) {
                    IconButton(onClick = onClickShare) {
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = stringResource(R.string.accessibility_hint_share),
                            tint = UefaTheme.colors.neutral.ui00,
                        )
                    }
                }
            }
            // The visible text is the presented-by string plus the name, without the ". " used in
            // the spoken description.
            articleUiModel.sponsorName?.let {
                Text(
                    text = stringResource(R.string.accessibility_label_presented_by) + it,
                    color = UefaTheme.colors.neutral.ui00,
                    style = UefaTheme.typography.xs_130_System,
                )
            }
        }
    }
}
