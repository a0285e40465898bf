/*
 * Keeps subscribers updated by refetching draws in the background and pushing results to
 * per-caller channels. Callers register through openChannel, start work with startPollingWithIds
 * and unregister with closeChannels. Each draw then runs its own chain of delayed refetches, whose
 * next interval depends on its status. Both channel maps share one lock.
 */
package com.bradara.feature.draw.api.service

import com.bradara.feature.core.utils.date.secondsBetween
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.repository.IDrawRepository
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Service lifetime: Applications scope.
 */
@Singleton
class DrawPollingService @Inject constructor(
    private val repository: IDrawRepository,
    private val ioCs: CoroutineScope
) {

    /**
     * Guards both channel maps, and every read or write of them takes it.
     */
    private val lock = Any()

    private val primaryChannels: LinkedHashMap<String, Channel<DrawAPIModel>> = LinkedHashMap()
    private val secondaryChannels: LinkedHashMap<String, Channel<DrawAPIModel>> = LinkedHashMap()

    fun startPollingInternal(polling: Long, draws: List<DrawAPIModel>) {
        ioCs.launch {
            delay(polling)
            // Checked after the delay, so a chain ends on its next wake once no primary channel is
            // registered or one is closed; secondary channels alone never keep polling going.
            if (synchronized(lock) {
                    primaryChannels.isEmpty() ||
                        primaryChannels.hasAtLeastOneClosed()
                }
            ) return@launch
            draws.forEach { old ->
                repository.getDrawDetails(
                    true, DrawAPIOptionalField.entries, old.id
                )?.let { new ->
                    synchronized(lock) {
                        // Primary subscribers get only changed draws, while secondary ones get
                        // every refetch. On these rendezvous channels, trySend delivers only to a
                        // receiver already waiting and drops the value otherwise.
                        if (new != old) {
                            primaryChannels.values.forEach { it.trySend(new) }
                        }
                        secondaryChannels.values.forEach { it.trySend(new) }
                    }
                    // Each rescheduled call polls only this one draw. For example, an upcoming
                    // draw at 7200 seconds is below 43200 and is refetched in 30 s, while a
                    // finished draw at -4000 is not above -3600 and stops.
                    when (new.status.eventStatus) {
                        StatusEnum.UPCOMING -> {
                            val secondsDistanceFromNow =
                                new.date.secondsBetween(Date())
                            if (secondsDistanceFromNow < TWELVE_HOURS_IN_SECONDS_LIMIT) {
                                startPollingInternal(POLLING_AFTER_THIRTY_SECS, listOf(new))
                            }
                        }

                        StatusEnum.FINISHED -> {
                            val secondsDistanceFromNow =
                                new.date.secondsBetween(Date())
                            if (secondsDistanceFromNow > MINUS_ONE_HOUR_IN_SECONDS) {
                                startPollingInternal(POLLING_AFTER_THIRTY_SECS, listOf(new))
                            }
                        }

                        // Live draws are refetched every 15 s until the channel check ends the
                        // chain.
                        StatusEnum.LIVE -> {
                            startPollingInternal(
                                POLLING_AFTER_FIFTEEN_SECS,
                                listOf(new)
                            )
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    fun startPollingWithIds(
        drawIds: List<String>,
        updateChannels: Boolean
    ) = ioCs.launch {
        // The first snapshot uses cache-first details, so it may come from the local copy. Polling
        // then starts at once with fresh fetches.
        repository.getDetails(drawIds).also { draws ->
            if (updateChannels) {
                synchronized(lock) {
                    primaryChannels.values.forEach { channel ->
                        draws.forEach { channel.trySend(it) }
                    }
                    secondaryChannels.values.forEach { channel ->
                        draws.forEach { channel.trySend(it) }
                    }
                }
            }
            startPollingInternal(POLLING_INSTANTLY, draws)
        }
    }

    /**
     * True when any channel can no longer send or receive. It accepts the LinkedHashMap fields,
     * since those are HashMaps.
     */
    private inline fun HashMap<String, Channel<DrawAPIModel>>.hasAtLeastOneClosed() =
        values.firstOrNull { channel ->
            channel.isClosedForSend || channel.isClosedForReceive
        } != null

    // A channel already registered for the caller is replaced by a new one
    fun openChannel(
        caller: String,
        secondary: Boolean
    ): Channel<DrawAPIModel> =
        when (secondary) {
            // Closing the previous channel ends any receive loop on it before the new channel is
            // stored.
            true -> {
                synchronized(lock) {
                    if (secondaryChannels[caller] != null) {
                        secondaryChannels[caller]!!.close()
                    }
                    Channel<DrawAPIModel>().also { secondaryChannels[caller] = it }
                }
            }

            false -> {
                synchronized(lock) {
                    if (primaryChannels[caller] != null) {
                        primaryChannels[caller]!!.close()
                    }
                    Channel<DrawAPIModel>().also { primaryChannels[caller] = it }
                }
            }
        }

    /**
     * Closes and then removes both of the caller's channels; an unknown caller changes nothing.
     */
    fun closeChannels(caller: String) {
        synchronized(lock) {
            primaryChannels[caller]?.close()
            primaryChannels.remove(caller)
            secondaryChannels[caller]?.close()
            secondaryChannels.remove(caller)
        }
    }

    companion object {
        /**
         * These delays are in milliseconds, as delay expects.
         */
        private const val POLLING_INSTANTLY = 0L
        private const val POLLING_AFTER_FIFTEEN_SECS = 15000L
        private const val POLLING_AFTER_THIRTY_SECS = 30000L
        private const val TWELVE_HOURS_IN_SECONDS_LIMIT =
            43200  //Will only poll the Upcoming draws under this limit: 43200 SECS it's 12 Hours.
        private const val MINUS_ONE_HOUR_IN_SECONDS =
            -3600 //Will only poll the Finished draws over this limit: -3600 SECS it's minus one Hour.
    }
}
