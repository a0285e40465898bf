/*
 * A screen-callbacks handler that accepts the callbacks and does nothing with them.
 */
package com.torsano.ui.search

import com.torsano.ui.common.ScreenCallbacks

internal object IgnoreTileEventConsumer : (ScreenCallbacks) -> Unit {
    override fun invoke(callbacks: ScreenCallbacks) = Unit
}
