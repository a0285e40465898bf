package app.loading

import com.torsano.LoadingError
import com.torsano.LoadingEvent
import com.torsano.MediaLoadingListener
import com.torsano.domain.entities.StorytellerError

/**
 * A wrapper listener that inspects loading events, triggers a callback on error,
 * and then passes the event to the original delegate listener.
 */
class ErrorActionLogger(
    private val delegate: MediaLoadingListener,
    private val onErrorAction: (StorytellerError) -> Unit,
) : MediaLoadingListener {

    /**
     * A LoadingError first hands its error to onErrorAction; the delegate still receives every
     * event afterwards.
     */
    override fun onEvent(event: LoadingEvent) {
        if (event is LoadingError) {
            onErrorAction(event.error)
        }
        delegate.onEvent(event)
    }
}
