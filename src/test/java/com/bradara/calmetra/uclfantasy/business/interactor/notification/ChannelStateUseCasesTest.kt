/*
 * Tests ToggleChannelStateUseCase, UpdateAllChannelStateUseCase and EnablingNotificationUseCase
 * against one hand-written NotificationServices fake. The fake serves a channel list that a test
 * can swap, answers each set call from a map keyed by id and logs every set. Each test can
 * therefore check both the returned channels and the exact calls made. For enabling, the fake
 * keeps the callback the use case registers so the test can fire it by hand.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChannelStateUseCasesTest {

    /** Channels by id; setNotificationChannel answers from [answers] (missing id: null) and records what it set. */
    private class Service(
        var channels: List<NotificationChannel>?,
        val answers: Map<String, Boolean?>,
    ) : NotificationServices {
        /**
         * Every setNotificationChannel call, in order, including those whose answer is null.
         */
        val set = mutableListOf<Pair<String, Boolean>>()
        /**
         * Stays null until enableNotification runs, and the enabling test waits on that.
         */
        var callback: ((Boolean) -> Unit)? = null

        override suspend fun getNotificationChannels() = channels

        override suspend fun setNotificationChannel(channelId: String, isEnabled: Boolean): Boolean? {
            set += channelId to isEnabled
            return answers[channelId]
        }

        override suspend fun getNotificationSettings(): NotificationsData? = null

        override fun enableNotification(callback: (Boolean) -> Unit) {
            this.callback = callback
        }
    }

    private val goals = NotificationChannel("goals", "Goals", isEnabled = false)
    private val news = NotificationChannel("news", "News", isEnabled = true)

    @Test
    fun toggleFlipsTheFetchedStateAndGivesNullWhenTheServiceDoesNotConfirm() = runBlocking {
        val service = Service(listOf(goals, news), mapOf("goals" to true, "news" to null))
        val toggle = ToggleChannelStateUseCase(service)

        // goals is fetched disabled, so the toggle asks for true; the map answers true, and the
        // result carries the flipped state.
        assertEquals(goals.copy(isEnabled = true), toggle("goals"))
        assertNull(toggle("news"))
        // An id missing from the fetched list gives null and, as the set log shows, makes no set
        // call.
        assertNull(toggle("unknown"))
        // news was enabled, so its toggle asked for false, even though the null answer made the
        // result null.
        assertEquals(listOf("goals" to true, "news" to false), service.set)

        service.channels = null
        // With no channel list from the service, toggling gives null.
        assertNull(toggle("goals"))
    }

    @Test
    fun updateAllKeepsOnlyTheChannelsThatTheServiceConfirmed() = runBlocking {
        val service = Service(listOf(goals, news), mapOf("goals" to true, "news" to false))

        // news is dropped because the service answered false for it, although it was set just like
        // goals.
        assertEquals(listOf(goals.copy(isEnabled = true)), UpdateAllChannelStateUseCase(service)(true))
        assertEquals(listOf("goals" to true, "news" to true), service.set)

        service.channels = null
        // A null channel list yields an empty list, not null.
        assertEquals(emptyList<NotificationChannel>(), UpdateAllChannelStateUseCase(service)(false))
    }

    @Test
    fun enablingGivesTheResultThatTheServiceReportsLater() = runBlocking {
        val service = Service(null, emptyMap())
        // Collecting the first emission inside async leaves the test free to wait for the callback
        // while the use case subscribes.
        val result = async { EnablingNotificationUseCase(service)().first() }
        // yield lets the async body run until it has reached enableNotification; firing any
        // earlier would find no callback.
        while (service.callback == null) yield()

        service.callback?.invoke(true)
        // The first value of the flow is the Boolean passed to the callback.
        assertEquals(true, result.await())
    }
}
