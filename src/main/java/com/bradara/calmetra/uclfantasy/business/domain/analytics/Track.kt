/*
 * Turns screen, card, game-event and sponsor-banner interactions into CalmeTraTracking calls and
 * logs each one. Screen parameters come from the trackConstant map in store's config.
 * getScreenParams builds a Bundle from that screen's strings plus a partners value, and the other
 * methods receive that Bundle as screenParams and pass it on. Card products are built from card
 * constants, taken from store's config first and from fcStore's when store yields none. Sponsor
 * banners are tracked only while store holds a sponsor whose sponsorCode is non-null.
 */
package com.bradara.calmetra.uclfantasy.business.domain.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.BannerCreativeName
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.BannerCreativeSlot
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.Companion.trackBanner
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.Companion.trackEvent
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.Companion.trackProduct
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.Product
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.ProductEvent
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.text.RegexOption.IGNORE_CASE

@Singleton
class Track @Inject constructor(
    private val store: Store,
    private val fcStore: FCStore,
    @ApplicationContext private val context: Context
) {
    private val COMPETITION = "uclfantasy"
    /**
     * Matches a run of opening braces, the shortest text after it, and a run of closing braces, so
     * in "/team/{{id}}/" the match is "{{id}}".
     */
    private val REGEX_REPLACE_PARAM = "[\\{]+(.*?)[\\}]+"
    private val regex = REGEX_REPLACE_PARAM.toRegex(setOf(IGNORE_CASE))
    private val PAGE_NAME = "page_name"
    companion object {
        const val TAG = "Track: Fantasy: "
    }

    /**
     * Store's card constants win. When store gives none, fcStore's are used, and with neither the
     * map is empty, so no card is tracked.
     */
    private fun getCardConstant(): Map<String, Map<String, String>> =
        store.config?.cardConstants ?: fcStore.config?.cardConstants ?: mapOf()

    /**
     * Tracks only when the card constants hold an entry for cardTrackConstantKey.value. The
     * context argument, not the injected one, is what goes to trackProduct.
     */
    fun cardClick(
        context: Context,
        cardTrackConstantKey: CardTrackConstant,
        location: String?,
        bundle: Bundle?,
        index: Int? = null,
        screenParams: Bundle
    ) {
        getCardConstant()[cardTrackConstantKey.value]?.let { value ->
            val finalIndex = index ?: bundle?.getInt("index")
            val product = Product(
                value["id"] ?: "",
                value["name"] ?: "-",
                value["category"],
                variant = location,
                brand = bundle?.getString("brand"),
                list = bundle?.getString("list"),
                index = finalIndex
            )

            trackProduct(context, ProductEvent.Click, product, screenParams)

            Logger.i("cardClick: ${value["name"] ?: "-"}: ${value["category"]}: $location; params: $screenParams; product: $product")

        }
    }

    fun cardImpression(
        context: Context,
        cardTrackConstantKey: CardTrackConstant,
        location: String?,
        bundle: Bundle?,
        index: Int? = null,
        screenParams: Bundle
    ) {
        val cardConstant = getCardConstant()[cardTrackConstantKey.value]

        // Unlike cardClick, the stored value is read as text and parsed. A missing or non-numeric
        // index therefore gives null rather than 0, and a stored 3 or "3" both give 3.
        val finalIndex = index
            ?: bundle?.get("index")?.toString()?.toIntOrNull()

        cardConstant?.let { value ->
            val product = Product(
                value["id"] ?: "",
                value["name"] ?: "-",
                value["category"],
                variant = location,
                brand = bundle?.getString("brand"),
                list = bundle?.getString("list"),
                index = finalIndex
            )

            trackProduct(context, ProductEvent.Impression, product, screenParams)

            Logger.i("cardImpression: ${value["name"] ?: "-"}: ${value["category"]}: $location; params: $screenParams")

        }
    }

    fun event(
        eventAction: String,
        eventName: EventName,
        includeGamePackEndedEvent: Boolean = false,
        screenParams: Bundle
    ) {
        // Writes into the caller's Bundle, so these two keys overwrite any earlier values and
        // remain in that Bundle after the call.
        screenParams.putAll(
            bundleOf(
                "section_reference" to "fantasy",
                "game_interaction" to eventAction,
            )
        )

        trackEvent(
            context,
            eventName.value,
            screenParams
        )

        Logger.i("eventTracking: name: ${eventName.value} ; params: $screenParams")
    }


    fun getScreenParams(
        trackConstant: TrackConstant,
        replacement: String? = null
    ): Bundle {
        val trackScreenName = store.config?.trackConstant ?: mapOf()
        val pageName = HashMap(trackScreenName[trackConstant.screenName] ?: mapOf())[PAGE_NAME] ?: ""
        // Passes the first brace placeholder found in the screen's page_name, paired with
        // replacement, to the other overload. For page_name "/league/{id}/" and replacement "42",
        // the returned page_name is "/league/42/".
        return getScreenParams(
            trackConstant.screenName,
            regex.find(pageName)?.value.orEmpty() to replacement.orEmpty()
        )
    }

    fun trackScreen(activity: Activity, screenParams: Bundle) {
        // The page_name entry doubles as the screen name and falls back to an empty string when
        // absent.
        CalmeTraTracking.trackScreen(activity, screenParams.getString(PAGE_NAME) ?: "", screenParams)
        Logger.i("trackScreen: ${screenParams.getString(PAGE_NAME) ?: ""}: $screenParams")
    }

    fun trackSponsorBannerClick(slot: BannerCreativeSlot, screenParams: Bundle) {
        val sponsor = store.sponsor
        sponsor?.let { sp ->
            if (sp.sponsorCode != null) {
                // The true argument is what sets this call apart from the two impression methods,
                // which pass false.
                trackBanner(context,sp.sponsorCode, BannerCreativeName.ExclusiveSection.value,slot.value, true, screenParams)
                Logger.i("trackSponsorBannerImpression: 22 ${sp.sponsorCode}; slot:${slot.value}; screenParams:$screenParams")
            }
        }

    }

    fun trackSponsorBannerImpression(slot: BannerCreativeSlot, screenParams: Bundle) {
        val page_name = screenParams.getString("page_name")
        val blockedPageNames = setOf(
            "/uclfantasy/home/",
            "/uclfantasy/my-team/manage/",
            "/uclfantasy/matches/",
            "/uclfantasy/leagues/"
        )

        // Impressions are dropped only for these four exact, case-sensitive page names. A Bundle
        // without page_name is still tracked.
        if (page_name == null || !blockedPageNames.contains(page_name)) {
            val sponsor = store.sponsor
            sponsor?.let { sp ->
                if (sp.sponsorCode != null) {
                    trackBanner(context,sp.sponsorCode, BannerCreativeName.ExclusiveSection.value, slot.value, false, screenParams)
                    Logger.i("trackScreen trackSponsorBannerImpression: 11 ${sp.sponsorCode}; slot:${slot.value}; screenParams:$screenParams")
                }
            }
        }
    }

    /**
     * Behaves like trackSponsorBannerImpression but has no page-name filter.
     */
    fun trackSponsorBannerImpressionWithReturnPageView(slot: BannerCreativeSlot, screenParams: Bundle) {
        val sponsor = store.sponsor
        sponsor?.let { sp ->
            if (sp.sponsorCode != null) {
                trackBanner(context,sp.sponsorCode, BannerCreativeName.ExclusiveSection.value, slot.value, false, screenParams)
                Logger.i("trackScreen: 33 ${sp.sponsorCode}; slot:${slot.value}; screenParams:$screenParams")
            }
        }
    }

    fun getScreenParams(screenName: String, vararg replaceParam: Pair<String, String>): Bundle {
        // Without config the Bundle is empty and carries no partners entry.
        val config = store.config ?: return bundleOf()
        val trackScreenName = config.trackConstant
        val sponsor = store.sponsor
        // The sponsor's code takes precedence over the config's partners value.
        val sponsorName = sponsor?.sponsorCode ?: config.partners
        val generalParams = bundleOf("partners" to sponsorName)
        return if (trackScreenName.isEmpty()) generalParams
        else {
            // Works on a copy, so the config map is untouched. An unknown screen name yields no
            // entries beyond partners.
            val params = HashMap(trackScreenName[screenName] ?: mapOf())
            params.forEach {
                // Null values become "undefined", so {section: null} gives section "undefined".
                // Only existing keys are reassigned, so writing while iterating adds no entries.
                params[it.key] = it.value ?: "undefined"
            }
            // Each pair is applied in order to page_name and replaces every occurrence of its
            // first string with its second. A screen without page_name gains one, built from an
            // empty string.
            if (replaceParam.isNotEmpty()) {
                var pageName = params[PAGE_NAME] ?: ""
                replaceParam.forEach {
                    pageName = pageName.replace(it.first, it.second)
                }
                params[PAGE_NAME] = pageName
            }
            params.forEach {
                // The screen's entries are written after partners, so a screen entry named
                // partners replaces the sponsor value.
                generalParams.putString(it.key, it.value)
            }
            generalParams
        }
    }
}
