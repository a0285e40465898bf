/*
 * Builds a parcelable coach view model from an API coach and serves the stored values through the
 * view-model interface. fromCoach localizes the name, role and country name by passing each
 * translation map through Validator.buildValidEnumMap and then LanguageHelper.getLocalized. It
 * creates an instance only when the id, name and role are all present, and the instance then just
 * returns its constructor values.
 */
package com.bradara.android.core.component.lineup.viewmodel

import com.bradara.feature.common.datamodels.general.CoachViewModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.match.api.model.Coach
import kotlinx.parcelize.Parcelize

@Parcelize
class CoachViewModelImpl(
    private val id: String,
    private val name: String,
    private val roleDisplayName: String,
    private val imageUrl: String?,
    private val countryName: String?,
    private val countryCode: String?
) : CoachViewModel {

    override fun countryCode(): String? = countryCode

    override fun countryName(): String? = countryName

    override fun id(): String = id

    override fun imageUrl(): String? = imageUrl

    override fun name(): String = name

    /**
     * Puts the role before the name with a spaced hyphen, e.g. role "Head coach" and name "Name"
     * give "Head coach - Name".
     */
    override fun nameAndRoleComposedText(): String = "$roleDisplayName - $name"

    override fun roleDisplayName(): String = roleDisplayName


    companion object {

        /**
         * A null coach leaves the id null, so the result is null whatever the localized fields
         * become.
         */
        fun fromCoach(coach: Coach?): CoachViewModelImpl? {

            val id = coach?.person?.id
            val name =
                LanguageHelper.getLocalized(
                    coach?.let { Validator.buildValidEnumMap(it.person.translations.name, Language::class.java) }
                )
            val roleDisplayName =
                LanguageHelper.getLocalized(
                    coach?.let { Validator.buildValidEnumMap(it.translations.role, Language::class.java) }
                )
            val imageUrl = coach?.imageUrl
            val countryName = LanguageHelper.getLocalized(
                coach?.let { Validator.buildValidEnumMap(it.person.translations.countryName, Language::class.java) }
            )
            val countryCode = coach?.person?.countryCode

            // Image URL, country name and country code may be null, but a missing id or a null or
            // empty name or role drops the coach and returns null.
            return if (null != id && !name.isNullOrEmpty() && !roleDisplayName.isNullOrEmpty()) CoachViewModelImpl(
                id,
                name,
                roleDisplayName,
                imageUrl,
                countryName,
                countryCode
            ) else null
        }
    }
}
