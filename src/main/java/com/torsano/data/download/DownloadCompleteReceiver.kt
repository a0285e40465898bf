/*
 * Finishes a download started by DownloadService when the system broadcasts that a download has
 * completed. It removes the matching entry from the service's shared downloadsInProgress map and
 * reads that download's status and reason from DownloadManager. Then it resumes the suspended
 * caller. On success the caller gets a FileProvider content URI for the destination file and a
 * MIME type looked up from its extension. Any other status resumes the caller with a
 * DownloadFailedException carrying the reason code. Broadcasts whose ID is not in the map are
 * ignored.
 */
package com.torsano.data.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DownloadCompleteReceiver(private val downloadService: DownloadService) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)?.let { id ->
            val query = DownloadManager.Query().apply { setFilterById(id) }
            var result: DownloadResult? = null
            var error: Throwable? = null
            // Removing the entry before querying means a repeated broadcast for the same ID, or
            // one for a download already cancelled and removed by downloadFile, finds nothing and
            // does nothing, so each continuation is resumed at most once here.
            downloadService.downloadsInProgress.remove(id)?.let { pendingDownload ->
                val (_, continuation, file) = pendingDownload
                downloadService.logger.info("Download finished for $pendingDownload", "DownloadService")
                downloadService.downloadManager.query(query).use {
                    it.moveToFirst()
                    val statusColumn = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val reasonColumn = it.getColumnIndex(DownloadManager.COLUMN_REASON)
                    val status = it.getInt(statusColumn)
                    val reason = it.getInt(reasonColumn)

                    // Only STATUS_SUCCESSFUL counts as success; any other status becomes
                    // DownloadFailedException(reason), with the reason code read from
                    // COLUMN_REASON.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            val fileExtension = file.extension
                            val mimeType =
                                downloadService.mimeTypes.getMimeTypeFromExtension(fileExtension)
                            // FileProvider.getUriForFile throws if no provider with this authority
                            // is declared or if the file lies outside the provider's configured
                            // paths.
                            val contentUri =
                                FileProvider.getUriForFile(
                                    downloadService.appContext,
                                    downloadService.appContext.packageName +
                                            ".storyteller.fileprovider",
                                    file
                                )
                            result = DownloadResult(
                                contentUri = contentUri,
                                mimeType = mimeType ?: downloadService.defaultMimeType
                            )
                        }

                        else -> error = DownloadFailedException(reason)
                    }
                }

                // The when sets exactly one of result or error, so the non-null assertion in
                // whichever branch runs holds.
                if (result != null) {
                    continuation.resume(result!!)
                } else {
                    continuation.resumeWithException(error!!)
                }
            }
        }
    }
}
