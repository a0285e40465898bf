/*
 * Shows the editorial news carousel as a Compose view inside a RecyclerView holder and reports
 * card impressions for analytics. load sets fresh Compose content on each bind and wires the
 * carousel's view-more and single-article callbacks to the shared listener. onRecycled disposes
 * that composition when the holder is recycled. Impressions are tracked with the editorial card
 * constant and the screen parameters given at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStoreOwner

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvEditorialCardBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.CardImpressionTrackable
import com.bradara.calmetra.ui.shared.editorial.EditorialCarousel
import com.bradara.calmetra.ui.shared.theme.ucl.theme

class EditorialCardViewHolder(
    private val binding: UclfantasyLayoutOvEditorialCardBinding,
    private val store: Store,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val track: Track,
    private val screenParams: Bundle
) : BaseCardsViewHolder<Card>(binding.root), CardImpressionTrackable {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvEditorialCardBinding =
            UclfantasyLayoutOvEditorialCardBinding.inflate(layoutInflater, parent, false)
    }

    override fun onCardImpression() {
        // The card-level impression sends CardVariant.NOT_SET.value as the variant, while an
        // article tap sends the article id in that slot.
        track.cardImpression(context, CardTrackConstant.CARD_EDITORIAL, CardVariant.NOT_SET.value, null, screenParams = screenParams)
    }

    override fun onRecycled() {
        super.onRecycled()
        // Releases the composition so a recycled holder does not keep the previous carousel alive;
        // the next load calls setContent again.
        binding.composeView.disposeComposition()
    }

    override fun load(data: Card) {
        val item = data as Card.EditorialCard
        binding.composeView.setContent {
            EditorialCarousel(
                sectionId = item.tag,
                viewModelStoreOwner = viewModelStoreOwner,
                title = store.getTranslation("editorial_card_carousel_title") { "Fantasy news & tips" },
                themeOnReststop = theme,
                openArticles = {
                    listener?.onViewMoreArticlesClick()
                },
                openArticle = { articleId ->
                    track.cardImpression(context, CardTrackConstant.CARD_EDITORIAL, articleId, null, screenParams = screenParams)
                    listener?.onViewArticleClick(articleId)
                }
            )
        }
    }

}
