/*
 * This contract stores the chosen team per gender and reports whether the dialog was already shown
 * for a gender.
 */
package com.bradara.feature.homefeed.presentation.elrifen

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.homefeed.ui.models.ElrifenFavTeam

interface ElriFenFavTeamPreferencesProvider {
    fun saveFavTeam(favTeam: ElrifenFavTeam, gender: Gender)

    fun wasShownFor(gender: Gender): Boolean
}
