package de.obsavo.android.play_by_ear.sdk.livestream.container.data

import de.obsavo.android.play_by_ear.sdk.core.domain.Livestream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector, which will emit livestream based on given streamerId
 */
class StreamerIdCollector(
    private val collector: FlowCollector<Livestream?>,
    private val streamerId: Long,
) : FlowCollector<List<Livestream>> {

    /**
     * If several livestreams share this streamerId, the first one in list order is emitted; null
     * if none matches.
     */
    override suspend fun emit(value: List<Livestream>) {
        collector.emit(value.firstOrNull { it.streamerId == streamerId })
    }

}
