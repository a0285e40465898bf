/*
 * Loads a live blog page by id and maps it to SelriTiaInfo. It derives an optional summary,
 * gathers the user's ticket tags, and reads two remote-settings flags. The page's non-paragraph
 * link items become promo, article or video cards. Fixed stories, summary and moments cards are
 * then inserted at the front, and the result is returned only when a lead paragraph exists and at
 * least one card remains. The companion wraps that carousel in a sticky post under a fixed id, so
 * callers can later detect the post at the top of a list.
 */
package com.bradara.android.core.service

import android.text.TextUtils
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.contentcarousel.ArticleCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.LinkCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.SelritiaMatchAtGlanceCarouselContentData
import com.bradara.android.core.component.eidosliveblog.contentcarousel.MomentsCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.StoriesCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.SummaryCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.VideoCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.summary.SelritiaSummaryViewModelImpl
import com.bradara.android.core.helper.contentprovider.selritia.EidosSelriTiaContentProvider
import com.bradara.android.core.helper.contentprovider.selritia.SelriTiaRestMapper
import com.bradara.android.core.helper.spectatortag.TagContentFilter
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.models.legacy.datamodel.SelriTiaUpdateType
import com.bradara.features.eidos.api.source.fetchSelriTiaById
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the match-at-a-glance carousel and the sticky summary post from a selritia page.
 */
