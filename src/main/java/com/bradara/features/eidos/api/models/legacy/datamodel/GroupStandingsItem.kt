/*
 * Wraps one nullable standings id, carried by PostWrapper's optional groupStandings field.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

class GroupStandingsItem(val standingsId: String?) {
    companion object
}
