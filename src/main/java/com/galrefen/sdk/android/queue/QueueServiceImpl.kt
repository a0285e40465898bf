/*
 * Keeps the adjacency queue for the video being played. Each load resets the queue and cancels any
 * earlier request. It then fetches the adjacent playlist on the IO scheduler, maps it into a
 * Queue, and hands it to the consumer on the main thread. queue.headIndex marks the current item;
 * hasNext, getNext, getPrevious and advance all derive from it.
 */
package com.galrefen.sdk.android.queue

import app.queue.PlaylistQueueMapper
import app.queue.QueueChangeConsumer
import app.queue.QueueErrorLogger
import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.entity.Queue
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.PlaybackService
import com.alletec.doris.sdk.playback.PlaybackServiceImpl
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.alletec.doris.service.QueueService
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.data.ContentData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The queue of a video watched in a context (a playlist or a season): the videos before and after
 * it, fetched anew for each loaded video. The queue is fetched when autoplay or the dynamic tabs
 * (which show it) are on; without a context there is no queue.
 */
class QueueServiceImpl(
    authManager: AuthManager,
    private val apiConfig: ApiConfig,
    private val autoPlayEnabled: Boolean,
    private val dynamicTabsEnabled: Boolean,
) : QueueService {

    /**
     * The service comes from PlaybackServiceImpl.getInstance for this API key and auth manager.
     */
    private val playbackService: PlaybackService = PlaybackServiceImpl.getInstance(apiConfig.apiKey, authManager)

    private val disposables = CompositeDisposable()

    /**
     * Only attach and release change it.
     */
    var playerOutput: DorisPlayerOutput? = null
        private set

    /**
     * Without this JvmName, the property getter would clash on the JVM with the getQueue()
     * override below.
     */
    @get:JvmName("queue")
    var queue: Queue = Queue.DEFAULT

    private var current: ResolvableSource? = null

    override fun attach(playerOutput: DorisPlayerOutput?) {
        this.playerOutput = playerOutput
    }

    override fun load(resolvableSource: ResolvableSource, currentContentData: ContentData) {
        current = resolvableSource
        // Clearing the previous request here keeps a late answer for the old video from
        // overwriting the new queue.
        disposables.clear()
        queue = Queue.DEFAULT
        val context = resolvableSource.context
        // Returning here leaves Queue.DEFAULT in place, so isActive stays false.
        if (context?.type == null || !(autoPlayEnabled || dynamicTabsEnabled)) return
        @Suppress("UNCHECKED_CAST")
        val playlist = playbackService.getAdjacent(
            resolvableSource.id, context.type.rawValue, context.value, null, apiConfig.realm, apiConfig.env
        ) as Observable<HttpResponse.AdjacencyPlaylist>
        // subscribeOn applies upstream, so both the request and the mapper run on IO; only the
        // consumer and the error logger run on the main thread.
        disposables.add(
            playlist.map(PlaylistQueueMapper(this, currentContentData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QueueChangeConsumer(this), QueueErrorLogger)
        )
    }

    /**
     * With 4 items and headIndex 2, 3 < 4 gives true; at headIndex 3 it gives false.
     */
    override fun hasNext(): Boolean = queue.headIndex + 1 < queue.items.size

    override fun hasPrevious(): Boolean = queue.headIndex > 0 && queue.items.isNotEmpty()

    override fun advance() {
        // At the last item this does nothing, so headIndex never goes past the end.
        if (hasNext()) queue.headIndex++
    }

    override fun release() {
        // The queue and current are kept, so getters still answer after release.
        disposables.clear()
        playerOutput = null
    }

    /**
     * True only when the current source has a context and the fetched queue has items.
     */
    override fun isActive(): Boolean = current?.context != null && queue.items.isNotEmpty()

    override fun isRepeating(): Boolean = false

    override fun isAutoPlay(): Boolean = autoPlayEnabled

    override fun getQueue(): Queue = queue

    override fun getCurrent(): ResolvableSource? = current

    /**
     * Reads the item after the head without moving headIndex; only advance moves it.
     */
    override fun getNext(): ResolvableSource? = if (hasNext()) sourceAt(queue.headIndex + 1) else null

    override fun getPrevious(): ResolvableSource? = if (hasPrevious()) sourceAt(queue.headIndex - 1) else null

    /** The queue's item at [index], played in the current video's context from its start. */
    private fun sourceAt(index: Int): ResolvableSource? {
        val item = queue.items[index]
        val id = item.id ?: return null
        // The item is played live when its type is "LIVE", and it keeps the current context so the
        // next fetch stays in the same playlist or season. An item with no id gives null.
        return ResolvableSource(id, item.type == "LIVE", 0L, current?.context, null)
    }
}
