package com.torsano.ui.di.datasource

import com.torsano.data.DataScope

/**
 * Builds the components behind each [ScopeContainer].
 */
interface ComponentBuilder {
    /** A new graph for [scope]; the scope manager keeps one per live scope. */
    fun create(scope: DataScope): ScopeContainer
}
