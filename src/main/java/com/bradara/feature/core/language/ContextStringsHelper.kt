package com.bradara.feature.core.language

import android.content.Context
import androidx.annotation.StringRes
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class ContextStringsHelper @Inject constructor(
        private val rsRepository: RSRepository,
        private val competitionGetterHelper: CompetitionGetterHelper,
        private val competitionSwitcher: CompetitionSwitcher) {

    fun getLocalizedString(context: Context, @StringRes resId: Int, contextCompetitionId: String, ): String {
        /**
         * Es wird versucht über die contextCompetitionId eine Competition zu finden,
         * sonst wird die ausgewählte Competition genommen.
         *
         * Von dieser Competition wird der RS geholt
         * Im RS wird der erste Eintrag von Gender geholt
         * Wenn dieser "male" ist wird die Standard Übetsetzung geholt (R.string.XXX)
         * Wenn dieser "female" ist wird versucht ein weiblich übersetzter String zu liefern mit dem Suffix "_female",
         * sonst wird die Standard Übersetzung geholt.
         * Ohne Gender Eintrag wird ein leerer String geliefert.
         */
        val competition = competitionGetterHelper.getCompetitionByContextId(contextCompetitionId)

        // Uses the selected competition when the context id matches none.
        val competitionSelected = competition ?: competitionSwitcher.getSelectedCompetition()
        val rsSettings = rsRepository.getSettings(competitionSelected)

        // Only the first gender entry is read; any further entries are ignored.
        return rsSettings.configuration.gender.firstOrNull()?.let {
            // valueOf throws IllegalArgumentException if the entry isn't exactly a Gender constant
            // name.
            when (Gender.valueOf(it)) {
                Gender.MALE -> {
                    context.getString(resId)
                }

                Gender.FEMALE -> {
                    // E.g. R.string.welcome gives "welcome", so the lookup is "welcome_female".
                    val femaleResourceEntryName = context.resources.getResourceEntryName(resId)
                    val femaleResourceName = "${femaleResourceEntryName}_female"
                    // Without a female variant the default translation is used.
                    context.getStringOrNull(femaleResourceName) ?: context.getString(resId)
                }
            }
        }?: ""



    }
}
