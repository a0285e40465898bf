package com.torsano.ui.common

import android.app.Activity

/**
 * Shared empty `(Activity) -> Unit` callback.
 */
object DefaultCallback {
    @JvmField
    val INSTANCE: (Activity) -> Unit = { }
}
