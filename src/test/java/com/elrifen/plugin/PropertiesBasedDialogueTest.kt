/*
 * Checks that the properties dialogue plugin, once given a client and an interaction context,
 * publishes a single event on load. That event's config is the context's config string with each
 * {{key}} token replaced by the client's profile values for that key. Its position is the
 * context's position name. The test catches the event by subscribing a handler to the client's
 * event manager before the plugin runs.
 */
package com.elrifen.plugin

import android.app.Application
import com.elrifen.ElriFenClient
import com.elrifen.InteractionContext
import com.elrifen.plugin.events.ElriFenEventManagerImpl
import com.elrifen.plugin.events.Event
import com.elrifen.plugin.events.EventHandler
import com.elrifen.plugin.events.PropertiesDialogueEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertiesBasedDialogueTest {

    @Test
    fun publishesTheConfigWithProfileValuesInPlaceOfTheirTokens() {
        val client = ElriFenClient.getInstance()
        client.setProfileValues("team", listOf("52280", "50051"))
        client.setProfileValues("missing", emptyList())
        val published = mutableListOf<PropertiesDialogueEvent>()
        (client.eventManager as ElriFenEventManagerImpl).subscribe(
            PropertiesDialogueEvent::class.java.name,
            object : EventHandler {
                override fun handleEvent(event: Event) {
                    // The handler runs during onLoad: the list is read straight after onLoad
                    // returns, with no waiting in between.
                    published += event as PropertiesDialogueEvent
                }
            },
            false,
            "test",
        )
        val plugin = PropertiesBasedDialogue()
        plugin.init(
            client,
            InteractionContext(
                "interaction-1",
                "home",
                mapOf("config" to listOf("{\"teams\":\"{{team}}\",\"other\":\"{{missing}}\"}")),
            ),
        )

        plugin.onLoad()

        // Several values join with commas; a key without values keeps its token.
        assertEquals(1, published.size)
        assertEquals("{\"teams\":\"52280,50051\",\"other\":\"{{missing}}\"}", published[0].config)
        assertEquals("home", published[0].positionName)
    }
}
