package com.bradara.feature.standings.data.provider

import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.repository.StandingsRepository
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class StandingsProvider @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val standingsRepository: StandingsRepository,
    internal val standingsUpdater: StandingsUpdater,
    private val standingsDataProvider: StandingsDataProvider,
    private val competitionStructureRepository: CompetitionStructureRepository
) {

    /**
     * Rounds that are null or not GROUP are skipped by the update runnable.
     */
    internal val selectedRounds: HashMap<String, Round?> = HashMap()
    private val standingsByCompetition: HashMap<String, HashMap<String?, GroupStandingsWithFormGuide?>?> = HashMap()
    /**
     * Concurrent key set, so listeners can be added or removed while a broadcast iterates.
     */
    private val listeners: MutableSet<Listener?> = Collections.newSetFromMap(
        ConcurrentHashMap<Listener?, Boolean?>()
    )

    init {
        // Installed at construction so the first scheduleUpdate has something to run.
        standingsUpdater.setUpdateRunnable(StandingsProviderUpdateRunnable())
    }

    /**
     * Schedules the next standings update with the given delay.
     */
    fun startUpdates(initialDelaySeconds: Int) {
        // Delegate to updater
        if (standingsUpdater.updateRunnable == null) {
            // Re-created whenever the updater reports no runnable.
            standingsUpdater.setUpdateRunnable(StandingsProviderUpdateRunnable())
        }
        standingsUpdater.scheduleUpdate(initialDelaySeconds)
    }

    /**
     * Cancels the scheduled standings updates; startUpdates schedules them again.
     */
    fun stopUpdates() {
        standingsUpdater.cancel()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Keeps the competition's active round. The map is written only when the competition has no
     * entry yet or holds another round.
     */
    fun selectRound(competitionId: String, round: Round) {
        if (!selectedRounds.containsKey(competitionId) || round != selectedRounds[competitionId]) {
            selectedRounds[competitionId] = round
        }
    }

    /**
     * Runnable which updates standings.
     * Runnable may need access to parent fields, hence non-static.
     */
    inner class StandingsProviderUpdateRunnable : Runnable {
        /**
         * One pass loads standings for each GROUP round when live, and otherwise only reschedules.
         * With no rounds registered it observes every competition instead.
         */
        override fun run() {
            val standingsUpdater = this@StandingsProvider.standingsUpdater
            val standingsSource = standingsDataProvider

            // Are there any registered standings?
            val registeredRounds = selectedRounds
            var anyGroupStandings = false
            // Each GROUP round schedules its own next update, so several group rounds mean several
            // scheduleUpdate calls per pass.
            for (registeredCompetitionId in registeredRounds.keys) {
                val round = registeredRounds[registeredCompetitionId]
                if (round?.mode == Round.Mode.GROUP) {
                    anyGroupStandings = true

                    // Only update standings during live mode
                    if (standingsSource.isLive()) {

                        // Delegate to repository
                        coroutineScope.launch {
                            val competitionId: String = registeredCompetitionId
                            val groupStandingsList: List<GroupStandingsWithFormGuide>
                            // The structure's phase is passed to loadStandings together with the
                            // "current" season.
                            val competitionStructure = competitionStructureRepository.getStructureModel(competitionId).phase
                            groupStandingsList = standingsRepository.loadStandings(competitionId, "current", competitionStructure)
                            // Update map
                            if (groupStandingsList.isNotEmpty()) {
                                // Either use (and clear) a changed or new map
                                var groupIdToGroupStandings: HashMap<String?, GroupStandingsWithFormGuide?>? = standingsByCompetition[competitionId]
                                // The cached map is reused and cleared, so groups missing from the
                                // new list are dropped.
                                if (groupIdToGroupStandings == null) {
                                    groupIdToGroupStandings = HashMap<String?, GroupStandingsWithFormGuide?>()
                                }
                                groupIdToGroupStandings.clear()

                                // Map groupStandings by id
                                for (groupStandings in groupStandingsList) {
                                    // When group ids are duplicated, the last entry in the list
                                    // wins.
                                    groupIdToGroupStandings[groupStandings.group.id] = groupStandings
                                }

                                // Broadcast to listeners
                                synchronized(listeners) {
                                    // Every listener gets one callback per group, not one per
                                    // competition.
                                    for (listener in listeners) {
                                        for (groupStandings in groupIdToGroupStandings.entries) {
                                            // Values are never null here, because every entry
                                            // comes from groupStandingsList.
                                            listener?.onStandingsChanged(groupStandings.value!!)
                                        }
                                    }
                                }

                                // Finally update cache
                                standingsByCompetition.put(competitionId, groupIdToGroupStandings)
                            }
                            if (standingsUpdater.updateRunnable == null) {
                                standingsUpdater.setUpdateRunnable(StandingsProviderUpdateRunnable())
                            }
                            // Reschedules after loading completes, even when the list came back
                            // empty.
                            standingsUpdater.scheduleUpdate(20000)
                        }
                    } else { // Not live - only schedule another update with a longer interval
                        if (standingsUpdater.updateRunnable == null) {
                            standingsUpdater.setUpdateRunnable(StandingsProviderUpdateRunnable())
                        }
                        // When not live, only reschedules, using the longer 60000 interval.
                        standingsUpdater.scheduleUpdate(60000)
                    }
                }
            }
            // Checked after the loop, so an empty registry leads to observation rather than
            // cancel.
            if (registeredRounds.isEmpty()) {
                // No competitions registered yet - observe all competitions
                for (competition in standingsDataProvider.getCompetitions()) {
                    // Throws if any competition has a null id.
                    val competitionId = competition.competitionId!!
                    standingsUpdater.initialize(competitionId) { round -> selectRound(competitionId, round) }
                }
            } else if (!anyGroupStandings) {
                // No group rounds - cancel any updates
                standingsUpdater.cancel()
            }
        }
    }

    /**
     * Notified when a group's standings change.
     */
    interface Listener {
        fun onStandingsChanged(standings: GroupStandingsWithFormGuide)
    }
}
