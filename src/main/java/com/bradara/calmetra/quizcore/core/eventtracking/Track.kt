/*
 * Builds analytics parameter bundles from the Store config's page-track constants and sends
 * screen, CTA, notification, sponsor banner and product-card events through CalmeTraTracking,
 * logging each one. The builder methods look up the string map for a screen name, turn null values
 * into "undefined", and may substitute arguments and add partner and language keys. The resulting
 * Bundle is what callers pass to the track methods. Every builder returns null when the config or
 * its page-track constant is missing.
 */
package com.bradara.calmetra.quizcore.core.eventtracking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.extractCurlyBracketValuesWithBrackets
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Track @Inject constructor(private val store: Store, @ApplicationContext private val context: Context) {

    companion object {
        const val TAG = "Track: Quiz: "
    }

    private val REGEX_REPLACE_PARAM = "[\\{]+(.*?)[\\}]+"
    private val regex = Regex(REGEX_REPLACE_PARAM, setOf(RegexOption.IGNORE_CASE))

    private val PAGE_NAME = "page_name"
    private val EVENT_NAME = "event_name"

    /**
     * Returns an empty bundle when the constants map is empty or has no entry for screenName.
     * Unlike getScreenParams, it adds no "partners" or "lang" key.
     */
    fun getScreenParam(screenName: String, vararg argument: String): Bundle? {
        val pageTrackConstants = store.getConfig()?.pageTrackConstant ?: return null
        val bundle = bundleOf()
        if (pageTrackConstants.isNotEmpty()) {
            val params = HashMap<String, String?>(pageTrackConstants[screenName] ?: emptyMap())
            // Missing values are tracked as "undefined"
            for (key in params.keys) {
                // Writing to a key that already exists is not a structural change, so updating
                // values while iterating the key set does not throw
                // ConcurrentModificationException.
                params[key] = params[key] ?: "undefined"
            }
            params.forEach { (key, value) ->
                bundle.putString(key, value)
            }
        }
        return bundle
    }


    /**
     * Each args key is replaced as literal text in every value, in the map's iteration order. For
     * example, the value "quiz_{id}" with args {"{id}" to "7"} becomes "quiz_7". A key matches
     * only if the caller includes any braces in it.
     */
    fun getScreenParams(screenName: String, args: Map<String, String>): Bundle? {
        val pageTrackConstants = store.getConfig()?.pageTrackConstant ?: return null
        val bundle = bundleOf()
        if (pageTrackConstants.isNotEmpty()) {
            CoreModule.sponsors?.sponsorCode?.let {
                // "partners" is set before the screen's constants are copied in, so a constant
                // with the same key overwrites it.
                bundle.putString("partners", it)
            }
            val params = HashMap<String, String?>(pageTrackConstants[screenName] ?: emptyMap())
            for (key in params.keys) {
                params[key] = params[key] ?: "undefined"
            }
            for ((key, value) in params) {
                // A replacement can create text that a later args key then matches, so the result
                // can depend on the map's order.
                var tempValue = value
                args.forEach { (argKey, argValue) ->
                    tempValue = tempValue?.replace(argKey, argValue)
                }
                params[key] = tempValue
            }
            params.forEach { (key, value) ->
                bundle.putString(key, value)
            }
        }
        // "lang" is put last, even when the constants map is empty, so it overrides any "lang"
        // constant.
        bundle.putString("lang", store.languageCode)
        return bundle
    }

    /**
     * Replaces the curly-bracket placeholders of page_name with the given arguments, in order.
     */
    fun getScreenParams(screenName: String, vararg argument: String): Bundle? {
        val pageTrackConstants = store.getConfig()?.pageTrackConstant ?: return null
        val bundle = bundleOf()
        if (pageTrackConstants.isNotEmpty()) {
            CoreModule.sponsors?.sponsorCode?.let {
                bundle.putString("partners", it)
            }
            val params = HashMap<String, String?>(pageTrackConstants[screenName] ?: emptyMap())
            for (key in params.keys) {
                params[key] = params[key] ?: "undefined"
            }

            // Only page_name is rewritten. zip pairs the nth match with the nth argument and stops
            // at the shorter list, so unmatched placeholders stay and extra arguments are dropped.
            // replace swaps every occurrence of a match, so a repeated placeholder takes its first
            // paired argument everywhere.
            val matches = extractCurlyBracketValuesWithBrackets(params["page_name"] ?: "")
            val pairs = matches.zip(argument)
            pairs.forEach {
                val word = it.first
                val replaceWith = it.second
                params["page_name"] = params["page_name"]?.replace(word, replaceWith)
            }
            params.forEach { (key, value) ->
                bundle.putString(key, value)
            }
        }
        bundle.putString("lang", store.languageCode)
        return bundle
    }


    fun trackCTA(event: Event, params: Bundle?) {
        // When params is non-null, that same bundle is changed in place, so the caller's bundle
        // keeps section_reference and game_interaction afterwards.
        val eventParams = (params ?: bundleOf()).apply {
            putAll(
                bundleOf(
                    "section_reference" to event.eventLabel,
                    "game_interaction" to event.eventAction,
                )
            )
        }
        CalmeTraTracking.trackEvent(context, event.event, eventParams)
        Logger.i("trackEvent: Event:${event.event} ; ${eventParams.getString(PAGE_NAME) ?: ""}: $eventParams")
    }

    fun trackNotificationPopCta(params: Bundle?) {
        // The event is sent only for a non-null bundle, but the log line runs either way.
        params?.run {
            CalmeTraTracking.trackEvent(context, "ga4Event", this)
        }
        Logger.i("trackScreen: ${params?.getString(EVENT_NAME) ?: ""}: $params")

    }

    fun trackScreen(activity: Activity, params: Bundle? = null) {
        params?.run {
            // The screen name comes from page_name and is empty when that key is absent.
            CalmeTraTracking.trackScreen(activity, this.getString(PAGE_NAME) ?: "", params)
        }
        Logger.i("trackScreen: ${params?.getString(PAGE_NAME) ?: ""}: $params")
    }

    fun trackSponsorBannerImpression(activity: Activity, slot: CalmeTraTracking.BannerCreativeSlot, params: Bundle? = null) {
        params?.run {
            // The impression needs both a non-null bundle and a sponsor code. It passes false
            // where the click method passes true.
            CoreModule.sponsors?.sponsorCode?.let {
                CalmeTraTracking.trackBanner(
                    activity,
                    it,
                    CalmeTraTracking.BannerCreativeName.ExclusiveSection.value,
                    slot.value,
                    false,
                    this
                )
            }
        }
        Logger.i("trackScreen: ${params?.getString(PAGE_NAME) ?: ""}: $params")

    }

    fun trackSponsorBannerClick(slot: CalmeTraTracking.BannerCreativeSlot, params: Bundle?) {
        // Unlike the impression, a click is sent even with null params. Only the sponsor code is
        // required, and the log runs only when it is sent.
        CoreModule.sponsors?.sponsorCode?.let {
            CalmeTraTracking.trackBanner(
                context,
                it,
                CalmeTraTracking.BannerCreativeName.ExclusiveSection.value,
                slot.value,
                true,
                params
            )
            Logger.i("trackSponsorBannerClickImpression: ${it}; slot:${slot.value}; screenParams:$params")
        }

    }

    fun cardImpression(context: Context, cardName: String, cardDetails: Map<String, Map<String, String>>?, position: String?,
                       sharedParams: Bundle?, index: Int? = null, screenParams: Bundle) {
        // An explicit index wins. Otherwise the bundle's "index" is parsed through toString, so 3
        // or "3" gives 3 and "x" gives null.
        val idx = index ?: sharedParams?.get("index")?.toString()?.toIntOrNull()
        // Nothing is tracked when cardDetails is null or lacks cardName. The context parameter,
        // not the injected one, is used here.
        cardDetails?.get(cardName)?.let { card ->
            CalmeTraTracking.Product(
                id = card["id"], name = card["name"] ?: "-", category = card["category"], variant = position,
                brand = sharedParams?.getString("brand"), list = sharedParams?.getString("list"), index = idx
            ).let { product ->
                CalmeTraTracking.trackProduct(context, CalmeTraTracking.ProductEvent.Impression, product, screenParams)
                Logger.i("cardImpression: ${product.name}: ${product.category}: $position; params: $screenParams")
            }
        }
    }

}
