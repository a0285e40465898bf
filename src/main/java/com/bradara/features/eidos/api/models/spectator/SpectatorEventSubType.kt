package com.bradara.features.eidos.api.models.spectator

/**
 * The first sub type of a spectator hub event (SpectatorAttributeEvent.firstSubType). The feed's
 * own names are not in the tree, so each constant's name is its json name.
 */
enum class SpectatorEventSubType(val jsonName: String) {
    MATCH_PREDICTOR("MATCH_PREDICTOR"),
    MORE_OR_LESS("MORE_OR_LESS"),
    ARTICLE("ARTICLE"),
}
