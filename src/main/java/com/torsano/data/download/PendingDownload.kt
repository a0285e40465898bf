package com.torsano.data.download

import kotlinx.coroutines.CancellableContinuation
import java.io.File

/**
 * A download started through DownloadManager: its id, the caller waiting for it, and the file it
 * is written to.
 */
internal data class PendingDownload(
    val id: Long,
    val continuation: CancellableContinuation<DownloadResult>,
    val file: File,
)
