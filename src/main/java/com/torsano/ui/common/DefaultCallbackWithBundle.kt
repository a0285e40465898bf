package com.torsano.ui.common

import android.app.Activity
import android.os.Bundle

/**
 * Shared empty `(Activity, Bundle?) -> Unit` callback.
 */
object DefaultCallbackWithBundle {
    @JvmField
    val INSTANCE: (Activity, Bundle?) -> Unit = { _, _ -> }
}
