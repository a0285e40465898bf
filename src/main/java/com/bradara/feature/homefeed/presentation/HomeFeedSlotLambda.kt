/*
 * Draws one hero pager page and handles promo card clicks, with both members reading the same
 * first and second fields under different casts. HeroPage treats them as the hero item list and
 * current-page state, and invoke treats them as the view model and promo card. Neither member
 * looks at kind, so the object must be built with the pair suited to the member called.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import com.bradara.feature.common.components.paneka.hero.HeroItem
import com.bradara.feature.common.components.paneka.hero.ImageHeroItemModel
import com.bradara.feature.common.components.paneka.hero.PkHeroImageItem
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.homefeed.presentation.models.HomeFeedVideoHeroItemModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel

/**
 * Serves two callbacks chosen by [kind]: with 0 the hero pager page ([first] holds the hero items,
 * [second] the current page), otherwise the promo card click ([first] holds the view model,
 * [second] the card).
 */
class HomeFeedSlotLambda(
    val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (String, String?, String?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun HeroPage(index: Int) {
        val items = first as List<HeroItem>
        val currentPage = second as IntState
        // Throws IndexOutOfBoundsException if the pager asks for a page beyond the list.
        val heroItem = items[index]
        // Keying by index keeps each page's composed state tied to its position.
        key(index) {
            when (heroItem) {
                is ImageHeroItemModel -> {
                    // Only the page equal to the current page is marked visible; image heroes get
                    // a 5000 ms default progress duration.
                    PkHeroImageItem(
                        heroImageItemModel = heroItem,
                        isVisible = index == currentPage.intValue,
                        progressBarDefaultDurationMs = 5000L
                    )
                }

                is HomeFeedVideoHeroItemModel -> {
                    // Video heroes are active only on the current page and use the index as their
                    // card identifier.
                    AutoPlayVideoCardComponent(
                        modifier = Modifier.clipToBounds(),
                        cardIdentifier = index.toString(),
                        videoAsset =
                            heroItem.videoAsset,
                        isActive = index ==
                                currentPage.intValue,
                        cardType = VideoCardType.HERO,
                    )
                }

                else -> {
                }
            }
        }
    }

    override fun invoke(title: String, entityId: String?, link: String?) {
        val viewModel = first as HomeFeedV2ViewModel
        val card = second as PromoCardUiModel
        val competitionId = card.relevancyCompetition.competitionId
        val tracking = viewModel.cardsTracking
        // Tracked as a "promo card" with the title as name; index stays null, and the entity
        // combines entityId, possibly null, with the card's competition.
        val builder = CardTrackingModel.Builder(title, "promo card", competitionId)
        builder.index = null
        builder.competitionEntity = tracking.createCompetitionEntity(entityId, competitionId)
        CardClickTracker.trackCardClick(builder.build())
        // With no link the click is still tracked but nothing opens; otherwise navigation carries
        // the link and title as tracking parameters.
        if (link != null) {
            viewModel.linkNavigationHandler.handleLink(link, TrackingParams(link, title))
        }
    }
}
