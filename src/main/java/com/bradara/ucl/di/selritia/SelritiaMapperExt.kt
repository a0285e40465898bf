/*
 * Turns a match's live-blog post wrappers into the typed UI models that the screen renders, and
 * then places ad banners among them. The main extension checks the runtime type of each post's
 * content, builds the matching model, and drops any post whose mapping yields null. It then
 * removes any existing ad models, puts the first banner after the at-a-glance post (or after the
 * first non-event post), and puts the second banner after the third regular post. The helpers
 * below build the pieces that match events reuse (images, galleries, body content, the highlight
 * flag), the at-a-glance cards and the form guide rows. Calls to likeStateProvider and
 * getStoryIndex happen during the mapping pass, in post order, before any ad is placed.
 */
package com.bradara.ucl.di.selritia

import android.content.Context
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.contentcarousel.SelritiaMatchAtGlanceCarouselContentData
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentData
import com.bradara.android.core.component.ui.compose.playerpill.ActorPillData
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.ArticleContentCarouselInnerCardViewModel
import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.LinkContentCarouselInnerCardViewModel
import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.MomentsContentCarouselInnerCardViewModel
import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.StoriesContentCarouselInnerCardViewModel
import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.SummaryContentCarouselInnerCardViewModel
import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.VideoContentCarouselInnerCardViewModel
import com.bradara.android.core.component.ui.selritia.matchevent.bold.BaseMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.selritia.matchevent.bold.SingleMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.regular.MatchEventRegularViewModel
import com.bradara.android.core.component.ui.selritia.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.component.ui.selritia.reporter.commentary.MatchReporterCommentaryViewModel
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData
import com.bradara.feature.eidos.ui.components.selritia.commentary.ReporterCommentaryData
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentData
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData.ArticleCard
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData.LinkCard
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData.StoriesCard
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData.SummaryCard
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData.VideoCard
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData
import com.bradara.feature.eidos.ui.components.selritia.reporterheader.MatchReporterHeaderData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.UpcomingMatchesDataModel
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaAdUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaFormGuideUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaGroupStandingsUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaHeadToHeaderUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaLineupsUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchAtGlanceUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchEventUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchInfoUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMoreOrLessUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPlayersToWatchUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPollUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaTestUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaUpcomingMatchesUiModel
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.features.datacard.components.HeadToHeadViewModel
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.features.eidos.api.models.EidosImage
import com.bradara.features.eidos.api.models.legacy.datamodel.MoreOrLessModel
import com.bradara.ucl.di.matchcenter.buildMatchInfo

/**
 * Maps selritia posts to UI models, then inserts up to two ad banners. The display flags affect
 * only match info posts. The like state is read per post id and applied to displayed counts.
 * getStoryIndex is called once for each stories card inside at-a-glance posts.
 */
