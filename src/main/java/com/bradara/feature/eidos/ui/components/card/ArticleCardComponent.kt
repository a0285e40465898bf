package com.bradara.feature.eidos.ui.components.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.SizeKt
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
    // Square cards get a zero radius, so the corner-radius modifier and the card shape always
    // agree.
    val cornerRadius = if (data.roundCorners) UefaTheme.sizes.roundCorners.m else 0.dp

    val shape = if (data.roundCorners) {
        RoundedCornerShape(cornerRadius)
    } else {
        RectangleShape
    }

    val titleTextDescription = "${data.title}. "

    // Every spoken part ends with ". " so the joined parts read as separate sentences.
    val positionContentDescription = stringResource(R.string.accessibility_hint_article) + ". "

    // A missing or hidden competition label adds nothing to the description.
    val competitionLabelName = data.competitionLabelUiModel?.let { competitionLabel ->
        if (competitionLabel.shouldDisplayCompetitionLabel) {
            "${competitionLabel.competitionName}. "
        } else {
            ""
        }
    }.orEmpty()

    val sponsorName = data.sponsorName
        ?.let { sponsorName ->
            stringResource(R.string.accessibility_label_presented_by) +
                    sponsorName +
                    ". "
        }

    // Screen readers read the parts in this order: competition, title, article hint, then sponsor,
    // e.g. "Final. Title. Article. Presented by Name. "
    val contentDescription = listOf(
        competitionLabelName,
        titleTextDescription,
        positionContentDescription,
        sponsorName.orEmpty()
    ).joinToString("")

    val shareHint = stringResource(R.string.accessibility_hint_share)

    // Keyed on the text and the share callback, so a new semantics object is built only when one
    // of them changes.
    val semanticsDescription = remember(contentDescription, shareHint, onClickShare) {
        ArticleCardSemantics(
            contentDescription = contentDescription,
            hint = shareHint,
            onClickShare = onClickShare,
        )
    }

    Card(
        modifier = modifier
            .then(SizeKt.c)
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
                TicketingArticleCard()
            } else {
                NewsCompetitionNewsCard(
                    articleUiModel = data,
                    onClickShare = onClickShare
                )
            }
        }
    )
}
