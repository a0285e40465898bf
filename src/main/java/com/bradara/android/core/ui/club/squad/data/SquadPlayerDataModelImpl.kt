/*
 * Internal data-class implementation of the squad player contract, so equality, hashing and copy
 * cover all eight properties. The empty companion object gives other code a target for companion
 * extension functions.
 */
package com.bradara.android.core.ui.club.squad.data

internal data class SquadPlayerDataModelImpl(
    override val id: String,
    override val fieldPositionName: String,
    override val countryName: String?,
    override val countryCode: String?,
    override val name: String,
    override val imageUrl: String?,
    override val jerseyNumber: Int?,
    override val listType: SquadListTypeModel?,
) : SquadPlayerDataModel {
    companion object
}
