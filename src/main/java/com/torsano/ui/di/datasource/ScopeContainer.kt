package com.torsano.ui.di.datasource

/**
 * A live dependency scope that the scope manager hands out per data scope; callers cast it to the
 * component that built it.
 */
interface ScopeContainer
