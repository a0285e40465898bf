/*
 * Checks the card impression queue in ImpresssionTrackerManager through a fake tracker registered
 * with GlobalTracker that keeps only view_item_list bundles. The queue and GlobalTracker are
 * shared objects, so the test clears the screen names and sets CardClickTracker.trackingConfig
 * before enqueueing anything. The config resolves every value to null, so only each card's own
 * bundle matters.
 */
package com.bradara.feature.core.tracking.card

import android.app.Application
import android.os.Bundle
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.feature.core.tracking.global.GlobalTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImpresssionTrackerManagerTest {

    private val config = object : TrackingConfig {
        override fun resolveCategory(type: CoreContent.Type): String? = null
        override fun resolveVariant(seasonYear: String?): String? = null
        override fun resolveSection(settingsId: String?): String? = null
        override fun resolveBrand(settingsId: String?): String? = null
    }

    /**
     * Each card bundle carries only its id, which lets the assertion read the sent items back by
     * item_id.
     */
    private data class TestCard(val id: String) : CardTrackingModelDefinition {
        override fun toBundle(trackingConfig: TrackingConfig) = Bundle().apply { putString("item_id", id) }
    }

    @Test
    fun cardImpressions_areQueuedOnceSentWithTheLastAndDroppedByReset() {
        // Impressions can come before any screen is tracked (the app's start).
        GlobalTracker.screenNames.clear()
        val lists = mutableListOf<Bundle?>()
        GlobalTracker.addTracker(object : BaseTracker {
            override fun getTrackerName() = "impressions"
            override fun setCurrentScreen(screenName: String) {}
            override fun setUserProperty(key: String, value: String?) {}
            override fun logAppEvent(bundle: Bundle?, eventName: String) {
                if (eventName == "view_item_list") lists.add(bundle)
            }
        })
        CardClickTracker.trackingConfig = config

        ImpresssionTrackerManager.Card.enqueue(TestCard("a"))
        // The duplicate "a" is expected to be queued only once, as the sent list shows.
        ImpresssionTrackerManager.Card.enqueue(TestCard("a"))
        // isLast sends the queued cards as one view_item_list event.
        ImpresssionTrackerManager.Card.enqueue(TestCard("b"), isLast = true)

        @Suppress("DEPRECATION")
        val items = lists.single()!!.getParcelableArrayList<Bundle>("items")!!.map { it.getString("item_id") }
        assertEquals(listOf("a", "b"), items)

        ImpresssionTrackerManager.Card.enqueue(TestCard("c"))
        // reset drops "c" before flushAll runs, so the count stays at the single event sent
        // earlier.
        ImpresssionTrackerManager.reset()
        ImpresssionTrackerManager.flushAll()
        assertEquals(1, lists.size)
    }
}
