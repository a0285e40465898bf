/*
 * Yields Dispatchers.Main. The override narrows the declared Any return type to
 * MainCoroutineDispatcher.
 */
package com.torsano.ui.di.modules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcherGetter : () -> Any {
    override fun invoke(): MainCoroutineDispatcher = Dispatchers.Main
}
