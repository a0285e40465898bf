package com.bradara.ucl.helper.idp

import android.content.SharedPreferences
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.helper.idp.ext.teamsByGender
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps the signed-in fan's national teams on the identity profile in step with the teams followed
 * on this device. The device is the source: a sync writes its followed teams to the profile when
 * they differ. While a fan is signed in (IdpHelper adds [syncObserver] on login and removes it on
 * logout), every change to the followed teams is synced as it happens.
 */
@Singleton
class IdpSyncController @Inject constructor(
    val scope: CoroutineScope,
    private val followedTeamsController: FollowedTeamsController,
) {

    enum class SyncTriggeredBy {
        LOGIN,
        SIGNUP,
        LOGOUT,
        ACCOUNT_SETTINGS,
        APP_FOREGROUND,
        APP_BACKGROUND
    }

    /**
     * One value per sync that a login or sign-up started: true when the profile had to be updated.
     */
    val loginSyncEvents = Channel<Boolean>(Channel.CONFLATED)

    /**
     * The followed-teams store that [syncObserver] listens to.
     */
    val syncState = SyncState(followedTeamsController)

    val syncObserver = IdpPreferenceListener(this)

    fun startSync(syncTriggeredBy: SyncTriggeredBy) = sync(syncTriggeredBy)

    /**
     * App foreground and background sync only while a fan is signed in.
     */
    fun actionSync(syncTriggeredBy: SyncTriggeredBy) {
        if (IdpAuth.isFanLoggedIn()) {
            sync(syncTriggeredBy)
        }
    }

    fun sync(syncTriggeredBy: SyncTriggeredBy) {
        scope.launch {
            // A logout leaves nothing to write to.
            if (syncTriggeredBy == SyncTriggeredBy.LOGOUT) return@launch
            val updated = syncTeams()
            if (syncTriggeredBy == SyncTriggeredBy.LOGIN || syncTriggeredBy == SyncTriggeredBy.SIGNUP) {
                loginSyncEvents.send(updated)
            }
        }
    }

    /**
     * A change in the followed-teams store (a null key when it was cleared) is synced at once.
     */
    fun onPreferenceChanged(key: String?) {
        Timber.d("IdpSync: followed teams changed ($key)")
        sync(SyncTriggeredBy.ACCOUNT_SETTINGS)
    }

    /**
     * Writes the followed teams to the profile when the two differ; true when it wrote.
     */
    private suspend fun syncTeams(): Boolean {
        val fan = IdpAuth.getFan().getOrNull() ?: return false
        val localTeams = Gender.entries.associateWith { gender -> followedTeamsController.getFollowedTeamsByGender(gender).map { it.id } }
        val remoteTeams = fan.teamsByGender
        val unchanged = localTeams.all { (gender, ids) ->
            val remote = remoteTeams[gender].orEmpty()
            ids.size == remote.size && ids.all(TeamIdSetPredicate(0, remote.toSet()))
        }
        if (unchanged) return false
        val updatedFan = fan.copy(
            menNationalTeams = localTeams[Gender.MALE].orEmpty().mapNotNull { it.toIntOrNull() },
            womenNationalTeams = localTeams[Gender.FEMALE].orEmpty().mapNotNull { it.toIntOrNull() },
        )
        return IdpAuth.updateFanProfile(updatedFan)
            .onFailure { Timber.e("IdpSync: profile update failed ${it.message}") }
            .isSuccess
    }

    /**
     * Adds and removes the listener on the followed-teams store.
     */
    class SyncState(private val followedTeamsController: FollowedTeamsController) {
        fun addObserver(observer: SharedPreferences.OnSharedPreferenceChangeListener) =
            followedTeamsController.registerPreferenceListener(observer)

        fun removeObserver(observer: SharedPreferences.OnSharedPreferenceChangeListener) =
            followedTeamsController.unregisterPreferenceListener(observer)
    }
}
