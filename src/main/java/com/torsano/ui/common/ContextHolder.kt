/*
 * Wraps one Android Context in an object whose companion object is empty.
 */
package com.torsano.ui.common

import android.content.Context

internal class ContextHolder(val context: Context) {
    companion object
}
