/*
 * Parcelable referee record built from a name, a role, an organisation, a country code and an
 * abbreviation.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.PersonRoleModel
import kotlinx.parcelize.Parcelize

@Parcelize
class RefereeDataModelImpl(
    val name: String,
    override val role: PersonRoleModel?,
    override val organisation: String?,
    override val countryCode: String,
    override val abbreviation: String?,
) : Parcelable, RefereeDataModel {
    /**
     * Returns the stored name unchanged, with no localization or formatting.
     */
    override val displayName: String get() = name

    companion object
}
