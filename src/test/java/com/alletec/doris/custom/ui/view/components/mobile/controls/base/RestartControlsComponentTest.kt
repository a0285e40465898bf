package com.alletec.doris.custom.ui.view.components.mobile.controls.base

import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.entity.QueueItem
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The end-of-playback controls: the previous card replays its item, the next card plays its item
 * as the user's pick, and the countdown's end plays it as an automatic advance (the view
 * controller turns these into QueueItemSelectedPrevious, Next and AutoNext).
 */
class RestartControlsComponentTest {

    private val calls = mutableListOf<String>()

    private val component = object : RestartControlsComponent<BaseView>(null) {}.also {
        it.output = object : IRestartControlsComponent.Output {
            override fun onRestart() {
                calls += "restart"
            }

            override fun onReplayItem(item: QueueItem) {
                calls += "replay ${item.id}"
            }

            override fun onPlayItem(item: QueueItem, userInitiated: Boolean) {
                calls += "play ${item.id} auto=$userInitiated"
            }
        }
    }

    private fun item(id: String) = QueueItem(id, null, title = id, duration = 10L)

    @Test
    fun cardsAndCountdownPlayTheirQueueItems() {
        component.onItemSelected(item("previous"))
        component.onAutoAdvance(item("next"), false)
        component.onAutoAdvance(item("next"), true)
        // The countdown ends with no next item: nothing plays.
        component.onAutoAdvance(null, true)

        assertEquals(listOf("replay previous", "play next auto=false", "play next auto=true"), calls)
    }
}
