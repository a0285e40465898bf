package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.feature.core.configuration.CompetitionSwitcher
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
    private val matchDetailOpener: MatchDetailOpener,
    private val competitionSwitcher: CompetitionSwitcher
) :
    ArticleNavigationListener {

    /**
     * Login always starts on the LOGIN page type and tags the registration campaign as HIGHLIGHTS
     * for analytics. With no activity given, IdpHelper uses the navigator's.
     */
    override fun openLoginScreen() {
        IdpHelper.startLoginFlow(
            LoginManagerProvider.LoginPageType.LOGIN,
            additionalParameters = mapOf("regCampaign" to "HIGHLIGHTS"),
            activity = null
        )
    }

    override fun onClickLink(context: Context, url: String, type: String?) {
        // The link's type is the tracked clickable text.
        linkNavigationHandler.navigateToLink(
            url = url,
            params = TrackingParams(url = url, clickableText = type)
        )
    }

    /**
     * Photo items are copied field by field into the opener's own type. An empty gallery still
     * opens with the given index.
     */
    override fun onClickGallery(context: Context, position: Int, itemData: GalleryItem) {
        val externalPhotoItems = ArrayList<OpenerGalleryPhotoItem>()
        itemData.data.filterIsInstance<GalleryPhotoItem>().forEach { photoItem ->
            externalPhotoItems.add(OpenerGalleryPhotoItem(
                photoId = photoItem.photoId,
                url = photoItem.url,
                text = photoItem.text
            ))
        }

        // Only the sponsor code comes from the article (empty without a sponsor, as the opener takes
        // a non-null one); an article's gallery has no match.
        // (The opener's parameters are, in order: competition id, photos, index, sponsor code,
        // match id.)
        galleryOpener.openGallery(
            itemData.competitionId,
            externalPhotoItems,
            position,
            itemData.sponsorData?.code.orEmpty(),
            null
        )
    }

    /**
     * The article's player listener hands the player id and the team id, in that order. The
     * article gives no competition: the selected one is the single detail parameter, and none is
     * passed without one. (The opener's parameters are, in order: player id, match id, team id,
     * detail parameters.)
     */
    override fun onClickPlayer(context: Context, imageUrl: String, playerId: String) {
        playerDetailOpener.openPlayerDetail(
            imageUrl,
            null,
            playerId,
            listOfNotNull(competitionSwitcher.selectedCompetition.competitionId?.let { PlayerDetailParams(it) })
        )
    }

    /**
     * The article hands the video's sub type as type, its caption as videoHtml and its video id as
     * id. (The opener's isAvailableOn takes the sub type and the publication date; openVideo the
     * competition id, video id, title and sub type.)
     */
    @Suppress("LongParameterList")
    override fun onClickVideo(
        width: Double?,
        height: Double?,
        assetUrl: String?,
        type: String?,
        date: Date?,
        thumbnail: String?,
        videoHtml: String?,
        id: String,
        context: Context
    ) {
        // The video plays inline only when the opener reports it available for this sub type and
        // date (no sub type and no date count as the opener's own empty cases). Otherwise the
        // login-gated video screen is used.
        if (videosOpener.isAvailableOn(type.orEmpty(), date ?: Date(0))) {
            // No competition id: the opener takes the selected competition.
            videosOpener.playVideo(
                VideoParams(
                    width = width,
                    height = height,
                    videoId = id,
                    videoTitle = videoHtml,
                    playlistSubType = type
                )
            )
        } else {
            // The article gives no competition: the selected one is used.
            videosOpener.openVideo(
                competitionSwitcher.selectedCompetition.competitionId.orEmpty(),
                id,
                videoHtml.orEmpty(),
                type.orEmpty()
            )
        }
    }

    override suspend fun getLoginStatus() = IdpHelper.loginState
}