suspend fun List<PostWrapperViewModel<*>>.mapToSelritiaUiModels(
    matchId: String,
    stringsHelper: ContextStringsHelper,
    context: Context,
    competitionTheme: CompetitionTheme,
    tags: List<TagDefinition>,
    likeStateProvider: (postId: String) -> LikeDislikeButtonData.State,
    showStadiumImage: Boolean,
    showWeatherInfo: Boolean,
    showCompetitionName: Boolean,
    uiResources: CoreUiResources,
    adBannerProvider: AdBannerProvider,
    getStoryIndex: suspend (id: String)-> Int
): List<SelritiaPostUiModel> {

    // mapNotNull keeps the input order and drops every post whose branch evaluates to null: a
    // player-of-the-match holder without a player, a head-to-head side without a logo, or an
    // at-a-glance post with no surviving card.
    val list: List<SelritiaPostUiModel> = mapNotNull { viewModel ->
        val content = viewModel.content
        // The wrapper id becomes the model id, and it is also the key passed to likeStateProvider,
        // so like state is tracked per post and not per attachment.
        val postId = viewModel.id

        // The post sponsor can be null; every later use goes through ?. or a null check, so
        // sponsorless posts map without sponsor logos or codes.
        val sponsor = viewModel.sponsor
        // This code is the fallback sponsorCode for most models; the player-of-the-match branch
        // prefers the player's own sponsor code.
        val sponsorCode = sponsor?.code

        when {
            // Branch order matters only if one content object matches several types. The first
            // matching branch decides the post type.
            // A holder without a player of the match shows nothing.
            content is PlayerOfTheMatchHolder -> content.playerOfTheMatch?.let { playerOfTheMatch ->
                SelritiaPlayersToWatchUiModel(
                    id = postId,
                    sponsorCode = playerOfTheMatch.sponsorInfo?.sponsorCode ?: sponsorCode,
                    title = stringsHelper.getLocalizedString(
                        context,
                        R.string.player_of_the_match_title,
                        competitionTheme.themeContextCompetitionId
                    ),
                    data = playerOfTheMatch,
                    backgroundId = competitionTheme.uiResources.getPotmCardBackground(),
                    maskId = competitionTheme.uiResources.getPotmCardMask()
                )
            }

            // The content object itself is passed through as the UI model, with only the
            // competition theme added.
            content is MoreOrLessModel -> {
                SelritiaMoreOrLessUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    moreOrLessUiModel = content,
                    theme = competitionTheme.theme
                )
            }

            // The standings are converted by toGroupStandingUIModel here, so the UI model holds
            // the converted form and not the raw data model.
            content is IGroupStandingsDataModel -> {
                SelritiaGroupStandingsUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    groupStandingsUiModel = content.toGroupStandingUIModel(),
                    theme = competitionTheme.theme
                )
            }

            // The poll content is already a UI model; only the theme's polls background resource
            // is added to it.
            content is PollCardUiModel -> {
                SelritiaPollUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    backgroundResId = competitionTheme.uiResources.getPollsComponentBackground(),
                    pollCardUiModel = content
                )
            }

            // The title is a ComposeStringBuilder holding a resource id, so the text is resolved
            // later at composition time and not with the context passed in here.
            content is UpcomingMatchesDataModel -> {
                SelritiaUpcomingMatchesUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    title = ComposeStringBuilder(R.string.upcoming_matches_card_title),
                    matches = content.matches
                )
            }

            content is MatchReporterCommentViewModel -> {
                // The header is optional; its isVerified flag later decides isStarReporter, and
                // that flag defaults to false when there is no header.
                val header = content.header
                val headerUiModel = header?.let {
                    // The header's title is the reporter's role and its subtitle the picture's url.
                    MatchReporterHeaderData(
                        name = it.name(),
                        role = it.title,
                        reporterAvatarUrl = it.subtitle,
                        clubLogoData = it.clubLogo
                    )
                }
                val text = content.text
                // The result keeps the order of the tags list and not the order of the reactions.
                // A tag key that appears in neither list is left out, so no reactions means no
                // tags.
                val tagsToDisplay = tags.filter { content.reactions.contains(it.key) }
                // Like data is built only when the comment carries like info; without it the
                // footer still shows the publication time but has no like button.
                val info = content.likeDislikeInfo
                val likeDislikeData = if (info != null) {
                    val state = likeStateProvider(postId)
                    // The provider gives the local user's state, while info.likes is the server
                    // count. For example, info.likes = 10 and state LIKE display 11, while NONE or
                    // DISLIKE display 10. Dislikes never change the displayed count.
                    val likesFinal = when (state) {
                        LikeDislikeButtonData.State.LIKE -> info.likes + 1
                        LikeDislikeButtonData.State.NONE, LikeDislikeButtonData.State.DISLIKE -> info.likes
                    }
                    // The post id is handed to the button so that a toggle can be reported against
                    // the same key that likeStateProvider reads.
                    LikeDislikeButtonData(
                        count = likesFinal,
                        likeAnimation = info.likeLottieAnimationResId,
                        state = state,
                        id = postId
                    )
                } else {
                    null
                }

                // Each attachment becomes one body component in attachment order. Types not listed
                // below map to null and are dropped, so the body can be shorter than the
                // attachment list.
                val articleCards = content.attachments.mapNotNull { attachment ->
                    when (attachment) {
                        is MatchReporterCommentaryViewModel -> {
                            ReporterCommentaryData(
                                htmlText = attachment.text
                            )
                        }

                        is SingleMatchImageData -> {
                            // This builds the same AspectRatioComposeData as toImageComposeData,
                            // with the post sponsor's image as the sponsor logo.
                            AspectRatioComposeData(
                                height = attachment.aspectRatioImageViewModel.height,
                                width = attachment.aspectRatioImageViewModel.width,
                                imageUrl = attachment.imageUrl,
                                photoId = attachment.photoId,
                                caption = attachment.caption,
                                sponsorImageUrl = sponsor?.image,
                            )
                        }

                        is GalleryMatchImageData -> {
                            // The photos are copied into an ArrayList in the same order. The
                            // gallery's own sponsorData is used here, not the post sponsor.
                            UiGalleryData(
                                data = ArrayList(attachment.listPhotos.map {
                                    UiGalleryPhotoItem(photoId = it.photoId, url = it.url, text = it.text)
                                }),
                                sponsorData = attachment.sponsorData?.let {
                                    UiGallerySponsorData(
                                        code = it.code,
                                        displayText = it.displayText,
                                        logoUrl = it.logoUrl
                                    )
                                }
                            )
                        }

                        is CardArticleViewModel -> {
                            // The article image is requested at EidosImage.Size.WIDE, and the
                            // theme's articles fallback background is supplied for the case where
                            // no image loads.
                            ArticleCardUiModel(
                                id = attachment.id(),
                                title = attachment.styledTitle.toString(),
                                backgroundImageUrl = attachment.getImageUrl(EidosImage.Size.WIDE),
                                fallbackImageRes = uiResources.getArticlesFallbackComponentBackground(),
                                competitionLabelUiModel = attachment.competitionLabel,
                                sponsorLogoUrl = sponsor?.image,
                                sponsorName = sponsor?.name,
                            )
                        }

                        is CardVideoViewModel -> {
                            // A video that is not playable is shown locked, with a login button
                            // and a title limited to 2 lines instead of 3.
                            val loginNeeded = !attachment.isPlayable()
                            // The post sponsor wins over the video's own sponsor
                            val sponsorConfig = if (sponsor != null) {
                                SRPSponsorConfigDataModelImpl(sponsor.image, sponsor.name)
                            } else {
                                // Without a post sponsor, a config is built only when both the
                                // subtitle and the duration are non-null, from those two values in
                                // that order; otherwise both sponsor fields below stay null.
                                attachment.getSubtitle()?.let {
                                    attachment.getDuration()?.let { duration ->
                                        SRPSponsorConfigDataModelImpl(it, duration)
                                    }
                                }
                            }
                            // isPlaying starts false, so each mapping pass resets the card to its
                            // not-playing state.
                            VideoCardUiModel(
                                id = attachment.id(),
                                videoTitleModel = VideoTitleUiModel(
                                    title = attachment.getTitle().toString(),
                                    titleMaxLines = if (loginNeeded) 2 else 3,
                                    showLoginButton = loginNeeded,
                                    loginButtonIcon = R.drawable.ic_play_small,
                                ),
                                isPlaying = false,
                                videoAsset = attachment.getVideoAsset(),
                                videoDuration = attachment.getDuration(),
                                isLocked = loginNeeded,
                                subType = attachment.getVideoAsset().subtype,
                                sponsorLogoUrl = sponsorConfig?.imageUrl,
                                sponsorName = sponsorConfig?.sponsorName,
                            )
                        }

                        else -> null
                    }
                }
                // The footer is dropped only when the body holds exactly one component and it is
                // an article card. For example, attachments [article, an unsupported type] leave
                // one mapped article, so there is no footer; [article, commentary] keep the
                // footer.
                val footer = when {
                    articleCards.size == 1 && articleCards.last() is ArticleCardUiModel -> null
                    else -> CommentContainerComponentData.FooterData(
                        publicationTimeDate = content.postedAt,
                        likeDislikeData = likeDislikeData
                    )
                }
                // The tags are copied into an ArrayList and the mapped body components are passed
                // on in their original order.
                SelritiaCommentContainerUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    commentaryData = CommentContainerComponentData(
                        tags = ArrayList(tagsToDisplay),
                        title = text,
                        isStarReporter = header?.isVerified ?: false,
                        headerData = headerUiModel,
                        bodyComponents = articleCards,
                        footerData = footer
                    )
                )
            }
            content is HeadToHeadViewModel -> {
                // The view model's members hold other values than their names say (see
                // HeadToHeadViewModelImpl): footerText is the home team's id, title its name,
                // homeTeamScore its wins and awayWinCount its goals; awayTeamName is the away
                // team's id, homeTeamName its name, drawCount its wins and homeWinCount its goals;
                // awayTeamScore is the draws. A side without a logo shows no post.
                val homeLogo = content.homeClubLogo ?: return@mapNotNull null
                val awayLogo = content.awayClubLogo ?: return@mapNotNull null
                // Both TeamData objects take the non-null logos captured above; the other fields
                // are wired as the comment above describes.
                SelritiaHeadToHeaderUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    headToHeadData = HeadToHeadComponentData(
                        homeTeamData = HeadToHeadComponentData.TeamData(
                            id = content.footerText,
                            name = content.title,
                            logoData = homeLogo,
                            wins = content.homeTeamScore,
                            goals = content.awayWinCount
                        ),
                        awayTeamData = HeadToHeadComponentData.TeamData(
                            id = content.awayTeamName,
                            name = content.homeTeamName,
                            logoData = awayLogo,
                            wins = content.drawCount,
                            goals = content.homeWinCount
                        ),
                        draws = content.awayTeamScore
                    )
                )
            }

            content is MatchInfoViewModel -> {
                // The theme's matches header background serves as the stadium placeholder;
                // showCompetitionName is forwarded as the isKnockOutStage argument of
                // buildMatchInfo.
                SelritiaMatchInfoUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    matchInfoComponentData = content.matchWrapper.buildMatchInfo(
                        stadiumPlaceholder = competitionTheme.uiResources.getMatchesHeaderBackground(),
                        showStadiumImage = showStadiumImage,
                        showWeatherInfo = showWeatherInfo,
                        isKnockOutStage = showCompetitionName
                    )
                )
            }

            content is MatchFormGuideModel -> {
                // The title and subtitle are resource-based ComposeStringBuilders, resolved at
                // render time, like the upcoming matches title.
                FormGuideComponentMatchData(
                    title = ComposeStringBuilder(R.string.core_lib_club_stats_last_matches),
                    subtitle = ComposeStringBuilder(R.string.core_lib_from_guide_last_5_matches),
                    matchId = content.matchId,
                    homeTeam = content.homeTeam.let {
                        // The logo URL comes from competitionId, seasonYear and phase only, so
                        // home and away ask the loader with the same arguments. A null result
                        // becomes an empty string before buildClubLogoData.
                        FormGuideComponentMatchData.MainTeamData(
                            it.buildClubLogoData(
                                TeamLogoLoader.getLogoUrl(
                                    content.competitionId,
                                    content.seasonYear,
                                    content.phase
                                ) ?: ""
                            ),
                            it.name
                        )
                    },
                    awayTeam = content.awayTeam.let {
                        // This is the same lookup as for the home team, with the same empty-string
                        // fallback when the loader returns null.
                        FormGuideComponentMatchData.MainTeamData(
                            it.buildClubLogoData(
                                TeamLogoLoader.getLogoUrl(
                                    content.competitionId,
                                    content.seasonYear,
                                    content.phase
                                ) ?: ""
                            ), it.name
                        )
                    },
                    homeTeamMatches =
                        ArrayList(content.homeTeamMatches.filterNotNull().toFormGuideMatchData()),
                    awayTeamMatches =
                        ArrayList(content.awayTeamMatches.filterNotNull().toFormGuideMatchData())
                ).let { modelData ->
                    SelritiaFormGuideUiModel(
                        id = postId,
                        sponsorCode = sponsorCode,
                        formGuideData = modelData,
                    )
                }
            }

            content is LineupDataModel -> {
                // The team names are read from the lineup's team view models while the full lineup
                // model is passed through unchanged.
                SelritiaLineupsUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    homeTeamName = content.homeTeamViewModel().name(),
                    awayTeamName = content.awayTeamViewModel().name(),
                    competitionTheme = competitionTheme,
                    lineupData = content,
                )
            }

            content is SelritiaMatchAtGlanceCarouselContentData -> {
                // This can return null when no card survives, and mapNotNull then drops the post.
                // It suspends inside the mapping lambda, which is allowed because mapNotNull is
                // inline and the caller is a suspend function.
                content.toSelritiaUiModel(postId, sponsor, getStoryIndex)
            }

            // Both event kinds share one branch. The bold kind adds a header image, an info line,
            // like data and player pills, while the regular kind gets only its time, body,
            // highlight flag and a timestamp footer.
            content is MatchEventBoldViewModel || content is MatchEventRegularViewModel -> {
                // This is null for regular events, and the rest of the branch tests it to choose
                // the bold-only paths.
                val boldEvent = content as? MatchEventBoldViewModel
                val time = when (content) {
                    is MatchEventBoldViewModel -> content.time
                    is MatchEventRegularViewModel -> content.time
                    else -> null
                }
                val isHighlighted = isHighlightedEvent(content)
                val boldHeader: MatchEventComponentData.BoldHeader? = if (boldEvent != null) {
                    // Bold event images are always requested for Environment.PROD. A single image
                    // becomes an image header, a gallery becomes a gallery header, and no image
                    // (or another image type) gives no header.
                    when (val imageData = toImageComposeData(sponsor, boldEvent.getImageData(Environment.PROD))) {
                        is AspectRatioComposeData -> MatchEventComponentData.ImageBoldHeaderData(imageData)
                        is UiGalleryData -> MatchEventComponentData.GalleryBoldHeaderData(imageData)
                        else -> null
                    }
                } else {
                    null
                }

                // Order is title (the info event), then image, then comment for bold events, and
                // image then comment for regular ones. Missing pieces are filtered out rather than
                // kept as gaps.
                val contentItems = mutableListOf<Any?>()
                // The bold info event is added even when null and is removed by the filterNotNull
                // below.
                if (boldEvent != null) {
                    contentItems.add(boldEvent.infoEvent)
                    // A bold event without a comment still shows its info event. With a comment,
                    // that comment's image and text follow it.
                    val boldComment = boldEvent.commentViewModel
                    if (boldComment != null) {
                        contentItems.addAll(buildEventContent(sponsor, boldComment))
                    }
                } else if (content is MatchEventRegularViewModel) {
                    contentItems.addAll(buildEventContent(sponsor, content))
                }
                // Null entries are removed here, so a bold event whose info event, image and text
                // are all missing ends up with an empty content list.
                val contentData = contentItems.filterNotNull().toList()

                // Only highlighted events get a footer. A bold event needs a timestamp to get one,
                // and its like data follows the same rule as comment posts.
                val footerData = if (isHighlightedEvent(content)) {
                    if (boldEvent != null) {
                        val date = boldEvent.timestamp
                        if (date != null) {
                            val info = boldEvent.likeDislikeInfo
                            val likeDislikeData = if (info != null) {
                                val state = likeStateProvider(postId)
                                // With info.likes = 4, LIKE displays 5 and NONE or DISLIKE display
                                // 4.
                                val likesFinal = when (state) {
                                    LikeDislikeButtonData.State.LIKE -> info.likes + 1
                                    LikeDislikeButtonData.State.NONE, LikeDislikeButtonData.State.DISLIKE -> info.likes
                                }
                                LikeDislikeButtonData(
                                    count = likesFinal,
                                    likeAnimation = info.likeLottieAnimationResId,
                                    state = state,
                                    id = postId
                                )
                            } else {
                                null
                            }
                            MatchEventComponentData.FooterData(date, likeDislikeData)
                        } else {
                            null
                        }
                    } else if (content is MatchEventRegularViewModel) {
                        // Regular events get a footer with the time only and never a like button.
                        content.timestamp?.let { MatchEventComponentData.FooterData(it, null) }
                    } else {
                        null
                    }
                } else {
                    null
                }

                // The built event models carry no featured flag, so no event shows the brand header.
                val isFeatured = false
                val playerPillData: MatchEventComponentData.BasePlayerPillData? = if (boldEvent != null) {
                    // The first player (the scorer, booked or incoming player) and, for a
                    // substitution, the second one.
                    val playerDetails = boldEvent.homePlayerDetails
                    // Without home player details no pill is built, even if away details exist.
                    if (playerDetails != null) {
                        val imageUrl = playerDetails.imageUrl
                        val playerId = playerDetails.playerId
                        val name = playerDetails.name
                        val substituteDetails = boldEvent.awayPlayerDetails
                        // A substitute takes priority and gives a pill for each of the two
                        // players. Otherwise a player id gives a player pill, and with no id the
                        // actor pill shows just the name, picture and field position.
                        if (substituteDetails != null) {
                            MatchEventComponentData.SubstitutionPlayerPillData(
                                PlayerPillData(
                                    playerId = playerId ?: "",
                                    name = name,
                                    fieldPosition = playerDetails.fieldPosition,
                                    teamId = playerDetails.teamId ?: "",
                                    actorImageUrl = imageUrl,
                                    isBoldEvent = false
                                ),
                                PlayerPillData(
                                    playerId = substituteDetails.playerId ?: "",
                                    name = substituteDetails.name,
                                    fieldPosition = substituteDetails.fieldPosition,
                                    teamId = substituteDetails.teamId ?: "",
                                    actorImageUrl = substituteDetails.imageUrl,
                                    isBoldEvent = false
                                )
                            )
                        } else if (!playerId.isNullOrEmpty()) {
                            // isBoldEvent follows the highlight flag here, while both substitution
                            // pills above pass false.
                            MatchEventComponentData.CardPlayerPillData(
                                PlayerPillData(
                                    playerId = playerId,
                                    name = name,
                                    fieldPosition = playerDetails.fieldPosition,
                                    teamId = playerDetails.teamId ?: "",
                                    actorImageUrl = imageUrl,
                                    isBoldEvent = isHighlightedEvent(content)
                                )
                            )
                        } else {
                            MatchEventComponentData.CardActorPillData(
                                ActorPillData(name, imageUrl, playerDetails.fieldPosition)
                            )
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                // The component data is built by position, so the argument order must match the
                // constructor: time, featured flag, highlight flag, header, content, pills,
                // footer.
                SelritiaMatchEventUiModel(
                    postId,
                    sponsorCode,
                    MatchEventComponentData(
                        time,
                        isFeatured,
                        isHighlighted,
                        boldHeader,
                        contentData,
                        playerPillData,
                        footerData
                    )
                )
            }
            else -> {
                // Any content type not matched above still produces a post, carrying the whole
                // wrapper, so unknown types are kept and not dropped.
                SelritiaTestUiModel(
                    id = postId,
                    sponsorCode = sponsorCode,
                    any = viewModel
                )
            }
        }
    }

    // Both banners are requested for this content type, so they differ only in the position
    // argument.
    val adBannerCType = CoreContent.Type.MATCH_DETAIL

    // The first banner uses the provider's default position. The second asks for
    // AdUnitPosition.MIDDLE. Both are match detail banners of this live blog's competition (the
    // first parameter, named matchId, holds the competition id that the config passes).
    val firstAdBannerContentHolder = adBannerProvider
        .buildBannerModel(
            forContentType = adBannerCType,
            competitionCode = matchId
        )?.let {
            // The index suffix "0" or "1" keeps the two ad models' ids apart even when both
            // banners share the same ad unit id.
            SelritiaAdUiModel(
                adBannerModel = it,
                id = it.adUnitId + "0"
            )
        }

    val secondAdBannerContentHolder = adBannerProvider
        .buildBannerModel(
            forContentType = adBannerCType,
            position = AdUnitPosition.MIDDLE,
            competitionCode = matchId
        )?.let {
            SelritiaAdUiModel(
                adBannerModel = it,
                id = it.adUnitId + "1"
            )
        }

    // Existing ad models are removed first, so the list holds only mapped posts before the two
    // banners are placed.
    val merged = list.filterNot { it is SelritiaAdUiModel }.toMutableList().apply {
        var index = indexOfFirst { it is SelritiaMatchAtGlanceUiModel }
        if (index == -1) {
            // Without an at-a-glance post, the first banner anchors on the first post that is not
            // a match event. If every post is an event, or the list is empty, index stays -1.
            index = indexOfFirst { it !is SelritiaMatchEventUiModel }
        }
        val insertAfterIndex = index + 1
        if (insertAfterIndex <= 0) {
            // Because apply is inline, this return leaves mapToSelritiaUiModels itself and hands
            // back the list without any ads.
            return this
        }
        // Regular posts, taken before any ad is inserted
        val regularPosts = filter {
            it !is SelritiaMatchEventUiModel && it !is SelritiaMatchAtGlanceUiModel
        }
        // Example: [event, event, comment, poll, lineups, info] with no at-a-glance post gives
        // index 2, so the banner goes to position 3: [event, event, comment, ad, poll, lineups,
        // info].
        if (firstAdBannerContentHolder != null) {
            add(
                insertAfterIndex,
                firstAdBannerContentHolder
            )
        }
        // This returns from the whole function, so a missing second banner leaves the list with at
        // most the first ad.
        if (secondAdBannerContentHolder == null) {
            return this
        }
        // The second ad goes right after the third regular post
        val insertAfter = regularPosts.take(3).lastOrNull()
        // The regular posts were collected before the first ad was added, so this looks up the
        // post's current position. In the example above, regularPosts is [comment, poll, lineups,
        // info], the third is lineups at position 5, and newIndex is 6. When there are no regular
        // posts, insertAfter is null, nothing in the list matches, and newIndex is 0.
        val newIndex = indexOfFirst { it == insertAfter } + 1
        // The second ad is added only when newIndex is at least 4. In the example, 6 passes and
        // the result is [event, event, comment, ad, poll, lineups, ad, info]; with fewer regular
        // posts earlier in the list the position can fall below 4 and the second ad is skipped.
        if (newIndex >= 4 && size >= newIndex) {
            add(
                newIndex,
                secondAdBannerContentHolder
            )
        }
    }
    // The result holds the mapped posts in input order, with zero, one or two ads inserted.
    return merged
}

