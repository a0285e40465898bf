/*
 * Turns a player from an API response into a parcelable snapshot whose translated fields are
 * already resolved to the app's language through LanguageHelper. The data class holds the values
 * the PlayerDataModel interface exposes, and fromPlayer in the companion fills them in one pass
 * from the API object. The helper's locale also drives date formatting, so the strings stored here
 * depend on the language at the moment of conversion.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat

/**
 * Parcelize writes and reads each constructor property, so a property added here travels through
 * the parcel with no extra code.
 */
@Parcelize
data class PlayerDataModelImpl(
    override val id: String,
    override val shortName: String?,
    override val firstName: String?,
    override val lastName: String?,
    override val displayName: String,
    override val gender: Gender,
    override val internationalName: String,
    override val imageUrl: String?,
    override val fieldPosition: PlayerFieldPosition?,
    override val fieldPositionName: String?,
    override val countryCode: String?,
    override val countryName: String?,
    override val age: Int?,
    override val clubId: String?,
    override val clubJerseyNumber: String?,
    override val nationalJerseyNumber: String?,
    override val nationalTeamId: String?,
    override val nationalFieldPositionName: String?,
    override val birthDate: String?,
    override val deathDate: String?,
    override val height: Int?,
    override val weight: Int?,
    override val foot: PreferredFoot?
) : PlayerDataModel, Parcelable {

    companion object {
        /**
         * The player of an API response in the language of the app. Null without a player or
         * without a name in any language. Dates read as day/month/year ("05/3/1990"); a missing
         * date gives "".
         */
        fun fromPlayer(player: Player?): PlayerDataModelImpl? {
            // A null input returns at once, before any translation lookup.
            if (player == null) return null
            val translations = player.translations
            // The display name is the only required translation: without it the whole conversion
            // gives null, while every other localized field may end up null.
            val displayName = LanguageHelper.getLocalizedStringMap(translations.name) ?: return null
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between callers or threads.
            val dateFormat = SimpleDateFormat("dd/M/yyyy", LanguageHelper.locale)
            // Only firstName is replaced by an empty map when absent, so the lookup always gets a
            // map for it; the other translation maps pass through unchanged. Missing dates become
            // "" rather than null, so consumers must test for an empty string.
            return PlayerDataModelImpl(
                id = player.id,
                shortName = LanguageHelper.getLocalizedStringMap(translations.shortName),
                firstName = LanguageHelper.getLocalizedStringMap(translations.firstName ?: emptyMap()),
                lastName = LanguageHelper.getLocalizedStringMap(translations.lastName),
                displayName = displayName,
                gender = player.gender,
                internationalName = player.internationalName,
                imageUrl = player.imageUrl,
                fieldPosition = player.fieldPosition,
                fieldPositionName = LanguageHelper.getLocalizedStringMap(translations.fieldPosition),
                countryCode = player.countryCode,
                countryName = LanguageHelper.getLocalizedStringMap(translations.countryName),
                age = player.age,
                clubId = player.clubId,
                clubJerseyNumber = player.clubJerseyNumber,
                nationalJerseyNumber = player.nationalJerseyNumber,
                nationalTeamId = player.nationalTeamId,
                nationalFieldPositionName = LanguageHelper.getLocalizedStringMap(translations.nationalFieldPosition),
                birthDate = player.birthDate?.let { dateFormat.format(it) } ?: "",
                deathDate = player.deathDate?.let { dateFormat.format(it) } ?: "",
                height = player.height,
                weight = player.weight,
                foot = player.preferredFoot,
            )
        }
    }
}
