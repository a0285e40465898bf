/*
 * Resolves the main-dispatcher provider on each get() and wraps it in a new LazyDispatcherScope
 * for injection.
 */
package com.torsano.ui.di.modules

import com.torsano.ui.di.provider.MainDispatcherProvider
import dagger.internal.Factory
import dagger.internal.Provider

class DispatcherFactory(val mainDispatcherProvider: Provider<MainDispatcherProvider>) : Factory<LazyDispatcherScope> {

    override fun get(): LazyDispatcherScope {
        val mainDispatcherProvider = this.mainDispatcherProvider.get()
        return LazyDispatcherScope(mainDispatcherProvider)
    }
}
