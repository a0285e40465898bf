package com.bradara.feature.eventcompanion

import com.bradara.feature.common.datamodels.general.RsTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The hub's tabs: a remote-settings tab becomes the hub tab of its name, with the title the hub shows. */
class EventCompanionPageTest {

    @Test
    fun `a hub tab keeps its translated title for the tab row`() {
        val page = createEventCompanionPage(RsTab.FESTIVAL, "Festival")
        assertEquals(EventCompanionPage.ECTab.FESTIVAL, page?.tab)
        assertEquals("Festival", page?.title)
    }

    @Test
    fun `a remote-settings tab that the hub does not have gives no page`() {
        assertNull(createEventCompanionPage(RsTab.LINEUPS, "Line-ups"))
    }
}
