package de.obsavo.android.play_by_ear.sdk.client.listener

import de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain.PushHandler
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import io.socket.emitter.Emitter

/**
 * A [Emitter.Listener] that will forward all events directly to the given [handler].
 * @param topic The topic of the name. This will be used for logging.
 * @param handler This handler will handle all notifications that occur on this listener.
 * @param type 0 logs as the listener client, any other value as the main client.
 */
class PushListener(
    private val topic: String,
    private val handler: PushHandler,
    private val type: Int
) : Emitter.Listener {

    /**
     * Only args[0] reaches the handler, so extra arguments are dropped and an event with no
     * arguments throws. The type changes only the log tag.
     */
    override fun call(vararg args: Any) {
        when (type) {
            0 -> {
                PlayByEarLog.debug("ListenerClient", "Received push on topic $topic.")
                handler(args[0])
            }
            else -> {
                PlayByEarLog.debug("MainClient", "Received push on topic $topic.")
                handler(args[0])
            }
        }
    }
}
