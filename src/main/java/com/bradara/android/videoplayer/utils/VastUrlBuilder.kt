/*
 * Builds pre-roll ad request URLs for the ad server at pubads.g.doubleclick.net.
 * buildAdUrlForAsset derives a section from the content kind, page and asset segment and delegates
 * to buildAdUrl. buildAdUrl assembles targeting key-values, reads the competition's advertising
 * settings from the remote settings repository, and checks the Google vendor's consent to choose
 * between an ad-rules VMAP request and a single VAST request. The targeting pairs travel
 * URL-encoded as the single cust_params value of the outer query.
 */
package com.bradara.android.videoplayer.utils

import com.bradara.android.core.gdpr.GdprVendors
import com.bradara.android.videoplayer.di.IConsentManagerStateProvider
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import net.norrorel.cm_sdk_android_v3.ConsentStatus
import timber.log.Timber
import java.net.URLEncoder
import javax.inject.Inject

class VastUrlBuilder @Inject constructor(
    private val consentManagerStateProvider: IConsentManagerStateProvider,
    private val rsRepository: RSRepository
) {

    fun buildAdUrl(
        competition: String,
        language: String? = null,
        category: String? = null,
        pageName: String? = null,
        kind: String? = null,
        context: String,
        square: Boolean = false
    ): String {
        val upperCaseLang = language?.uppercase()

        // linkedMapOf keeps insertion order, so targeting keys appear as listed, and pageName is
        // sent under both video_preroll and section.
        val params = linkedMapOf(
            "language" to upperCaseLang,
            "context" to context,
            "competitionCode" to competition,
            "video_preroll" to pageName,
            "section" to pageName
        )

        // kind and sponsor are added only when given, after the fixed keys.
        kind?.let { params["kind"] = it }
        category?.let { params["sponsor"] = it }

        // For example language "en", context "app", competition "X" and page "Home" give
        // "language=EN&context=app&competitionCode=X&video_preroll=Home&section=Home".
        val formattedParams = params.map {
            it.key + "=" + it.value
        }.joinToString("&")

        val adUnitSize = when (square) {
            true -> "530x530"
            false -> "512x288"
        }

        val competitionId = rsRepository.getCompetitionByCode(competitionCode = competition).competitionId
        // A missing advertisement content entry or a null flag counts as ad rules disabled.
        val isAdRulesEnabled =
            rsRepository.getContent2(
                type = CoreContent.Type.ADVERTISEMENT,
                competitionId = competitionId
            )?.adRulesEnabled ?: false

        // VMAP needs all three: ad rules enabled remotely, no sponsor category, and granted Google
        // consent; otherwise the request falls back to VAST.
        val isVmapEnabled =
            isAdRulesEnabled && category == null && // no adrules when sponsor exists
                    consentManagerStateProvider.cmpManager.getStatusForVendor(GdprVendors.Google.cmpVendorId) ==
                    ConsentStatus.GRANTED
        // output and ad_rule always switch together, "vmap" with "1" or "vast" with "0".
        val output = if (isVmapEnabled) "vmap" else "vast"
        val adRule =
            if (isVmapEnabled) "1" else "0"

        val adUnitIdentifier =
            when (square) {
                true -> "universal_square_video"
                false -> "universal_video"
            }

        // mapOf preserves order; only cust_params is encoded, and correlator is the current Unix
        // time in whole seconds.
        val params2 = mapOf(
            "iu" to "/AD_NETWORK_CODE/$adUnitIdentifier",
            "description_url" to "http://videohost.example",
            "tfcd" to "0",
            "npa" to "0",
            "sz" to adUnitSize,
            "gdfp_req" to "1",
            "output" to output,
            "unviewed_position_start" to "1",
            "env" to "vp",
            "impl" to "s",
            "correlator" to (System.currentTimeMillis() / 1000).toString(),
            "cust_params" to URLEncoder.encode(formattedParams, "utf-8"),
            "ad_rule" to adRule
        )

        val length = params2.map {
            it.key + "=" + it.value
        }.joinToString("&")

        val url = "https://pubads.g.doubleclick.net/gampad/ads?$length"

        Timber.d("Requesting Pre-Roll: $url")
        return url
    }

    fun buildAdUrlForAsset(
        competitionCode: String,
        language: String,
        category: String? = null,
        pageName: String? = null,
        kind: String? = null,
        assetSegment: String? = null,
        square: Boolean = false,
        context: String
    ): String {
        val upperCaseLang = language.uppercase()

        // Section reported to the ad server, derived from the content kind and page
        val videoAdSection = when {
            kind.equals("video", true) &&
                    pageName.equals("Editorial", true) -> assetSegment
            kind.equals("video", true) &&
                    assetSegment.equals("S&E", true) -> pageName
            kind.equals("video", true) -> null
            else -> kind
        }

        return buildAdUrl(
            competition = competitionCode,
            language = upperCaseLang,
            category = category,
            pageName = videoAdSection ?: "unknown",
            kind = kind,
            context = context,
            square = square
        )
    }
}
