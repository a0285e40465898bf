package com.bradara.features.eidos.api.models.spectator

/**
 * The kind of a spectator hub event, matched on its "type" text (SpectatorAttributeEvent). The
 * feed's own names are not in the tree, so each constant's name is its json name.
 */
enum class SpectatorEventType(val jsonName: String) {
    MATCH_UNIT("MATCH_UNIT"),
    GAMING("GAMING"),
    HOSPITALITY("HOSPITALITY"),
}
