/*
 * Stores each emitted queue on the queue service first, then forwards the same queue to the player
 * output as a PlaylistChanged event, but only when an output is attached.
 */
package app.queue

import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Queue
import com.galrefen.sdk.android.queue.QueueServiceImpl
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles queue change notifications
 */
class QueueChangeConsumer(val queueService: QueueServiceImpl) : Consumer<Queue> {
  override fun accept(queue: Queue) {
    this.queueService.queue = queue

    val playerOutput = this.queueService.playerOutput
    if (playerOutput != null) {
      playerOutput.onPlayerEvent(DorisPlayerEvent.PlaylistChanged(queue))
    }
  }
}
