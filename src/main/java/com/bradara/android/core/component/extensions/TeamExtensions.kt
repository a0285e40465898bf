/*
 * Extension helpers on Team: one picks a localized display name, the other builds a legacy match
 * data model.
 */
package com.bradara.android.core.component.extensions

import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl

fun Team.localizedName(): String {
    // Falls back to an empty string when no localized name is found, so callers never get null.
    return LanguageHelper.getLocalized(displayCountryNameMap) ?: ""
}

fun Team.toDataModel(): TeamDataModelImpl {
    return TeamDataModelImpl.fromTeam(this, null, null)
}
