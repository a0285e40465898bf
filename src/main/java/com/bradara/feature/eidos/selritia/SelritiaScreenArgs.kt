package com.bradara.feature.eidos.selritia

/**
 * What a live blog screen is opened for: the competition, and the season and phase when known.
 * The subclasses override the properties.
 */
abstract class SelritiaScreenArgs(
    open val competitionId: String,
    open var seasonYear: String?,
    open var phaseName: String?,
)
