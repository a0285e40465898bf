/*
 * Suspend extensions on MainActivity collect event streams and react in the activity: sync-result
 * and audio snackbars, competition switches, goal notifications, and Storyteller favourite-team
 * attributes. Each suspends until its flow ends or its coroutine is cancelled, so running them
 * together needs separate coroutines.
 */
package com.bradara.ucl.ui

import com.torsano.Storyteller
import com.bradara.android.core.service.matchevent.EmotiveGoalNotification
import com.bradara.android.core.service.matchevent.GoalInAppNotification
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.utils.filterNullValues
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

private suspend fun MainActivity.observeIdpSync() {
    // With collectLatest, an event arriving during the 3 s delay cancels the earlier pending
    // snackbar, so only the newest one is shown.
    idpSyncController.loginSyncEvents.receiveAsFlow().collectLatest { showUpdatedDataNotification ->
        delay(3000L)
        if (!isFinishing || !isDestroyed) {
            val message = if (showUpdatedDataNotification) {
                R.string.idp_sync_login_success_data_updated
            } else {
                R.string.idp_sync_login_success
            }
            showSnackbar(SnackbarData(ComposeStringBuilder(message)))
        }
    }
}

private suspend fun MainActivity.syncLandeLiaAttributes() {
    val switcherCompetition = getRsRepository().getCompetitionsByType(CoreContent.Type.COMPETITION_SWITCHER, null)
    
    // Maps each gender of a switcher competition to that competition's Storyteller favourite-team
    // key; a competition without a key contributes nothing.
    val attributesPerCompetition = switcherCompetition.map { c ->
        getRsRepository().getCompetitionContent(
            CoreContent.Type.STORYTELLER_FAV_TEAM_KEY, c.competitionId
        )?.storytellerFavTeamKey
        .let { fav ->
            c.gender.associateWith { fav }.filterNullValues()
        }
    }
    
    // If two competitions share a gender, associate keeps the key from the later one.
    val attributesMap = attributesPerCompetition.flatMap { it.entries }.associate { it.toPair() }
    
    // Per gender, team names sorted by display name are comma-joined, e.g. names "z" (Zeta) and
    // "a" (Alpha) give "a,z".
    landeLiaObserver.favouriteTeams.collect { value ->
        val groupedAttributes = when {
            value.isEmpty() -> emptyMap()
            else -> value.groupBy { team -> team.gender }.mapValues { (_, teams) ->
                teams.sortedBy { it.displayName }.joinToString(
                    separator = ","
                ) { it.name }
            }.mapValues {
                if (it.value.isNotEmpty()) {
                    it.value
                } else {
                    null
                }
            }.filterNullValues()
        }
        
        // Every mapped gender is written on each emission; a gender with no favourite teams gets
        // null.
        attributesMap.forEach { (key, attrKey) ->
            Storyteller.user.setCustomAttribute(attrKey, groupedAttributes[key])
        }
    }
}

private suspend fun MainActivity.collectSnackbars() {
    audioShowViewModel.snackbarFlow.collect { data ->
        if (!isFinishing || !isDestroyed) {
            showSnackbar(data)
        }
    }
}

private suspend fun MainActivity.observeCompetitionSwitcher() {
    // collectLatest cancels an unfinished applyCompetition when another competition is selected;
    // clearing the store first discards ViewModels built for the previous one.
    competitionSwitcher.selectedCompetition.filterNotNull().collectLatest {
        viewModelStore.clear()
        applyCompetition(it)
    }
}

private suspend fun MainActivity.observeHeadsUpNotifications() {
    matchEventNotificationService.notificationChannel.receiveAsFlow().collect { notification ->
        if (isFinishing || isDestroyed) return@collect
        
        try {
            // Other notification types are ignored, and an exception is logged so collection
            // continues.
            when (notification) {
                is EmotiveGoalNotification -> showEmotiveGoalCelebration(notification)
                is GoalInAppNotification -> showGoalInAppNotification(notification)
            }
        } catch (e: Exception) {
            Timber.e("GOAL CELEBRATION: Error while showing showGoalCelebrationPanel: ${e.message}")
        }
    }
}
