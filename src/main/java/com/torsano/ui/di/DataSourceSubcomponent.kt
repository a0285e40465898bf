package com.torsano.ui.di

import com.torsano.data.DataScope
import com.torsano.ui.di.datasource.ComponentBuilder
import com.torsano.ui.di.datasource.ScopeContainer
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one data scope (the app, a collection, a search) under the SDK's component: the
 * scope manager (StorytellerScopeManager) builds one per live [DataScope] through [Factory] and
 * hands it out as the scope's [ScopeContainer]. Its bindings are what DataSourceSubcomponentImpl
 * and StorytellerComponentImpl, the decompiled pair, wire for the scope.
 */
@Subcomponent
interface DataSourceSubcomponent : ScopeContainer {

    @Subcomponent.Factory
    interface Factory : ComponentBuilder {
        override fun create(@BindsInstance scope: DataScope): DataSourceSubcomponent
    }
}
