package com.torsano.ui.common

import android.app.Activity

/**
 * Shared empty `(Activity) -> Unit` callback.
 */
object EmptyActivityCallback {
    @JvmField
    val INSTANCE: (Activity) -> Unit = { }
}