/**
 * The image (requested for Environment.PROD) comes before the text, and null pieces are removed,
 * so the result has zero, one or two items.
 */
fun buildEventContent(sponsor: Sponsor?, model: MatchEventRegularViewModel): List<Any> {
    val items = mutableListOf<Any?>()
    items.add(toImageComposeData(sponsor, model.getImageData(Environment.PROD)))
    items.add(model.text)
    return items.filterNotNull().toList()
}

/**
 * Content of any other type, null included, counts as not highlighted.
 */
fun isHighlightedEvent(content: Any?): Boolean {
    if (content is MatchEventBoldViewModel) {
        return content.isHighlighted
    }
    if (content is MatchEventRegularViewModel) {
        return content.isHighlighted
    }
    return false
}

/**
 * The result is typed Any? so callers tell the two shapes apart with is checks. Null data, or an
 * image type other than these two, gives null.
 */
fun toImageComposeData(sponsor: Sponsor?, data: BaseMatchImageData?): Any? {
    if (data is SingleMatchImageData) {
        return AspectRatioComposeData(
            height = data.aspectRatioImageViewModel.height,
            width = data.aspectRatioImageViewModel.width,
            imageUrl = data.imageUrl,
            photoId = data.photoId,
            caption = data.caption,
            sponsorImageUrl = sponsor?.image,
        )
    }
    // The photo order is kept and the gallery's own sponsor data is used; the sponsor parameter is
    // not used for galleries.
    if (data is GalleryMatchImageData) {
        return UiGalleryData(
            data = ArrayList(data.listPhotos.map {
                UiGalleryPhotoItem(photoId = it.photoId, url = it.url, text = it.text)
            }),
            sponsorData = data.sponsorData?.let {
                UiGallerySponsorData(
                    code = it.code,
                    displayText = it.displayText,
                    logoUrl = it.logoUrl
                )
            }
        )
    }
    return null
}

