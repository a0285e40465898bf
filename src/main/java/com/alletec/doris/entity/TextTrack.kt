package com.alletec.doris.entity

import android.net.Uri

/** A side-loaded subtitle file and its language. */
data class TextTrack(val uri: Uri, val language: String?)
