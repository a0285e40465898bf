/*
 * Pairs a group status with a mutable list of standing rows.
 */
package com.bradara.feature.standings.data.model

data class InviteeFakeGroupStandings(
    val status: GroupStandings.Status,
    val items: ArrayList<StandingItem>,
) {
    companion object
}
