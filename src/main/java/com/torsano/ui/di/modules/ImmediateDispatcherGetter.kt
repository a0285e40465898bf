/*
 * Yields the immediate main dispatcher, which runs work inline when the caller is already on the
 * main thread.
 */
package com.torsano.ui.di.modules

import kotlinx.coroutines.Dispatchers

object ImmediateDispatcherGetter : () -> Any {
    override fun invoke(): Any = Dispatchers.Main.immediate
}
