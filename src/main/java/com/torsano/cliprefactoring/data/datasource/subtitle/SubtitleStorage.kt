package com.torsano.cliprefactoring.data.datasource.subtitle

import android.content.Context

/**
 * The local side of the subtitle data: subtitle files are kept in the app's cache directory
 * (see [SubtitleCacheLookup] and [SubtitleFileWriter]).
 */
class SubtitleStorage(val context: Context)
