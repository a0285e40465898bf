/*
 * Downloads a URL into a "media" folder in the app's external cache through the system
 * DownloadManager and suspends the caller until the download ends. downloadFile enqueues the
 * request and stores the continuation in downloadsInProgress, keyed by download ID. The
 * DownloadCompleteReceiver registered in init later removes that entry and resumes the caller.
 * Cancelling the coroutine instead removes both the entry and the system download.
 */
package com.torsano.data.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import com.torsano.data.platform.BaseLogger
import androidx.core.net.toUri
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.Collections

class DownloadService(context: Context, internal val logger: BaseLogger) {

    internal val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    internal val appContext: Context = context.applicationContext
    internal val mediaDir: File = File(context.externalCacheDir, "media")
    internal val mimeTypes: MimeTypeMap = MimeTypeMap.getSingleton()
    internal val defaultMimeType = "application/octet-stream"

    init {
        ContextCompat.registerReceiver(
            context,
            DownloadCompleteReceiver(this),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Synchronized because downloadFile writes entries from the caller's thread while the receiver
     * removes them in onReceive, which runs on the main thread.
     */
    internal val downloadsInProgress =
        Collections.synchronizedMap(mutableMapOf<Long, PendingDownload>())

    suspend fun downloadFile(fileName: String, url: String): DownloadResult =
        suspendCancellableCoroutine { continuation ->
            val uri = url.toUri()!!
            // The extension is taken from the URL, not fileName: "clip.mp4" gives "mp4",
            // "a.tar.gz" gives "gz", and "clip" gives null, since drop(1) leaves nothing.
            val fileExtension = uri.lastPathSegment?.split(".")?.drop(1)?.lastOrNull()
            // With fileName "intro" and extension "mp4" this yields "intro.mp4"; with a null
            // extension it is just "intro".
            val name = listOf(fileName, fileExtension).filterNotNull().joinToString(".")
            val file = File(mediaDir, name)
            val request =
                DownloadManager.Request(uri).apply {
                    setDestinationUri(Uri.fromFile(file))
                    setVisibleInDownloadsUi(false)
                    setAllowedOverRoaming(false)
                }
            val downloadId = downloadManager.enqueue(request)

            val pendingDownload = PendingDownload(downloadId, continuation, file)
            logger.info("Download started for $pendingDownload", TAG)
            // The entry is stored after enqueue, keyed by the ID the completion broadcast will
            // carry.
            downloadsInProgress[downloadId] = PendingDownload(downloadId, continuation, file)

            // On cancellation the entry is dropped first, so a late completion broadcast finds no
            // continuation to resume.
            continuation.invokeOnCancellation {
                downloadsInProgress -= pendingDownload.id
                downloadManager.remove(pendingDownload.id)
            }
        }

    companion object {
        private const val TAG = "DownloadService"
    }
}
