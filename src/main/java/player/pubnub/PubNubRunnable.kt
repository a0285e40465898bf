package player.pubnub

import com.galrefen.sdk.android.vcid.PubNubManagerImpl

class PubNubRunnable(
    val pubNubManager: PubNubManagerImpl,
    val kind: Int
) : Runnable {
    /**
     * Both kinds do the same thing. The safe call skips the notification when e is null.
     */
    override fun run() {
        // both kinds notify the source-load callback, if one is set
        when (kind) {
            0 -> {
                pubNubManager.e?.a(null)
            }
            else -> {
                pubNubManager.e?.a(null)
            }
        }
    }
}
