/*
 * A plain data class implementing SquadPlayerDataModel; it gets value equality and copy, and its
 * nullable fields may be left empty.
 */
package com.bradara.feature.common.api.competition.models

// --- Implementations for data-model wrappers ---
data class SquadPlayerDataModelImpl(
    override val id: String,
    override val fieldPositionName: String,
    override val countryName: String?,
    override val countryCode: String?,
    override val name: String,
    override val imageUrl: String?,
    override val jerseyNumber: Int?,
    override val listType: SquadListTypeModel?
) : SquadPlayerDataModel {
    companion object
}
