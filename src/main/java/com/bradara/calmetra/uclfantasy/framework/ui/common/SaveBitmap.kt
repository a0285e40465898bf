package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.content.Context
import android.net.Uri
import com.bradara.calmetra.core.library.CalmeTra

/**
 * Downloads the picture at [url] into the device's pictures and returns its uri, or null when the
 * url is invalid or the download fails. Blocking: call it off the main thread. The core download
 * names the file itself, so [title] is not part of the file name.
 */
@Suppress("UNUSED_PARAMETER")
fun Context.saveBitmap(url: String, title: String): Uri? = CalmeTra.savePicture(url)
