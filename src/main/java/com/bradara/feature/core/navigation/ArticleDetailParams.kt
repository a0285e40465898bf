/*
 * Carries every option an article detail screen needs as a Parcelable, so it can travel in
 * navigation arguments. The mutable Builder supplies defaults, and its build copies each field
 * into the data class in one call.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.tracking.ArticleTrackingData
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDetailParams(
    val articleId: String?,
    val competitionId: String?,
    val tag: String?,
    val venuId: String?,
    val displayPublicationDate: Boolean,
    val hideBanner: Boolean,
    val hideSRP: Boolean,
    val showSharingIcon: Boolean,
    val showHeader: Boolean,
    val hideToolbar: Boolean,
    val hideTitle: Boolean,
    val hideDate: Boolean,
    val fromDeepLink: Boolean,
    val displayBottomBar: Boolean,
    val articleTrackingData: ArticleTrackingData?,
    val skipChildScreenTracking: Boolean,
    val errorResIds: ArticleDetailsErrorResources?,
    val forcedLanguage: String?,
    val forceThemeIdentifier: List<String>?,
    val adBannerModel: AdBannerModel?,
    val anchorToOpen: String?,
    ) : Parcelable {

    /**
     * Defaults: the publication date, sharing icon, header and bottom bar are shown (true); every
     * hide flag, fromDeepLink and skipChildScreenTracking are false; all nullable fields start as
     * null.
     */
    class Builder {
        var articleId: String? = null
        var competitionId: String? = null
        var tag: String? = null
        /**
         * Spelled venueId here but passed to the constructor's venuId parameter in build.
         */
        var venueId: String? = null
        var displayPublicationDate: Boolean = true
        var hideBanner: Boolean = false
        var hideSRP: Boolean = false
        var showSharingIcon: Boolean = true
        var showHeader: Boolean = true
        var hideToolbar: Boolean = false
        var hideTitle: Boolean = false
        var hideDate: Boolean = false
        var fromDeepLink: Boolean = false
        var displayBottomBar = true
        /**
         * Typed as EventCompanionGuide, so params made through the Builder can only carry that
         * kind of tracking data or null, although the constructor accepts any ArticleTrackingData.
         */
        var articleTrackingData: ArticleTrackingData.EventCompanionGuide? = null
        var skipChildScreenTracking: Boolean = false
        var errorResIds: ArticleDetailsErrorResources? = null
        var forcedLanguage: String? = null
        var forceThemeIdentifier: List<String>? = null
        var adBannerModel: AdBannerModel? = null
        var anchorToOpen: String? = null
        /**
         * Nothing is validated, so a Builder with no fields set yields params whose ids are all
         * null, with the defaults above.
         */
        fun build() = ArticleDetailParams(
            articleId = articleId,
            competitionId = competitionId,
            tag = tag,
            venuId = venueId,
            displayPublicationDate = displayPublicationDate,
            hideBanner = hideBanner,
            hideSRP = hideSRP,
            showSharingIcon = showSharingIcon,
            showHeader = showHeader,
            hideToolbar = hideToolbar,
            hideTitle = hideTitle,
            hideDate = hideDate,
            fromDeepLink = fromDeepLink,
            displayBottomBar = displayBottomBar,
            articleTrackingData = articleTrackingData,
            skipChildScreenTracking = skipChildScreenTracking,
            errorResIds = errorResIds,
            forcedLanguage = forcedLanguage,
            forceThemeIdentifier = forceThemeIdentifier,
            adBannerModel = adBannerModel,
            anchorToOpen = anchorToOpen
        )
    }
}
