/*
 * Decides whether a live blog post gets like/dislike tracking and, if so, starts a
 * CardTrackingModel.Builder for it. createLikableBuilder asks likableLabel for a base label drawn
 * from the post's type and contents. A null or empty label means a null return. Otherwise the
 * label names a builder under the "selritia post" category. The caller gets an unbuilt builder, so
 * it can still set more fields before calling build.
 */
package com.bradara.feature.eidos.tracking

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData
import com.bradara.feature.eidos.ui.components.selritia.commentary.ReporterCommentaryData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchEventUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import java.util.Locale

@StabilityInferred(parameters = 0)
object LikeDislikeTrackingHelper {
    fun createLikableBuilder(
        model: SelritiaPostUiModel,
        competitionId: String,
        itemId: String?,
    ): CardTrackingModel.Builder? {
        // The label is lowercased with Locale.ROOT, so "Photo gallery" becomes "Likable post -
        // photo gallery" whatever the device locale.
        val label = likableLabel(model)?.let { base ->
            base.takeIf { it.isNotEmpty() }?.let { "Likable post - ${it.lowercase(Locale.ROOT)}" }
        } ?: return null

        return CardTrackingModel.Builder(
            name = label,
            category = "selritia post",
            competitionId = competitionId,
        ).apply {
            this.itemId = itemId
            // Posts that are not comment containers make this null, which leaves itemCategory4
            // null as well.
            val commentContainer = model as? SelritiaCommentContainerUiModel
            // Composed posts with embedded article, video or gallery content carry no sponsor code.
            itemCategory4 = (
                commentContainer?.let { container ->
                    val bodyComponents = container.commentaryData.bodyComponents
                    // A post with two components, one of them a gallery, counts as composed with
                    // embedded content and loses its sponsor code. A single embedded video is not
                    // composed, so it keeps sponsorCode.
                    val isComposed = bodyComponents.size > 1
                    val hasEmmbededContent = bodyComponents.any {
                        it is ArticleCardUiModel || it is VideoCardUiModel || it is UiGalleryData
                    }
                    if (isComposed && hasEmmbededContent) null else container.sponsorCode
                }
            )
        }
    }

    /**
     * Comment containers are labelled from their commentaryData, and match events are labelled
     * only when the event is a goal. Every other post type, and any non-goal match event, yields
     * null, so no builder is made for them.
     */
    private fun likableLabel(model: SelritiaPostUiModel): String? = when (model) {
        is SelritiaCommentContainerUiModel -> {
            model.commentaryData.let {
                val isComposed = it.bodyComponents.size > 1
                val mainComponent = it.bodyComponents.getOrNull(0)
                when {
                    it.isStarReporter -> "star reporter"
                    it.isStarReporter.not() -> "reporter"
                    isComposed -> "composed"
                    mainComponent is ReporterCommentaryData -> "text only"
                    it.bodyComponents.any { component -> component is AspectRatioComposeData } -> "image"
                    it.bodyComponents.any { component -> component is UiGalleryData } -> "Photo gallery"
                    it.bodyComponents.any { component -> component is VideoCardUiModel } -> "video"
                    else -> null
                }
            }
        }

        is SelritiaMatchEventUiModel -> {
            when {
                model.matchEventData.isGoal -> "goal"
                else -> null
            }
        }

        else -> null
    }
}
