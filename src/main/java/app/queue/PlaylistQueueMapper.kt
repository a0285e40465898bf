package app.queue

import com.alletec.doris.entity.Queue
import com.alletec.doris.entity.QueueItem
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.alletec.doris.sourceresolver.data.ContentData
import com.galrefen.sdk.android.queue.QueueServiceImpl
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList

/**
 * Maps playlist responses to queue objects
 * Preceding vods + Current item + Following vods = Complete queue
 */
class PlaylistQueueMapper(val queueService: QueueServiceImpl, val contentData: ContentData) : Function<HttpResponse.AdjacencyPlaylist, Queue> {
  override fun apply(adjacencyPlaylist: HttpResponse.AdjacencyPlaylist): Queue {
    // A null playlist maps to Queue.DEFAULT.
    if (adjacencyPlaylist == null) {
      return Queue.DEFAULT
    } else {
      // Build the complete queue:
      // 1. Preceding vods
      // 2. Current item (insert after preceding vods)
      // 3. Following vods
      val queueItems = ArrayList<QueueItem>()

      // Add preceding vods first
      adjacencyPlaylist.precedingVods?.let { precedingVods ->
        val precedingItems = precedingVods.map { content ->
          QueueItem(
            content.id.toString(),
            content.thumbnailUrl ?: "",
            content.streamType ?: "VOD",
            content.title ?: "",
            content.duration
          )
        }
        // A missing thumbnail or title becomes "", and a missing streamType becomes "VOD".
        queueItems.addAll(precedingItems)
      }

      // Add current item after preceding vods
      val currentQueueItem = QueueItem(
        this.contentData.metadata.id,
        this.contentData.metadata.thumbnailUrl,
        if (this.contentData.metadata.isLive) "LIVE" else "VOD",
        this.contentData.metadata.title,
        this.contentData.metadata.durationMs
      )
      // The current item's type comes from isLive ("LIVE" or "VOD"), not from a streamType field.
      queueItems.add(currentQueueItem)

      // Index of the current item within the queue
      val currentIndex = queueItems.size - 1

      // Add following vods
      adjacencyPlaylist.followingVods?.let { followingVods ->
        val followingItems = followingVods.map { content ->
          QueueItem(
            content.id.toString(),
            content.thumbnailUrl ?: "",
            content.streamType ?: "VOD",
            content.title ?: "",
            content.duration
          )
        }
        queueItems.addAll(followingItems)
      }

      val qItems = queueItems
      // currentIdx equals the number of preceding vods. With 3 preceding and 2 following, the
      // index is 3 and the size is 6.
      val currentIdx = currentIndex
      // pagination flags
      val canForward = (adjacencyPlaylist.followingVods?.size ?: 0) >= 5
      val canBackward = (adjacencyPlaylist.precedingVods?.size ?: 0) >= 5
      return Queue(qItems, currentIdx, canForward, canBackward)
    }
  }
}
