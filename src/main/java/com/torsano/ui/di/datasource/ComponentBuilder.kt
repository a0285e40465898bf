package com.torsano.ui.di.datasource

/**
 * Builds the components behind each [ScopeContainer].
 */
interface ComponentBuilder
