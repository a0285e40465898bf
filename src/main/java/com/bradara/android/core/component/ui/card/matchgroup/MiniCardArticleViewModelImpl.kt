/*
 * Adapts an article ContentTeaser to the card view-model contract for mini cards in a match group.
 * Title, images and id are read from the teaser on every access. The title styling and the
 * fallback competition come from the shared UefaCoreConfiguration instance. openArticle builds
 * tracking data in one of two shapes depending on isGrouped, records the click, then opens the
 * article detail screen.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.text.SpannableString
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.helper.CardTitleStyleHelper
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.EidosImage

@StabilityInferred(parameters = 1)
class MiniCardArticleViewModelImpl(
    val contentTeaser: ContentTeaser,
    private val position: Int = 0,
    private val source: String?,
    private val isGrouped: Boolean = false
) : CardArticleViewModel {
    override val subtitle: String?
        get() = contentTeaser.subtitle
    override val summary: String?
        get() = contentTeaser.summary
    override val styledTitle: SpannableString
        get() {
            // Read on each access, so the title follows the currently switched competition.
            val competition: Competition = UefaCoreConfiguration.getInstance().switcherCompetition
            // Summary wins over subtitle, and title is used only when both are null; e.g. with
            // summary null and subtitle "Preview", the styled title is built from "Preview".
            var text: String? = contentTeaser.summary
            if (text == null) text = contentTeaser.subtitle
            if (text == null) text = contentTeaser.title
            return CardTitleStyleHelper.buildStyledTitle(competition, text.htmlToTrimmedText())
        }
    /**
     * Always null, so mini cards never carry a competition label.
     */
    override val competitionLabel: CompetitionLabelUiModel?
        get() = null

    /**
     * Uses the first image whose size matches. If no size matches, or images is null, it falls
     * back to the teaser's imageUrl.
     */
    override fun getImageUrl(size: EidosImage.Size): String? {
        val images: List<EidosImage>? = contentTeaser.images
        if (images != null) {
            for (image in images) {
                if (image.size == size) return image.src
            }
        }
        return contentTeaser.imageUrl
    }

    override fun id(): String {
        return contentTeaser.id
    }

    override fun openArticle(): Unit? {
        val trackingData: CardTrackingModel
        if (null != "Seasonal Message") {
            if (isGrouped) {
                // Grouped cards use a fixed card label and the factory's competition id or an
                // empty string, and they record the card position as the index.
                trackingData = CardTrackingModel.Builder(
                    "Article - " + contentTeaser.title,
                    "match grouped mini card",
                    CardTrackingModelFactory.competition.competitionId.orEmpty()
                ).apply {
                    itemId = contentTeaser.id
                    index = position
                }.build()
            } else {
                // The competition id falls back from source to the teaser's competitionId, then to
                // the switcher competition's id, then to an empty string.
                trackingData = EidosCardsTracking.buildArticleCard(
                    null,
                    source ?: contentTeaser.competitionId
                    ?: UefaCoreConfiguration.getInstance().switcherCompetition.competitionId.orEmpty(),
                    contentTeaser.id,
                    contentTeaser.title,
                    contentTeaser.subType,
                    null
                )
            }
            // The source is the competition the card was shown for.
            val params = ArticleDetailParams.Builder().apply {
                // Passed as is even when null, unlike the tracking competition id above, which
                // falls back.
                competitionId = source
                articleId = contentTeaser.id
            }.build()
            // The click is tracked before the opener runs.
            CardClickTracker.trackCardClick(trackingData)
            UefaCoreConfiguration.getInstance().openers.articleDetailOpener.open(params)
        }
        // Returns Unit, never null.
        return Unit
    }

}
