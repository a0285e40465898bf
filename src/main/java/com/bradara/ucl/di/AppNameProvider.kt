/*
 * Supplies the app name as the localized name of the currently selected competition, looked up by
 * its code in the remote settings repository.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.android.core.helper.CompetitionHelper

class AppNameProvider(
    private val repository: RSRepository
) : IAppName {

    override fun get(): String {
        val selectedCompetitionCode = CompetitionHelper.getSelectedCompetition().competitionCode
        val competitionName = repository.getCompetitionByCode(selectedCompetitionCode).competitionName(null, null)
        // Falls back from the current-language name to the English name, then to an empty string,
        // so the result is never null.
        return competitionName.getLocalized() ?: competitionName.get(Language.EN) ?: ""
    }

}
