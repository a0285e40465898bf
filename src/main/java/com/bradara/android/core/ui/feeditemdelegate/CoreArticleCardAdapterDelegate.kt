/*
 * Turns an article feed item into a Compose ArticleCard in a RecyclerView row. isForViewType
 * accepts an item only when its type is ARTICLE and its teaser is a ContentTeaser, so
 * onBindViewHolder can cast without checking. Each bind maps the teaser into an ArticleCardUiModel
 * and replaces the row's composition. A tap opens the article by its id through the configured
 * articleDetailOpener.
 */
package com.bradara.android.core.ui.feeditemdelegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.components.card.ArticleCard
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.features.eidos.api.models.ContentTeaser
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Renders ARTICLE feed items (a ContentTeaser) as the built article card, in the given theme; a
 * tap opens the article.
 */
class CoreArticleCardAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, CoreArticleCardAdapterDelegate.ArticleViewHolder>() {

    /**
     * Both checks are needed, because the type alone would let a teaser of another class reach the
     * cast in onBindViewHolder.
     */
    override fun isForViewType(item: FeedItemTeaser, items: MutableList<FeedItemTeaser>, position: Int): Boolean =
        item.type == FeedItemTeaser.Type.ARTICLE && item.teaser is ContentTeaser

    override fun onCreateViewHolder(parent: ViewGroup): ArticleViewHolder =
        ArticleViewHolder(ComposeView(parent.context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the row detaches, so a row that scrolls off and back keeps its content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        })

    override fun onBindViewHolder(item: FeedItemTeaser, viewHolder: ArticleViewHolder, payloads: MutableList<Any>) {
        val article = item.teaser as ContentTeaser
        // The summary is used when present and the title otherwise, reduced from HTML to trimmed
        // text. The placeholder drawable is passed as the card's fallback image.
        val data = ArticleCardUiModel(
            id = article.id,
            title = (article.summary ?: article.title).htmlToTrimmedText(),
            backgroundImageUrl = article.imageUrl,
            fallbackImageRes = R.drawable.article_content_default_placeholder,
            shareLink = article.webReference,
            subType = article.subType,
        )
        // Calling setContent on every bind replaces the previous item's content, so a recycled row
        // shows only the item bound last.
        viewHolder.composeView.setContent {
            provideTheme(theme) {
                ArticleCard(data = data) {
                    // The configuration is looked up when the card is tapped, not when it is
                    // bound.
                    UefaCoreConfiguration.getInstance().openers.articleDetailOpener.open(
                        ArticleDetailParams.Builder().apply { articleId = article.id }.build()
                    )
                }
            }
        }
    }

    class ArticleViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
