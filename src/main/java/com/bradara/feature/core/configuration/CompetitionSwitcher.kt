/*
 * Keeps the competition the user has selected. getSelectedCompetition reads a code from the
 * default SharedPreferences, or takes the fallback competition's code if none is stored. It looks
 * that code up through CompetitionGetterHelper and caches the result in cachedCompetition, so
 * later calls skip the lookup. getSelectedCompetition does not emit to competitionFlow.
 */
package com.bradara.feature.core.configuration

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.android.gms.cast.framework.CastContext
import com.bradara.feature.common.datamodels.competition.Competition
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class CompetitionSwitcher @Inject constructor(
        @ApplicationContext val context: Context,
        private val competitionGetterHelper: CompetitionGetterHelper,
        private val competitionFallbacks: ICompetitionFallbacks
) {
    private val preferences: CompetitionSwitcherPreferences
        get() = preferencesLazy.value

    /**
     * Built on the first read of preferences, which happens only when the cache is empty.
     */
    private val preferencesLazy = lazy {
        CompetitionSwitcherPreferences(competitionFallbacks)
    }

    /**
     * Public and writable: while it is non-null it is the answer, and setting it to null makes the
     * next read go back to SharedPreferences.
     */
    var cachedCompetition: CompetitionSwitcherCompetition? = null

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and a new collector gets the latest
     * competition at once.
     */
    val competitionFlow = MutableSharedFlow<Competition>(
        replay = 1, // Emit the last emitted item to new collectors
        onBufferOverflow = BufferOverflow.DROP_OLDEST // Always emit the last value
    )

    /**
     * Evaluated on each access; any Throwable from getSharedInstance yields null, so callers must
     * handle a missing Cast context.
     */
    val castContext: CastContext?
        get() = try {
            CastContext.getSharedInstance(context)
        } catch (ex: Throwable) {
            null
        }

    /**
     * The same as getSelectedCompetition(), for the callers that read it as a property.
     */
    val selectedCompetition: Competition
        /**
         * The JVM name keeps this getter from clashing with getSelectedCompetition() below.
         */
        @JvmName("selectedCompetition") get() = getSelectedCompetition()

    fun getSelectedCompetition(): Competition {
        // Copied into a local because a var property cannot be smart-cast; after the branch it is
        // non-null.
        var cached = cachedCompetition

        if (cached == null) {
            val preferences = preferences
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Fall back to the default competition when no code has been stored yet
            val code = sharedPreferences.getString(PREF_SELECTED_COMPETITION_CODE, null)
                ?: preferences.competitionFallbacks.getFallbackCompetition(null).competitionCode
            val competition = competitionGetterHelper.getCompetitionById(code.orEmpty())

            val competitionCached = CompetitionSwitcherCompetition(competition)

            cachedCompetition = competitionCached
            cached = competitionCached
        }

        return cached.competititon
    }
}
