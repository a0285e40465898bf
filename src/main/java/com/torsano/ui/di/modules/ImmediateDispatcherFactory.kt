/*
 * Resolves the main-dispatcher provider on each get(), as DispatcherFactory does, but wraps it in
 * a new LazyDispatcherScopeHolder.
 */
package com.torsano.ui.di.modules

import com.torsano.ui.di.provider.MainDispatcherProvider
import dagger.internal.Factory
import dagger.internal.Provider

class ImmediateDispatcherFactory(val mainDispatcherProvider: Provider<MainDispatcherProvider>) : Factory<LazyDispatcherScopeHolder> {

    override fun get(): LazyDispatcherScopeHolder {
        val mainDispatcherProvider = this.mainDispatcherProvider.get()
        return LazyDispatcherScopeHolder(mainDispatcherProvider)
    }
}
