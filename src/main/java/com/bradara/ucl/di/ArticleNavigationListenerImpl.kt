package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.helper.idp.IdpHelper
import java.util.Date

/**
 * Routes article UI events to the app's navigation openers and to the IdpHelper login flow.
 */
class ArticleNavigationListenerImpl(
    private val linkNavigationHandler: LinkNavigationHandler,
    private val playerDetailOpener: PlayerDetailOpener,
    private val galleryOpener: GalleryOpener,
    private val videosOpener: VideosOpener,
    private val matchDetailOpener: MatchDetailOpener
) :
    ArticleNavigationListener {

    /**
     * Login always starts on the LOGIN page type and tags the registration campaign as HIGHLIGHTS
     * for analytics.
     */
    override fun openLoginScreen() {
        IdpHelper.startLoginFlow(
            LoginManagerProvider.LoginPageType.LOGIN,
            analyticsData = mapOf("regCampaign" to "HIGHLIGHTS")
        )
    }

    override fun onClickLink(context: Context, url: String, caption: String?) {
        // Only tel: links navigate with pushRequired set. Every other URL, including an empty one,
        // navigates with it false.
        val isPhoneLink = url.startsWith("tel:")
        linkNavigationHandler.navigateToLink(
            link = url,
            trackingParams = TrackingParams(link = url, caption = caption),
            pushRequired = isPhoneLink
        )
    }

    /**
     * Photo items are copied field by field into the opener's own type. An empty gallery still
     * opens with the given index.
     */
    override fun onClickGallery(context: Context, index: Int, item: GalleryItem) {
        val externalPhotoItems = mutableListOf<OpenerGalleryPhotoItem>()
        item.data.forEach { photoItem ->
            externalPhotoItems.add(OpenerGalleryPhotoItem(
                photoId = photoItem.photoId,
                imageUrl = photoItem.imageUrl,
                text = photoItem.text
            ))
        }

        // sponsorImage is always null here. Only the sponsor code comes from the article.
        galleryOpener.openGallery(
            competitionId = item.competitionId,
            images = externalPhotoItems,
            initialIndex = index,
            articleSponsorCode = item.sponsorData?.code,
            sponsorImage = null
        )
    }

    /**
     * playerId is passed as the slug, and competitionId becomes the single detail parameter.
     */
    override fun onClickPlayer(context: Context, playerId: String, competitionId: String) {
        playerDetailOpener.openPlayerDetail(
            slug = playerId,
            params = listOf(
                PlayerDetailParams(competitionId)
            )
        )
    }

    @Suppress("LongParameterList")
    override fun onClickVideo(
        width: Double?,
        height: Double?,
        videoId: String?,
        videoTitle: String?,
        videoDate: Date?,
        category: String?,
        phase: String?,
        competitionId: String,
        context: Context
    ) {
        // The video plays inline only when the opener reports it available for this id and date.
        // Otherwise the opener screen is used.
        if (videosOpener.isAvailableOn(videoId, videoDate)) {
            videosOpener.playVideo(
                videoParams = VideoParams(
                    competitionId = competitionId,
                    matchPhase = phase,
                    videoTitle = videoTitle,
                    category = category,
                    width = width,
                    height = height
                )
            )
        } else {
            // Without a phase nothing opens. The phase is also what is passed as matchId.
            phase?.let {
                videosOpener.openVideo(
                    videoTitle = videoTitle,
                    videoId = videoId,
                    competitionId = competitionId,
                    matchId = phase
                )
            }
        }
    }

    override suspend fun getLoginStatus() = IdpHelper.getLoginState()
}
