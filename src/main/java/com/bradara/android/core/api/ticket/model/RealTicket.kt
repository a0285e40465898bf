/*
 * JSON-readable ticket for a match, extending BaseTicket. It carries seating, entrance, group and
 * medium details, and every field except id and matchId is optional.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealTicket(
    val id: String,
    val matchId: String,
    val category: String?,
    val block: String?,
    val innerEntrance: String?,
    val outerEntrance: String?,
    val row: String?,
    val seat: String?,
    val subTargetGroup: String?,
    val targetGroup: String?,
    val medium: MediumType?,
    val spectatorsTags: List<String>?,
) : BaseTicket()
