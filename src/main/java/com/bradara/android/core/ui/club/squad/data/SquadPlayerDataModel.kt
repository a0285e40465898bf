/*
 * Read-only contract for one squad player row, where country, image, jersey number and list type
 * may each be absent.
 */
package com.bradara.android.core.ui.club.squad.data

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
