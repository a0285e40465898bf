package com.torsano.data.download

/**
 * DownloadManager ended a download without success; reason is its COLUMN_REASON value.
 */
internal class DownloadFailedException(val reason: Int) : Exception("Download failed, reason: $reason")
