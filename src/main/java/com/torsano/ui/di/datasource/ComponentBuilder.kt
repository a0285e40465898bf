package com.torsano.ui.di.datasource

import com.torsano.data.DataScope
import dagger.BindsInstance

/**
 * Builds the components behind each [ScopeContainer].
 */
internal interface ComponentBuilder {
    /** A new graph for [dataScope]; the scope manager keeps one per live scope. */
    fun create(@BindsInstance dataScope: DataScope): ScopeContainer
}
