/*
 * Records tracking impressions for the post at a given feed position, reading the posts from the
 * success state in uiState. A post is handled the first time its ID is seen; position 0 is handled
 * on every call, with its ID recorded in the view model's uniquePostIds. For a handled post it may
 * hide the new-posts button by emitting a copied state through mutableState. It then enqueues
 * sponsor impressions, a like/dislike card impression and one card impression chosen by the post's
 * type, and cards that need a match ID are built only for MatchSelritiaScreenArgs. A state that is
 * not a success, null data or an out-of-range position ends the call with nothing recorded.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.eidos.tracking.LikeDislikeTrackingHelper
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaAdUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaFormGuideUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaGroupStandingsUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaHeadToHeaderUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaLineupsUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchAtGlanceUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchEventUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPlayersToWatchUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPollUiModel

/**
 * Tracks the view at the position given as input.
 * It only counts posts with an ID not seen before (to avoid duplications) or the 0-position one.
 *
 * Also clears the "new posts" button if it is present and one of the top posts is seen.
 */
internal suspend fun SelritiaScreenViewModel.viewAtPositionSeen(position: Int) {
    // Each early return here happens before the ID is recorded, so a post skipped now can still be
    // reported on a later call once the state holds it.
    val safeState = uiState.value as? UIState.Success<SelritiaUiState> ?: return
    val currentPosts = (safeState.data ?: return).posts
    val post = currentPosts.elementAtOrNull(position) ?: return

    val postId = post.id

    // In case of duplicated posts, report only the first one (or the one at index 0)
    if (!uniquePostIds.contains(postId) || position == 0) {
        // The ID is recorded before any tracking runs, so a later sighting of the same ID at any
        // position other than 0 skips every impression below.
        uniquePostIds.add(postId)

        val firstPost = currentPosts.elementAtOrNull(0)
        val secondPost = currentPosts.elementAtOrNull(1)
        val indexBarIsAtTheTop = firstPost is SelritiaMatchAtGlanceUiModel
        val hasFirstAd = secondPost is SelritiaAdUiModel

        // This is the last position that still counts as the top of the feed. With a
        // match-at-a-glance card first and an ad second it is 2, so positions 0 to 2 qualify. With
        // the card first and no ad it is 1. Without the card first it is 0, so only position 0
        // qualifies.
        val indexBarInFirstTwoElement = if (indexBarIsAtTheTop) {
            if (hasFirstAd) {
                2
            } else {
                1
            }
        } else 0

        if (position <= indexBarInFirstTwoElement) {
            // The state is read again and copied, so the emitted value keeps every other field
            // unchanged and only turns displayNewsButton off; nothing is emitted when the button
            // is already hidden.
            val currentUiState = uiState.value as? UIState.Success<SelritiaUiState>
            val data = currentUiState?.data
            if (data != null) {
                // In case we are watching the first posts, clear the "new posts" button
                if (data.displayNewsButton) {
                    val updatedUiState = data.copy(displayNewsButton = false)
                    mutableState.tryEmit(UIState.Success(updatedUiState))
                }
            }
        }

        // Report sponsor impressions for sponsored posts
        val sponsorCode = post.sponsorCode
        // A sponsored post yields two impressions. The first is tagged as an editorial post with
        // the screen type and carries the post ID as its custom ID. The second is a branded card
        // with no custom ID.
        if (sponsorCode != null) {
            // Any other kind of screen args is named plainly "selritia".
            val screenTypeName = when (screenArgs) {
                is MatchSelritiaScreenArgs -> "selritia_match"
                is DrawSelritiaScreenArgs -> "selritia_draw"
                is SpectatorSelritiaScreenArgs -> "selritia_companion"
                else -> "selritia"
            }
            val impressionBuilder = SponsorImpressionDefinition
                .Builder(sponsorCode, "editorial-post", screenTypeName)
            impressionBuilder.customId = post.id
            val impressionDef = impressionBuilder.build()
            ImpresssionTrackerManager.Sponsor.enqueue(impressionDef)
            // Enqueue another impression for the branded card
            val postImpressionDef = SponsorImpressionDefinition.Builder(sponsorCode, "branded-card", "card").build()
            ImpresssionTrackerManager.Sponsor.enqueue(postImpressionDef)
        }

        // Track like/dislike cards
        val isMatchEvent = post is SelritiaMatchEventUiModel
        // Only match events and comment containers can be true here, and only when their footer
        // carries like/dislike data; every other post type evaluates to false.
        val hasLikeDislike = (
                (post as? SelritiaMatchEventUiModel)
                    ?.matchEventData
                    ?.footerData
                    ?.likeDislikeData != null
                ) || (
                post as? SelritiaCommentContainerUiModel)
            ?.commentaryData
            ?.footerData
            ?.likeDislikeData != null

        if (hasLikeDislike) {
            // Enqueue Card impression
            val competitionId = competitionId
            val id = post.id
            if (post is SelritiaCommentContainerUiModel || isMatchEvent) {
                // The helper may return null, in which case no like/dislike impression is enqueued
                // for this post.
                val cardTrackingBuilder = LikeDislikeTrackingHelper.createLikableBuilder(post, competitionId, id)
                cardTrackingBuilder?.let {
                    ImpresssionTrackerManager.Card.enqueue(it.build(), false)
                }
            }
        }

        // Enqueue another impression
        val matchId = (screenArgs as? MatchSelritiaScreenArgs)?.matchId
        val competitionId = competitionId
        val typeSelritiaCard = when (post) {
            is SelritiaHeadToHeaderUiModel -> {
                if (matchId != null) {
                    val homeTeamName = post.headToHeadData.homeTeamData.name
                    val awayTeamName = post.headToHeadData.awayTeamData.name
                    SelritiaPostsTracking.buildHeadToHeadCard(position, matchId, competitionId, homeTeamName, awayTeamName)
                } else {
                    null
                }
            }

            is SelritiaFormGuideUiModel -> {
                if (matchId != null) {
                    val homeTeamName = post.formGuideData.homeTeam.teamName
                    val awayTeamName = post.formGuideData.awayTeam.teamName
                    SelritiaPostsTracking.buildFormGuideCard(position, matchId, competitionId, homeTeamName, awayTeamName, null)
                } else {
                    null
                }
            }

            is SelritiaCommentContainerUiModel -> {
                val commentaryPost = post.commentaryData
                val hasComment = commentaryPost.bodyComponents.any { it is ArticleCardUiModel }
                val hasVideo = commentaryPost.bodyComponents.any { it is VideoCardUiModel }
                val hasAspectRatio = commentaryPost.bodyComponents.any { it is AspectRatioComposeData }
                val hasGallery = commentaryPost.bodyComponents.any { it is UiGalleryData }

                when {
                    hasComment -> {
                        val articleModel = commentaryPost.bodyComponents.filterIsInstance<ArticleCardUiModel>().firstOrNull()
                        // This cannot be null because hasComment already found an
                        // ArticleCardUiModel in the same list; the same holds for the video card
                        // under hasVideo.
                        val comment = articleModel!!
                        // The sponsor service is queried with the card's sponsor name and the
                        // competition, and the card's own sponsor name is kept when no sponsor is
                        // found.
                        val sponsorName = selritiaTracking.sponsorService.findSponsor(comment.sponsorName, competitionId)?.name ?: comment.sponsorName
                        EidosCardsTracking.buildArticleCard(
                            index = position,
                            competitionId = competitionId,
                            id = comment.id,
                            title = comment.title,
                            variant = null,
                            itemCategory4 = sponsorName
                        )
                    }

                    hasVideo -> {
                        val videoCard = commentaryPost.bodyComponents.filterIsInstance<VideoCardUiModel>().firstOrNull()
                        val video = videoCard!!
                        val videoTitle = video.videoTitleModel.title
                        val sponsorName = selritiaTracking.sponsorService.findSponsor(video.sponsorName, competitionId)?.name ?: video.sponsorName
                        EidosCardsTracking.buildVideoCard(
                            id = video.id,
                            title = videoTitle,
                            // buildVideoCard tags true as locked, as its other callers pass it.
                            canPlay = video.isLocked,
                            competitionId = competitionId,
                            subType = video.subType,
                            itemCategory4 = sponsorName,
                            index = position
                        )
                    }

                    hasAspectRatio -> {
                        if (matchId != null) {
                            SelritiaPostsTracking.buildEntryCard(position, matchId, competitionId, postType = "Editorial - post with picture")
                        } else {
                            null
                        }
                    }

                    hasGallery -> {
                        val galleries = commentaryPost.bodyComponents.filterIsInstance<UiGalleryData>()
                        // Photos from all galleries are merged in list order. For example,
                        // galleries of 3 and 2 photos give an imageCount of 5 and take the item ID
                        // from the first photo of the first gallery. This branch is reached only
                        // when the post has no article, video or aspect-ratio component.
                        val photos = galleries.map { it.data }.flatten()
                        if (photos.isNotEmpty()) {
                            SelritiaPostsTracking.buildPhotoGalleryCard(
                                index = position,
                                competitionId = competitionId,
                                imageCount = photos.size,
                                itemId = photos[0].photoId,
                                itemCategory4 = post.sponsorCode
                            )
                        } else {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }
            }

            is SelritiaMatchEventUiModel -> {
                // Only a gallery bold header yields a card here, and only when the gallery has at
                // least one photo. Its sponsor code comes from the gallery's sponsor data, not
                // from the post.
                if (post.matchEventData.boldHeader is MatchEventComponentData.GalleryBoldHeaderData) {
                    val galleryData = post.matchEventData.boldHeader.galleryData
                    val photos = galleryData.data
                    if (photos.isNotEmpty()) {
                        SelritiaPostsTracking.buildPhotoGalleryCard(
                            index = position,
                            competitionId = competitionId,
                            imageCount = photos.size,
                            itemId = photos[0].photoId,
                            itemCategory4 = galleryData.sponsorData?.code
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            is SelritiaPollUiModel -> {
                SelritiaPostsTracking.buildPollCard(
                    id = post.pollCardUiModel.pollId,
                    index = position,
                    title = post.pollCardUiModel.title,
                    competitionId = competitionId
                )
            }

            is SelritiaGroupStandingsUiModel -> {
                val groupStandings = post.groupStandingsUiModel
                SelritiaPostsTracking.buildStandingsTableCard(
                    itemId = groupStandings.roundId,
                    name = groupStandings.groupInternationalName,
                    isTwoTeams = groupStandings.config.isStandingsLeagueFormat,
                    competitionId = competitionId,
                    variant = null,
                    index = position
                )
            }

            is SelritiaPlayersToWatchUiModel -> {
                if (matchId != null) {
                    SelritiaPostsTracking.buildPlayersToWatchCard(position, matchId, competitionId, post.data.playerInfo.playerName)
                } else {
                    null
                }
            }

            is SelritiaLineupsUiModel -> {
                if (matchId != null) {
                    SelritiaPostsTracking.buildLineupsCard(position, matchId, competitionId, post.homeTeamName, post.awayTeamName)
                } else {
                    null
                }
            }

            else -> {
                null
            }
        }

        // When no card type matched, nothing is enqueued here, and the locked-video impression
        // below is skipped as well.
        typeSelritiaCard?.let { card ->
            ImpresssionTrackerManager.Card.enqueue(card, false)

            // Special case - track locked videos
            if (post is SelritiaCommentContainerUiModel) {
                // The locked-content impression uses the first video in the commentary even if the
                // card itself was built for an article. For example, an article plus a locked
                // video yields an article card and a highlights locked-content impression.
                val videoCard = post.commentaryData.bodyComponents.filterIsInstance<VideoCardUiModel>().firstOrNull()
                videoCard?.let { video ->
                    if (video.isLocked) {
                        // Enqueue a separate tracking code for the LOCKED CONTENT impression
                        GlobalTrackerHelper.Impression.trackImpression(
                            videoId = video.id,
                            videoTitle = video.videoTitleModel.title,
                            videoType = video.subType,
                            lockedContentType = GlobalTrackerHelper.Impression.LockedContentType.HIGHLIGHTS
                        )
                    }
                }
            }
        }

    }
}
