package app.loading

import com.torsano.d_2
import com.torsano.i
import com.torsano.j_2

/**
 * A wrapper listener that inspects loading events, triggers a callback on error,
 * and then passes the event to the original delegate listener.
 */
class ErrorActionLogger(
    private val delegate: j_2,
    private val onErrorAction: (Any?) -> Unit,
) : j_2 {

    /**
     * A d_2 status first hands its a value to onErrorAction; the delegate still receives every
     * status afterwards.
     */
    override fun a(loadingStatus: i) {
        if (loadingStatus is d_2) {
            onErrorAction(loadingStatus.a)
        }
        delegate.a(loadingStatus)
    }
}