@Singleton
class EidosSelritiaSummaryService @Inject constructor(
    private val environment: Environment,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val selriTiaContentProvider: EidosSelriTiaContentProvider,
    private val rsRepository: RSRepository,
) {

    companion object {
        /**
         * This fixed id is how hasSummaryPost recognises the sticky post.
         */
        private const val SUMMARY_STICKY_POST_ID = "SUMMARY_STICKY_POST_ID"

        fun createSummaryPost(response: EidosMatchAtGlanceResponse, updateType: SelriTiaUpdateType): PostUpdateWrapperViewModel<Any> {
            // The carousel itself becomes the post's view model. The event time is the moment of
            // creation, and the sponsor and previous post id are null.
            return PostUpdateWrapperViewModel(SUMMARY_STICKY_POST_ID, Date(), response.carousel, null, updateType, null)
        }

        fun hasSummaryPost(items: List<PostWrapperViewModel<*>>): Boolean {
            // Only the first item is checked, so the summary post must stay at index 0 to be
            // found. An empty list gives false.
            return items.isNotEmpty() && items[0].id == SUMMARY_STICKY_POST_ID
        }
    }

    /**
     * Returns null when the page is missing, the lead paragraph is null, or no carousel card
     * remains. The page is the live blog's, by its id; the match id keys the moments and stories
     * cards, and the competition id the remote settings and the user's tickets.
     */
    suspend fun loadSummary(
        pageId: String,
        summaryTitle: String?,
        matchId: String?,
        competitionId: String?,
        shouldDisplaySummaryInCarousel: Boolean
    ): EidosMatchAtGlanceResponse? {
        // Fetches the page straight from the repository's remote API. A null result skips all the
        // work and ends in the null return.
        val selriTiaPageModelEidos = selriTiaContentProvider.eidosRepository.remoteDataSource.api.fetchSelriTiaById(pageId)
        selriTiaPageModelEidos?.let {
            val selriTiaContentItem = selriTiaPageModelEidos.data
            val selriTiaInfo = SelriTiaRestMapper.toSelriTiaInfo(
                selriTiaContentItem,
                environment,
                matchId
            )

            // A summary model exists only when the summary's text after htmlToTrimmedText is
            // non-empty and a title was given. A null title drops the summary even when its text
            // is present.
            val summaryModel =
                if (selriTiaInfo.summary != null && !TextUtils.isEmpty(selriTiaInfo.summary.htmlToTrimmedText()) && summaryTitle != null) {
                    SelritiaSummaryViewModelImpl(
                        summaryTitle,
                        selriTiaInfo.summary
                    )
                } else null

            val userTickets = ticketsAndBenefitsRepository.getUserTickets(competitionId)
            // Each ticket yields several spectator tags, so they are flattened into one list for
            // hashtag matching.
            val ticketIds = userTickets.map { it.ticket.tags }.flatten()


            // Both remote-setting flags are false when `competitionId` is null or no settings
            // content is returned.
            val momentsInMatchDetailsEnabled = competitionId?.let {
                // The settings must exist, be enabled, and have the match-details flag set to
                // true. A null flag counts as off.
                with(rsRepository.getContent2(CoreContent.Type.STORYTELLER_MOMENTS, competitionId)) {
                    return@with this?.enabled == true && this.momentsInMatchDetailsEnabled == true
                }
            } ?: false

            val storiesInMatchDetailsEnabled = competitionId?.let {
                with(rsRepository.getContent2(CoreContent.Type.STORYTELLER_STORIES, competitionId)) {
                    return@with this?.enabled == true && this.storiesInMatchDetailsEnabled == true
                }
            } ?: false


            val selritiaNodes =
                selriTiaPageModelEidos.nodes
            val leadParagraph = selriTiaContentItem.firstParagraph


            // Only link items can become cards. Any other item type, and any link that fails its
            // checks, is dropped by mapNotNull. The result is copied into a mutable ArrayList so
            // the fixed cards can be inserted at the front.
            val carouselItems = selriTiaContentItem.nonParagraphItems?.mapNotNull { item ->
                when (item) {
                    is LinkContentItem -> {
                        // The node, looked up by the link's id, supplies the hide flag, type,
                        // photo, promo link and hashtags. When no node is found, only the link's
                        // own type can still route it to the promo branch.
                        val node = selritiaNodes?.get(item.attributes.id)
                        val linkText = item.text
                        val linkType = item.attributes.type
                        val linkId = item.attributes.id
                        val hideFromApp = node?.hideFromApp ?: false
                        val linkNodeType = node?.sys?.type

                        if (hideFromApp) {
                            null
                        } else if (linkNodeType == ContentType.PROMO || linkType == LinkContenItemType.PROMO) {
                            val imageUrl =
                                node?.leadPhoto?.let { PhotoContentItem.getHeroImageUrl(it, environment) }
                            val promoUrl = node?.promoLink?.attributes?.href
                            if (imageUrl != null && promoUrl != null)
                                LinkCarouselInnerCardViewModelImpl(promoUrl, linkText, imageUrl)
                            else null
                        } else if (linkNodeType == ContentType.ARTICLE || linkNodeType == ContentType.VIDEO) {
                            val hashTagIds = node!!.hashtags

                            val leadPhoto = node.leadPhoto
                            // Articles and videos are shown only when their hashtags match the
                            // user's ticket tags according to TagContentFilter.
                            val hasValidHashtag = TagContentFilter.matchesTags(ticketIds, hashTagIds)

                            // Articles and videos share the same id and image requirements; videos
                            // also carry the node's main subtype.
                            if (hasValidHashtag && linkNodeType == ContentType.ARTICLE) {
                                val imageUrl = leadPhoto?.let { PhotoContentItem.getHeroImageUrl(it, environment) }
                                if (linkId != null && imageUrl != null) {
                                    ArticleCarouselInnerCardViewModelImpl(linkId, linkText, imageUrl)
                                } else null
                            } else if (hasValidHashtag) {
                                val imageUrl = leadPhoto?.let { PhotoContentItem.getHeroImageUrl(it, environment) }
                                if (linkId != null && imageUrl != null) {
                                    val subType = node.attributes?.main?.subType
                                    VideoCarouselInnerCardViewModelImpl(linkId, linkText, imageUrl, subType)
                                } else null
                            } else {
                                null
                            }
                        } else null
                    }
                    else -> null
                }
            }?.let { ArrayList(it) } ?: ArrayList()
            // Set before the fixed cards are inserted, so only link cards decide whether the
            // summary depends on shouldDisplaySummaryInCarousel.
            var hasLinks = false
            if (carouselItems.size > 0)
                hasLinks = true

            // Each fixed card goes in at index 0, so later inserts end up in front. With links A
            // and B and every card enabled, the order becomes stories, summary, moments, A, B. A
            // null or empty match id skips both match-keyed cards.
            if (momentsInMatchDetailsEnabled && matchId != null && matchId.isNotEmpty()) {
                carouselItems.add(0, MomentsCarouselInnerCardViewModelImpl(matchId))
            }

            // The summary card appears whenever there are no link cards. Alongside link cards, it
            // appears only if shouldDisplaySummaryInCarousel is true.
            if ((hasLinks && shouldDisplaySummaryInCarousel || !hasLinks) && summaryModel != null) {
                carouselItems.add(0, SummaryCarouselInnerCardViewModelImpl(summaryModel.title, summaryModel.text))
            }

            if (storiesInMatchDetailsEnabled && matchId != null && matchId.isNotEmpty()) {
                carouselItems.add(0, StoriesCarouselInnerCardViewModelImpl(matchId))
            }

            // The lead paragraph only gates the result here; its content is not used.
            val selritiaMatchAtGlanceCarouselContentData =
                if (leadParagraph != null && carouselItems.isNotEmpty()) SelritiaMatchAtGlanceCarouselContentData(carouselItems)
                else null
            selritiaMatchAtGlanceCarouselContentData?.let {
                return EidosMatchAtGlanceResponse(selriTiaInfo, selritiaMatchAtGlanceCarouselContentData)
            }
        }
        // Reached when the page is null or no carousel data was built.
        return null
    }
}
