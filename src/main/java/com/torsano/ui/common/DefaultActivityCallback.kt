package com.torsano.ui.common

import android.app.Activity

/**
 * Shared empty `(Activity) -> Unit` callback.
 */
object DefaultActivityCallback {
    @JvmField
    val INSTANCE: (Activity) -> Unit = { }
}
