/*
 * Turns an API Group into a parcelable group model for the UI, with a display name chosen for the
 * given locale. fromGroup reads the raw fields and takes an English international name. It builds
 * the display name with the league's localized name in front when one exists. It returns a model
 * only when the required fields are present and null otherwise.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.api.model.Group
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupDataModelImpl(
    val id: String,
    override val order: Int?,
    val competitionId: String?,
    val roundId: String?,
    val internationalName: String,
    override val displayName: String,
    val displayShortName: String,
    val phase: Group.Phase?,
    val seasonYear: String?,
) : GroupDataModel, Parcelable {
    companion object {
        fun fromGroup(group: Group?, locale: Locale): GroupDataModelImpl? {
            return group?.let {
                val groupMetaData = group.metaData
                val id = group.id
                val order = group.order
                val competitionId = group.competitionId
                val roundId = group.roundId

                // English name from the translations, falling back to the group short name and
                // then to an empty string.
                val internationalName = group.translations?.let {
                    val translations = it.name
                    translations["EN"]
                } ?: groupMetaData?.groupShortName.orEmpty()

                // if there's a competition included for the group, use the competition and the group shortname
                // instead of the group name. e.g. Competition \u2E31 Group G instead of Group G
                val displayShortName = groupMetaData?.groupShortName
                val translations = group.league?.translations?.name
                // League name resolved for the given locale; when it is null the display name is
                // just the short name.
                val competitionDisplayName = LanguageHelper.getLocalizedLocaleMap(translations, locale)
                val localisedDisplayName = if (competitionDisplayName != null) {
                    "$competitionDisplayName \u2E31 $displayShortName"
                } else {
                    displayShortName
                }
                // The phase is matched to Group.Phase by name ignoring case; an unknown or missing
                // name gives a null phase rather than rejecting the group.
                val phaseKey = group.phase?.name
                val seasonYear = group.seasonYear
                // Id, both display names and competitionId are required, while order, roundId and
                // seasonYear may stay null.
                if (id != null && localisedDisplayName != null && displayShortName != null && internationalName != null && competitionId != null) {
                    return GroupDataModelImpl(
                        id,
                        order,
                        competitionId,
                        roundId,
                        internationalName,
                        localisedDisplayName,
                        displayShortName,
                        Group.Phase.entries.firstOrNull { it.name.equals(phaseKey, ignoreCase = true) },
                        seasonYear
                    )
                }
                // Result of the let when a required field is missing.
                null
            }
        }
    }
}
