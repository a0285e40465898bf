package com.bradara.feature.common.api.competition.models

/**
 * A player of a squad as the squad list shows it.
 */
interface SquadPlayerDataModel {
    val id: String
    val fieldPositionName: String
    val countryName: String?
    val countryCode: String?
    val name: String
    val imageUrl: String?
    val jerseyNumber: Int?
    val listType: SquadListTypeModel?
}
