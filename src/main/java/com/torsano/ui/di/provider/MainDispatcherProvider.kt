package com.torsano.ui.di.provider

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Hands out the main-thread dispatcher that the SDK's scopes run on.
 */
interface MainDispatcherProvider {
    fun get(): MainCoroutineDispatcher
}
