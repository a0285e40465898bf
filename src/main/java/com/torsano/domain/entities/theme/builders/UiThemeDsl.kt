package com.torsano.domain.entities.theme.builders

/**
 * Marks the theme builders, so a nested builder block can't set a property of an outer one.
 */
@DslMarker
annotation class UiThemeDsl