/**
 * Builds the at-a-glance post from the carousel cards. It returns null when no card survives the
 * mapping, which removes the whole post from the selritia.
 */
suspend fun SelritiaMatchAtGlanceCarouselContentData.toSelritiaUiModel(postId: String, sponsor: Sponsor?, storyIndexGetter: suspend (id: String)-> Int): SelritiaMatchAtGlanceUiModel?
{
    // The index is the card's position in the original cards list, dropped cards included. For
    // example, cards [moments, stories] give a StoriesCard with index 1.
    val cardsUi = cards.mapIndexedNotNull { index, card ->
        when (card) {
            is VideoContentCarouselInnerCardViewModel -> {
                // The card's id is mapped to videoId and its video subtype is carried along with
                // the title and image.
                VideoCard(
                    videoId = card.id,
                    title = card.title,
                    imageUrl = card.imageUrl,
                    videoSubType = card.videoSubtype
                )
            }

            is ArticleContentCarouselInnerCardViewModel -> {
                ArticleCard(
                    articleId = card.id,
                    title = card.title,
                    imageUrl = card.imageUrl
                )
            }

            is LinkContentCarouselInnerCardViewModel -> {
                // A link card keeps its URL so the UI can open it; it has no id, unlike the video
                // and article cards.
                LinkCard(
                    url = card.linkUrl,
                    title = card.title,
                    imageUrl = card.imageUrl
                )
            }

            is SummaryContentCarouselInnerCardViewModel -> {
                // Summary cards carry only text, with no image or id.
                SummaryCard(
                    title = card.title,
                    text = card.text
                )
            }

            is MomentsContentCarouselInnerCardViewModel -> {
                // Moments cards produce no card, yet they still take up an index position for the
                // cards after them.
                null
            }

            is StoriesContentCarouselInnerCardViewModel -> {
                // This suspends once for each stories card, in card order. A story is shown only
                // when the getter (the match's stories count) returns more than zero; the card's
                // collection is the match's.
                val storyPhotosCount = storyIndexGetter(card.matchId)
                // A count of zero or less drops the card. If it was the only card, the whole post
                // is dropped.
                if(storyPhotosCount > 0) {
                    StoriesCard(
                        index = index,
                        collection = card.matchId
                    )
                }
                else {
                    null
                }
            }
            else -> null
        }
    }
    // The post keeps the sponsor's code even though the cards themselves carry no sponsor data.
    return if (cardsUi.isNotEmpty()) {
        SelritiaMatchAtGlanceUiModel(
            id = postId,
            sponsorCode = sponsor?.code,
            matchAtGlanceData = MatchAtGlanceComponentData(
                data = cardsUi
            )
        )
    } else {
        null
    }
}

/**
 * Each form guide model maps one to one, in order, into home and away name and score pairs, a
 * positional football data record (id, date, competition id and name, region, season year, phase),
 * and the circle value passed through last.
 */
fun List<FormGuideMatchModel>.toFormGuideMatchData() = map { model ->
    FormGuideMatchData(
        FormGuideMatchData.MatchTeamData(model.homeTeamName, model.homeTeamScore),
        FormGuideMatchData.MatchTeamData(model.awayTeamName, model.awayTeamScore),
        FormGuideMatchData.FootballData(
            model.matchId,
            model.date,
            model.competitionId,
            model.competitionName,
            model.region,
            model.seasonYear,
            model.phase
        ),
        model.circle
    )
}
