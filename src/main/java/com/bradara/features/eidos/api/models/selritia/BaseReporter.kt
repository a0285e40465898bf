package com.bradara.features.eidos.api.models.selritia

/**
 * A live blog's reporter (home, away or neutral), as its JSON names them.
 */
abstract class BaseReporter(
    open val id: String,
    open val name: String,
    open val role: String,
)
