/*
 * Result of a finished download: shareable content URI and MIME type.
 */
package com.torsano.data.download

import android.net.Uri

data class DownloadResult(val contentUri: Uri, val mimeType: String) {
}
