/*
 * Tracks whether a Cast session is active and loads video assets onto the receiver as a queue. The
 * init block registers a listener that updates castingState, which getCastingStatusText reads and
 * other code can observe through castingFlow. loadQueue compares the remote client's current item
 * and queue size with the request and returns early on a match. Otherwise it builds items from the
 * playlist or the single asset, clears the remote queue under the lock, and loads the new queue.
 */
package com.bradara.android.videoplayer.chromecast

import android.app.Application

import androidx.lifecycle.ViewModel

import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoAssetPlaylist
import com.bradara.android.videoplayer.utils.toMediaQueueItem
import com.bradara.euro2016.R

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

import timber.log.Timber

/**
 * A [ViewModel] for handling Google Cast interactions.
 */
@Singleton
class VideoCastingViewModel @Inject constructor(private val application: Application) : ViewModel() {
  /**
   * Lets only one clearQueue run at a time.
   */
  private val lock = Any()

  /**
   * Set to true on session start or resume and false on end or failed start; a failed resume
   * leaves it unchanged.
   */
  private val castingState = MutableStateFlow(false)
  val castingFlow: StateFlow<Boolean> = castingState

  private val sessionListener = CastSessionManagerListener()

  companion object {
    fun loadQueue(
      model: VideoCastingViewModel,
      asset: VideoAsset?,
      playlist: VideoAssetPlaylist?
    ) {
      val newMediaId = asset?.id
      val currentMediaId =
          model.getRemoteMediaClient()?.currentItem?.media?.metadata?.getString("videoId")
      // When there is no asset and the current remote item has no videoId, both values are null
      // and count as the same media.
      val isSameMediaLoaded = newMediaId == currentMediaId

      val currentMediaQueue = model.getRemoteMediaClient()?.mediaStatus?.queueItems

      // Media is already loaded and the queue is still the same size, so no need to reload
      if (currentMediaQueue != null
        && (playlist == null || playlist.size == model.getRemoteMediaClient()?.mediaQueue?.itemCount)
        && isSameMediaLoaded) {
        return
      }

      try {
        val items = buildQueueItems(asset, playlist)
        val mediaIndex = playlist?.indexOf(asset) ?: 0
        // Example: an asset missing from a 5-item playlist gives indexOf -1, so playback starts at
        // index 0.
        val startIndex = if (mediaIndex == -1) 0 else mediaIndex
        if (items.isNotEmpty()) {
          // The remote items are cleared before loading, so the new queue replaces the old one.
          model.getRemoteMediaClient()?.run {
            model.clearQueue()
            queueLoad(
              items,
              startIndex,
              MediaStatus.REPEAT_MODE_REPEAT_OFF,
              asset?.lastVisitedPosition ?: 0L,
              JSONObject()
            )
          }
        }
      } catch (e: Exception) {
        // Any failure while building or loading the queue is only logged at debug level.
        Timber.d(e)
      }
    }

    private fun buildQueueItems(
      asset: VideoAsset?,
      playList: VideoAssetPlaylist?
    ): Array<MediaQueueItem> {
      val mediaQueue: ArrayList<MediaQueueItem> = arrayListOf()
      // A non-null playlist is used even when empty, which yields no items, so loadQueue loads
      // nothing. Items whose conversion returns null are dropped.
      playList?.run {
        forEach { video ->
          video.toMediaQueueItem()?.let { mediaQueue.add(it) }
        }
      } ?: run {
        asset?.toMediaQueueItem()?.let { mediaQueue.add(it) }
      }
      return mediaQueue.toTypedArray()
    }
  }

  init {
    // The listener is registered only if a Cast context exists at construction; otherwise
    // castingState stays false.
    findCastContext(application.applicationContext)?.sessionManager?.addSessionManagerListener(sessionListener, CastSession::class.java)
  }

  fun getCurrentItemId(): Int? {
    // Returns the queue position of the current item, not its item ID, and null when there is no
    // client or status.
    val mediaStatus = getRemoteMediaClient()?.mediaStatus ?: return null
    return mediaStatus.currentItemId
        .let { currItemId -> getRemoteMediaClient()?.mediaQueue?.indexOfItemWithId(currItemId) }
  }

  fun getCastingStatusText(): String {
    if (!castingFlow.value) {
      return ""
    }

    // A buffering client selects the buffering label; a missing or non-buffering client selects
    // the playing label.
    val status = getRemoteMediaClient().takeIf {
      it?.isBuffering == true
    }?.let {
      R.string.casting_buffering_label
    } ?: R.string.casting_playing_label

    val deviceName =
        getCurrentCastSession(application.applicationContext)?.castDevice?.friendlyName

    // deviceName may be null and is still passed as the format argument.
    return application.getString(status, deviceName)
  }

  fun clearQueue() {
    synchronized(lock) {
      getRemoteMediaClient()?.run {
        // Item IDs come from the client's local media queue; an empty queue sends no remove
        // request.
        val oldQueue = getRemoteMediaClient()?.mediaQueue ?: return
        val itemIds = oldQueue.itemIds
        if (itemIds.isEmpty()) {
          return
        } else {
          queueRemoveItems(itemIds, JSONObject())
        }
      }
    }
  }

  fun getRemoteMediaClient(): RemoteMediaClient? {
    return getRemoteMediaClient(application.applicationContext)
  }

  /**
   * Only start, resume, end and start failure change castingState; the other callbacks do nothing.
   */
  inner class CastSessionManagerListener : SessionManagerListener<CastSession> {
    override fun onSessionStarted(session: CastSession, sessionId: String) {
      castingState.value = true
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
      castingState.value = true
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
      castingState.value = false
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
      castingState.value = false
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
    }

    override fun onSessionStarting(session: CastSession) {
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
    }

    override fun onSessionEnding(session: CastSession) {
    }
  }
}
