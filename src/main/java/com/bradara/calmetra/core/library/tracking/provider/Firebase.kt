/*
 * Sends analytics to Firebase Analytics and mirrors each user property and logged event to
 * AnalyticsInspector. Product and promotion events go through addPendingEvent, which keeps
 * PendingEvent batches keyed by event name. Each batch is logged as one event that carries an
 * ITEMS array plus its screen parameters. A screen view clears the default event parameters and
 * flushes the queued batches before logging its own SCREEN_VIEW. All logging goes through
 * trackEvent, which fills page_language and mirrors screen_name and page_name into each other.
 */
package com.bradara.calmetra.core.library.tracking.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.model.isAnonymous
import com.bradara.calmetra.core.library.tracking.AnalyticsInspector
import com.bradara.calmetra.core.library.tracking.AnalyticsProvider
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking

internal class Firebase : AnalyticsProvider {

    override val implementation: String = "com.google.firebase.analytics.FirebaseAnalytics"
    /**
     * Batches waiting to be logged. There is at most one entry per event name, because
     * addPendingEvent looks up by name before adding, and sendPendingEvents empties the list.
     */
    private val pendingEvents = mutableListOf<PendingEvent>()

    /**
     * Sets the login, push, language and environment user properties, then clears the default
     * event parameters. With a null application every setUserProperty call here does nothing.
     */
    override suspend fun setupUserProperties(application: Application?, optIn: Boolean) {
        val user = CalmeTraAuthManager.getUserInternal()
        // This is "true" when the current user is not anonymous and "false" otherwise.
        setUserProperty(application, "login_status", "${!user.isAnonymous()}")
        setUserProperty(application, "push_status", "${CalmeTra.areNotificationsEnabled("").isEnabled}")
        setUserProperty(application, "language", language)

        // Maps the configured environment to a label: "prod" gives "production", "pre" gives
        // "preproduction", and any other value or a missing key gives "development".
        when (CalmeTraConstants.config["environment"] as String?) {
            "prod" -> "production"
            "pre" -> "preproduction"
            else -> "development"
        }.let { setUserProperty(application, "environment", value = it) }

        setupDefaultParameters(application)
    }

    override fun setUserProperty(context: Context?, name: String, value: String?) {
        // A null context drops the property for both Firebase and the inspector.
        context?.let {
            getProvider(it).setUserProperty(name, value)
            AnalyticsInspector.sendUserProperty(platform = this.name, name = name, value = value)
        }
    }

    override fun trackEvent(context: Context?, eventName: String, params: Bundle?) {
        // The inspector receives the same prepared bundle that Firebase logged, so it also sees
        // the filled-in page_language and the mirrored names. A null context logs nothing.
        context?.apply {
            val preparedParams = provideParams(params)
            getProvider(this)
                .logEvent(eventName, preparedParams)
            AnalyticsInspector.send(platform = this@Firebase.name, eventName = eventName, bundle = preparedParams)
        }
    }

