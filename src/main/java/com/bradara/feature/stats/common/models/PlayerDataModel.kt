/*
 * Builds a parcelable player model from a competition API Player, turning each translated text
 * into one localized string and each date into formatted text, and exposes the result under
 * IPlayerDataModel's property names. fromPlayer is the only builder here: it reads
 * player.translations, passes each translation map through LanguageHelper.getLocalized, and gives
 * up with null when the player is null or no display name can be localized.
 */
package com.bradara.feature.stats.common.models

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.asLanguageMap
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot
import java.text.SimpleDateFormat
import kotlinx.parcelize.Parcelize

/**
 * Properties marked override implement IPlayerDataModel directly; the others are reached through
 * the getters below or read by callers as they are.
 */
@Parcelize
data class PlayerDataModel(
    override val id: String,
    override val shortName: String?,
    override val firstName: String?,
    val lastName: String?,
    override val displayName: String,
    override val gender: Gender,
    override val internationalName: String,
    val imageUrl: String?,
    override val fieldPosition: PlayerFieldPosition?,
    val fieldPositionName: String?,
    override val countryCode: String?,
    val countryName: String?,
    val age: Int?,
    val clubId: String?,
    val clubJerseyNumber: String?,
    val nationalJerseyNumber: String?,
    val nationalTeamId: String?,
    val nationalFieldPositionName: String?,
    val birthDate: String?,
    val deathDate: String?,
    override val height: Int?,
    override val weight: Int?,
    val foot: PreferredFoot?
) : IPlayerDataModel, Parcelable {

    // IPlayerDataModel's names for the fields above; a player of the competition API has no team
    // name, shirt name, common name, city or birth place.
    override val teamId: String? get() = clubId
    override val teamName: String? get() = null
    override val surname: String? get() = lastName
    override val shirtName: String? get() = null
    override val preferredFoot: PreferredFoot? get() = foot
    override val commonName: String? get() = null
    /**
     * A null or non-numeric club jersey number gives null here; the national jersey number is
     * never used as a fallback.
     */
    override val shirtNumber: Int? get() = clubJerseyNumber?.toIntOrNull()
    override val nationality: String? get() = countryCode
    override val nationalityName: String? get() = countryName
    override val dateOfBirth: String? get() = birthDate
    override val city: String? get() = null
    override val birthPlace: String? get() = null
    override val photoUrl: String? get() = imageUrl

    companion object {

        /**
         * Returns null for a null player or when no display name can be localized; every other
         * localized field may still come out null in the model.
         */
        fun fromPlayer(player: Player?): PlayerDataModel? {

            if (player == null) {
                return null
            }

            val functionSafeGuardPhrases = player.translations
            val shortName = LanguageHelper.getLocalized(functionSafeGuardPhrases.shortName.asLanguageMap())
            // First-name translations may be absent, so an empty map is localized instead, which
            // yields whatever getLocalized gives for no entries.
            val firstName =
                LanguageHelper.getLocalized(functionSafeGuardPhrases.firstName?.asLanguageMap() ?: emptyMap())

            val lastName =
                LanguageHelper.getLocalized(functionSafeGuardPhrases.lastName.asLanguageMap())

            val displayName =
                LanguageHelper.getLocalized(Validator.buildValidEnumMap(functionSafeGuardPhrases.name, Language::class.java))

            val countryName = LanguageHelper.getLocalized(
                Validator.buildValidEnumMap(
                    functionSafeGuardPhrases.countryName,
                    Language::class.java
                )
            )

            // A missing field-position translation is passed on as null; the result is stored as
            // fieldPositionName.
            val secondaryName = LanguageHelper.getLocalized(functionSafeGuardPhrases.fieldPosition?.asLanguageMap())

            val nationalFieldPositionName = LanguageHelper.getLocalized(
                Validator.buildValidEnumMap(
                    functionSafeGuardPhrases.nationalFieldPosition,
                    Language::class.java
                )
            )

            // The pattern pads the day to two digits but not the month, in LanguageHelper's
            // locale; a missing date becomes an empty string, not null.
            val birthDate = player.birthDate?.let {
                SimpleDateFormat(
                    "dd/M/yyyy",
                    LanguageHelper.locale
                ).format(it)
            }
                ?: ""

            // Formatted the same way as the birth date, with its own new SimpleDateFormat.
            val deathDate = player.deathDate?.let {
                SimpleDateFormat(
                    "dd/M/yyyy",
                    LanguageHelper.locale
                ).format(it)
            }
                ?: ""

            // The elvis on displayName returns from fromPlayer itself, so a player without a
            // localized name produces no model rather than a partial one.
            return PlayerDataModel(
                id = player.id,
                shortName = shortName,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName
                    ?: return null,
                gender = player.gender,
                internationalName = player.internationalName,
                imageUrl = player.imageUrl,
                fieldPosition = player.fieldPosition,
                fieldPositionName = secondaryName,
                countryCode = player.countryCode,
                countryName = countryName,
                age = player.age,
                clubId = player.clubId,
                clubJerseyNumber = player.clubJerseyNumber,
                nationalJerseyNumber = player.nationalJerseyNumber,
                nationalTeamId = player.nationalTeamId,
                nationalFieldPositionName = nationalFieldPositionName,
                birthDate = birthDate,
                deathDate = deathDate,
                height = player.height,
                weight = player.weight,
                foot = player.preferredFoot
            )
        }
    }
}
