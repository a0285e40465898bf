package com.torsano.ui.common

/** A count from the server; a missing one is none. */
internal fun Int?.toCount(): Int = this ?: 0
