package de.obsavo.android.play_by_ear.sdk.livestream.container.data

import de.obsavo.android.play_by_ear.sdk.core.domain.Livestream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector, which will emit livestream based on given streamToken
 */
class StreamTokenCollector(
    private val collector: FlowCollector<Livestream?>,
    private val streamToken: String,
) : FlowCollector<List<Livestream>> {

    /**
     * Emits the first livestream in list order whose token matches, or null if none does.
     */
    override suspend fun emit(value: List<Livestream>) {
        collector.emit(value.firstOrNull { it.token == streamToken })
    }

}
