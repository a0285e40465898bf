/*
 * Collects the non-null matches from football entities in their order. A null list gives null, and
 * an empty list gives an empty list.
 */
package com.bradara.features.eidos.api.models

object FootballEntities {
    @JvmStatic
    fun extractMatches(footballEntities: List<FootballEntity>?): ArrayList<FootballEntityMatch>? {
        return footballEntities?.run {
            val matches = ArrayList<FootballEntityMatch>()
            for (footballEntity in this) {
                val match = footballEntity.match
                if (match != null) {
                    matches.add(match)
                }
            }
            matches
        }
    }
}
