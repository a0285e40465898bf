package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.common.datamodels.general.PersonRoleModel

/** A match official: his name, role, organisation and country. */
interface RefereeDataModel {
    val displayName: String
    val role: PersonRoleModel?
    val organisation: String?
    val countryCode: String
    val abbreviation: String?
}