    override fun trackScreen(activity: Activity?, screenName: String, params: Bundle?) {
        // Defaults are cleared and queued batches flushed first, so items queued on the previous
        // screen are logged before this SCREEN_VIEW event.
        setupDefaultParameters(activity)
        sendPendingEvents(activity)
        // A fresh bundle is built, so the caller's params are not changed, and screenName
        // overrides any screen_name already in params.
        val p = Bundle().apply {
            params?.let { putAll(it) }
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
        trackEvent(activity, FirebaseAnalytics.Event.SCREEN_VIEW, p)
    }

    override fun trackBanner(
        context: Context?,
        name: String,
        creativeName: String,
        creativeSlot: String,
        clicked: Boolean,
        pairs: Bundle?
    ) {
        // Clicks become SELECT_PROMOTION and impressions become VIEW_PROMOTION. Both are queued
        // through addPendingEvent rather than logged directly.
        val eventName = when (clicked) {
            true -> FirebaseAnalytics.Event.SELECT_PROMOTION
            false -> FirebaseAnalytics.Event.VIEW_PROMOTION
        }
        // The promotion id joins the three names with dashes: name "home", creative "hero" and
        // slot "top" give "home-hero-top".
        val itemParams = bundleOf(
            FirebaseAnalytics.Param.PROMOTION_ID to "$name-$creativeName-$creativeSlot",
            FirebaseAnalytics.Param.PROMOTION_NAME to name,
            FirebaseAnalytics.Param.CREATIVE_NAME to creativeName,
            FirebaseAnalytics.Param.CREATIVE_SLOT to creativeSlot
        )
        addPendingEvent(
            context = context,
            isClick = clicked,
            eventName = eventName,
            screenParams = pairs,
            itemParams = itemParams
        )
    }

    override fun trackProduct(
        context: Context?,
        event: CalmeTraTracking.ProductEvent,
        itemParams: CalmeTraTracking.Product,
        screenParams: Bundle?,
    ) {
        // Click becomes SELECT_ITEM, and every other ProductEvent value becomes VIEW_ITEM_LIST.
        val isClick = event == CalmeTraTracking.ProductEvent.Click
        val eventName = when (isClick) {
            true -> FirebaseAnalytics.Event.SELECT_ITEM
            false -> FirebaseAnalytics.Event.VIEW_ITEM_LIST
        }
        // When screenParams is passed, the caller's own bundle receives item_list_name. A null
        // list leaves the bundle untouched.
        val screenParamsData = screenParams ?: bundleOf()
        screenParamsData.putValue(FirebaseAnalytics.Param.ITEM_LIST_NAME, value = itemParams.list)

        val itemParamsData = bundleOf(
            FirebaseAnalytics.Param.ITEM_NAME to itemParams.name,
            FirebaseAnalytics.Param.ITEM_CATEGORY to itemParams.category,
            FirebaseAnalytics.Param.ITEM_BRAND to itemParams.brand,
        )
        // Only fields that are present are written. ITEM_ID and the index are skipped when null,
        // and putValue skips null strings. Categories 2 to 5 use keys such as "item_category2".
        itemParams.id?.let { itemParamsData.putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        itemParamsData.putValue("${FirebaseAnalytics.Param.ITEM_CATEGORY}2", value = itemParams.category2)
        itemParamsData.putValue("${FirebaseAnalytics.Param.ITEM_CATEGORY}3", value = itemParams.category3)
        itemParamsData.putValue("${FirebaseAnalytics.Param.ITEM_CATEGORY}4", value = itemParams.category4)
        itemParamsData.putValue("${FirebaseAnalytics.Param.ITEM_CATEGORY}5", value = itemParams.category5)
        itemParamsData.putValue(key = "item_click_area", value = itemParams.clickArea)
        itemParamsData.putValue(key = "item_match_id", value = itemParams.matchId)
        itemParamsData.putValue(key = "item_match_name", value = itemParams.matchName)
        itemParamsData.putValue(key = "item_match_status", value = itemParams.matchStatus)
        itemParamsData.putValue(key = "item_variant", value = itemParams.variant)
        itemParamsData.putValue(key = FirebaseAnalytics.Param.ITEM_LIST_ID, value = itemParams.listId)
        itemParamsData.putValue(key = FirebaseAnalytics.Param.ITEM_LIST_NAME, value = itemParams.list)
        itemParams.index?.let { itemParamsData.putInt(FirebaseAnalytics.Param.INDEX, it.toInt()) }

        addPendingEvent(
            context = context,
            isClick = isClick,
            eventName = eventName,
            screenParams = screenParamsData,
            itemParams = itemParamsData
        )
    }

    /**
     * Each batch is logged through trackEvent, then the whole list is emptied so the next
     * addPendingEvent call starts new batches.
     */
    override fun sendPendingEvents(context: Context?) {
        pendingEvents.forEach { it.sendItems(context, track = ::trackEvent) }
        pendingEvents.clear()
    }

    // Resets the default event parameters so values from a previous screen are not carried over
    private fun setupDefaultParameters(context: Context?) {
        context?.apply {
            getProvider(context).setDefaultEventParameters(bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to null,
                "competition" to null,
                "competition_date" to null,
                "content_section_1" to null,
                "content_section_2" to null,
                "content_section_3" to null,
                "page_type" to null,
                "page_sub_type" to null,
                "page_language" to null,
                "page_name" to null,
                "partners" to null,
                "article_child_id" to null,
                "article_child_title" to null,
                "article_master_id" to null,
                "article_type" to null,
                "publication_date" to null,
                "match_id" to null,
                "match_name" to null,
                "match_status" to null,
                "team_id" to null,
                "player_id" to null,
                "mixed_competitions" to null,
            ))
        }
    }

    /**
     * Fills the given bundle in place, or a new one when it is null. page_language is added only
     * if absent, and when only one of screen_name or page_name is set, its value is copied to the
     * other. For example, page_name "home" with no screen_name yields screen_name "home"; if both
     * are set, neither changes.
     */
    private fun provideParams(params: Bundle?): Bundle {
        return (params ?: Bundle()).apply {
            putParam("page_language", value = language)
            val screenName = getString(FirebaseAnalytics.Param.SCREEN_NAME)
            val pageName = getString("page_name")
            if (screenName == null && pageName != null) {
                putParam(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
            }
            if (pageName == null && screenName != null) {
                putParam("page_name", screenName)
            }
        }
    }

    /**
     * getString with a default returns the existing value when the key is present, so this writes
     * value only for a missing key and never overwrites.
     */
    private fun Bundle.putParam(key: String, value: String?) {
        putString(key, getString(key, value))
    }

    private fun Bundle.putValue(key: String, value: String?) {
        value?.let { putString(key, it) }
    }

    private fun getProvider(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    // Groups items of the same event while the screen stays the same; a different screen flushes the batch
    private fun addPendingEvent(
        context: Context?,
        isClick: Boolean,
        eventName: String,
        screenParams: Bundle?,
        itemParams: Bundle
    ) {
        // A click flushes everything first. That empties the list, so the lookup below finds
        // nothing, and the else branch queues the click and sends it at once.
        if (isClick) {
            sendPendingEvents(context)
        }
        val currentEvent = pendingEvents.firstOrNull { it.name == eventName }
        if (currentEvent != null) {
            val screenName = screenParams.getScreeName()
            val pendingScreenName = currentEvent.screenParams.getScreeName()
            // Screens are compared by screen_name, falling back to page_name. Two different
            // non-blank names end the batch: all pending events are flushed and a new batch starts
            // with this item.
            if (screenName != pendingScreenName) {
                if (!screenName.isNullOrBlank() && !pendingScreenName.isNullOrBlank()) {
                    sendPendingEvents(context)
                    pendingEvents.add(PendingEvent(name = eventName, screenParams = screenParams, items = arrayListOf(itemParams)))
                } else {
                    // If either name is null or blank, the item joins the current batch. A
                    // non-null incoming name then replaces the batch's screenParams, so a batch
                    // started without a screen can adopt one.
                    currentEvent.addItem(context, item = itemParams, track = ::trackEvent)
                    if (screenName != null) {
                        currentEvent.screenParams = screenParams
                    }
                }
                return
            }
            // With the same screen name, including both null, the item joins the batch, which logs
            // itself when it reaches 20 items.
            currentEvent.addItem(context, item = itemParams, track = ::trackEvent)
        } else {
            pendingEvents.add(PendingEvent(name = eventName, screenParams = screenParams, items = arrayListOf(itemParams)))
            // A new batch is logged immediately for clicks and whenever isGamingApp() is false.
            // Otherwise it waits for more items, a screen change, a click or a screen view.
            if (isClick || !CalmeTraUtil.isGamingApp()) sendPendingEvents(context)
        }
    }

    /**
     * Returns screen_name, or page_name when screen_name is absent, and null for a null bundle.
     */
    private fun Bundle?.getScreeName(): String? {
        return this?.getString(FirebaseAnalytics.Param.SCREEN_NAME) ?: this?.getString("page_name")
    }

    /**
     * Holds one event name with its screen parameters and the item bundles collected for it.
     * screenParams is var because addPendingEvent may swap it and sendItems clears it.
     */
    data class PendingEvent(
        val name: String,
        var screenParams: Bundle?,
        val items: ArrayList<Bundle> = arrayListOf(),
    ) {
        fun addItem(
            context: Context?,
            item: Bundle,
            track: (context: Context?, name: String, params: Bundle) -> Unit
        ) {
            // After a 20-item flush the batch stays in the pending list with empty items and null
            // screenParams, so later items keep collecting in it.
            items.add(item)
            // Flush the batch once it reaches 20 items
            if (items.size == 20) sendItems(context, track = track)
        }

        fun sendItems(context: Context?, track: (context: Context?, name: String, params: Bundle) -> Unit) {
            // Nothing is logged when no items are queued, so flushing an emptied batch is
            // harmless.
            if (items.isNotEmpty()) {
                if (name in listOf(FirebaseAnalytics.Event.VIEW_ITEM_LIST, FirebaseAnalytics.Event.SELECT_ITEM)) {
                    // With both page_type and page_sub_type present this is non-null, so it replaces every
                    // item's list name; page_type "hub" and page_sub_type "games" give
                    // "hub-games".
                    val listName = screenParams?.run { getString("page_type")?.let { type -> getString("page_sub_type")?.let { "$type-$it" } } }
                    // When competition is present it overwrites each item's ITEM_BRAND; otherwise
                    // the existing brand is kept.
                    val competition = screenParams?.getString("competition")
                    screenParams?.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName ?: screenParams?.getString(FirebaseAnalytics.Param.ITEM_LIST_NAME))
                    items.forEach {
                        it.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName ?: it.getString(FirebaseAnalytics.Param.ITEM_LIST_NAME))
                        it.putString(FirebaseAnalytics.Param.ITEM_BRAND, competition ?: it.getString(FirebaseAnalytics.Param.ITEM_BRAND))
                    }
                }
                // The event params are the ITEMS array plus every screen parameter copied onto the
                // top level.
                val params = bundleOf(
                    FirebaseAnalytics.Param.ITEMS to items.toTypedArray()
                ).also { it.putAll(screenParams ?: Bundle.EMPTY) }

                track.invoke(context, name, params)
                // Resetting after logging keeps a later sendItems call from logging the same items
                // twice.
                screenParams = null
                items.clear()
            }
        }
    }
}
