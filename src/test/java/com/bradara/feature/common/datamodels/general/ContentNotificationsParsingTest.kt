package com.bradara.feature.common.datamodels.general

import com.bradara.feature.core.network.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentNotificationsParsingTest {
    // The app's Moshi, as NetworkModule builds it.
    private val adapter = NetworkModule().let { it.provideMoshi(it.provideMoshiBuilder()) }.adapter(Content::class.java)

    @Test
    fun readsTheNestedNotificationsFlagBesideTheLastKeys() {
        // The event companion push row shows only when the content and its notifications are enabled.
        val content = adapter.fromJson("""{"enabled": true, "contentSection": "tv", "notifications": {"enabled": true}}""")!!
        assertEquals(true, content.notifications?.enabled)
        assertEquals("tv", content.contentSection)
        // A missing key keeps its default, so the row stays hidden.
        assertNull(adapter.fromJson("""{"enabled": true}""")!!.notifications)
        // Writing and reading back keeps the flag.
        assertEquals(false, adapter.fromJson(adapter.toJson(content.copy(notifications = Content.Notifications(false))))!!.notifications?.enabled)
    }

    @Test
    fun readsTheMatchDetailsFlagsIntoTheirOwnFields() {
        // The live blog summary's moments and stories cards read the last two keys, after the home's prompt.
        val content = adapter.fromJson("""{"enabled": true, "momentsInMatchDetailsEnabled": true, "storiesInMatchDetailsEnabled": false}""")!!
        assertEquals(true, content.momentsInMatchDetailsEnabled)
        assertEquals(false, content.storiesInMatchDetailsEnabled)
        assertNull(content.actionablePrompt)
        val written = adapter.fromJson(adapter.toJson(content))!!
        assertEquals(true to false, written.momentsInMatchDetailsEnabled to written.storiesInMatchDetailsEnabled)
    }
}
