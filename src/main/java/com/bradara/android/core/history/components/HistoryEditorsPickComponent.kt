/*
 * Turns a HistoryEditorsPickViewModel into either an article card or a video card. EditorsPickItem
 * reads the feed teaser's type and hands the model to one of the two card builders. Both builders
 * cast the inner teaser to ContentTeaser, build a UI model inside remember, and wrap the caller's
 * callbacks in remembered lambdas, so recomposing with the same inputs keeps the same click
 * handlers. Clicks leave only through those callbacks, carrying the article id and share link or
 * the whole video UI model.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.components.card.ArticleCard
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.ui.data.toVideoCardUiModel
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser

@Composable
fun EditorsPickArticleCard(
    model: HistoryEditorsPickViewModel,
    fallbackImageRes: Int,
    onArticleShareClick: (articleId: String, shareLink: String) -> Unit,
    onArticleClick: (articleId: String) -> Unit
) {
    // remember is keyed on the model and fallback image, so the card model is rebuilt only when
    // either of them changes.
    val articleCardUiModel = remember(model, fallbackImageRes) {
        // The same ContentTeaser rule as the video card applies here: any other teaser class
        // throws ClassCastException.
        val teaser = model.teaser.teaser as ContentTeaser
        // The title is stripped of HTML and trimmed, and isTicketingArticle is always false for an
        // editors' pick article.
        ArticleCardUiModel(
            id = teaser.id,
            title = teaser.title.htmlToTrimmedText(),
            backgroundImageUrl = teaser.imageUrl,
            fallbackImageRes = fallbackImageRes,
            shareLink = teaser.webReference,
            isTicketingArticle = false,
            subType = teaser.subType
        )
    }

    // A null webReference reaches onArticleShareClick as an empty string, because the callback
    // takes a non-null share link.
    ArticleCard(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
        data = articleCardUiModel,
        onClickShare = remember(articleCardUiModel, onArticleShareClick) {
            { onArticleShareClick(articleCardUiModel.id, articleCardUiModel.shareLink.orEmpty()) }
        },
        onClick = remember(onArticleClick, articleCardUiModel) {
            { onArticleClick(articleCardUiModel.id) }
        }
    )
}

@Composable
fun EditorsPickItem(
    item: HistoryEditorsPickViewModel,
    fallbackImageRes: Int,
    onVideoClick: (VideoCardUiModel) -> Unit,
    onArticleShareClick: (articleId: String, shareLink: String) -> Unit,
    onArticleClick: (articleId: String) -> Unit
) {
    // Only VIDEO and ARTICLE teasers render a card; every other type falls to the else branch and
    // draws nothing.
    when (item.teaser.type) {
        FeedItemTeaser.Type.VIDEO -> {
            EditorsPickVideoCard(item, onVideoClick)
        }

        FeedItemTeaser.Type.ARTICLE -> {
            EditorsPickArticleCard(
                item, fallbackImageRes, onArticleShareClick, onArticleClick
            )
        }

        else -> Unit
    }
}

@Composable
fun EditorsPickVideoCard(
    model: HistoryEditorsPickViewModel, onVideoClick: (VideoCardUiModel) -> Unit
) {
    // The teaser must be a ContentTeaser, or this cast throws. It is cast again only when the
    // model changes.
    val teaser = remember(model) { model.teaser.teaser as ContentTeaser }
    // This is keyed on the cast teaser, which remember hands back unchanged until the model
    // changes, so the UI model is rebuilt only for a new model.
    val videoCardUiModel = remember(teaser) {
        // No sponsor or competition label is attached and the video is not locked, so tapping the
        // card only calls onVideoClick.
        teaser.toVideoCardUiModel(
            videoAsset = teaser.toVideoAsset(null, null),
            sponsorConfig = null,
            competitionLabel = null,
            isLocked = false
        )
    }

    // The click lambda ignores both arguments the card passes and always sends the remembered UI
    // model.
    VideoCardComposeComponent(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
        model = videoCardUiModel,
        onCardClicked = remember(onVideoClick, videoCardUiModel) {
            { _, _ -> onVideoClick(videoCardUiModel) }
        }
    )
}
