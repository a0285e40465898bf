/*
 * Describes a player as read-only properties, so player data from different sources can be handled
 * through one type. Every property is nullable except gender. Implementers must always supply a
 * Gender, while callers must handle null for every other value, including id.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot

interface IPlayerDataModel {
    val id: String?
    val teamId: String?
    val teamName: String?
    val displayName: String?
    val firstName: String?
    val surname: String?
    val shirtName: String?
    val preferredFoot: PreferredFoot?

    val internationalName: String?
    val shortName: String?
    val commonName: String?

    val shirtNumber: Int?
    val countryCode: String?
    val nationality: String?

    val nationalityName: String?
    val dateOfBirth: String?
    val city: String?
    val gender: Gender
    val birthPlace: String?
    val height: Int?
    val weight: Int?

    val fieldPosition: PlayerFieldPosition?
    val photoUrl: String?
}
