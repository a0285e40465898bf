/*
 * Sets up process-wide services when the app starts, supplies WorkManager with a worker factory
 * that Hilt injects, and upgrades stored push preferences to a per-team format. Hilt fills the
 * lateinit fields before the body of onCreate runs, and onCreate then starts each service in a
 * fixed order. The identity-provider setup is launched on the injected coroutine scope, so it runs
 * asynchronously and may finish after everything else in onCreate. The push migration reads and
 * rewrites the same SharedPreferences that the update helper exposes.
 */
package com.bradara.ucl

import android.app.Application
import androidx.core.content.edit
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.android.installreferrer.api.InstallReferrerClient
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.ads.MobileAds
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.helper.StorytellerInitializer
import com.bradara.ucl.helper.UpdateHelper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.helper.idp.IdpSyncController
import com.bradara.ucl.push.UclPushwooshHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@HiltAndroidApp(Application::class)
class MainApplication : Hilt_MainApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * A new Configuration is built on each read, and it reads workerFactory, so it must not be
     * read before injection has set that field.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    @Inject
    lateinit var updateHelper: UpdateHelper

    @Inject
    lateinit var storytellerInitializer: StorytellerInitializer

    @Inject
    lateinit var localTicketDataSource: LocalTicketsAndBenefitsDataSource

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var idpSyncController: IdpSyncController

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var uclPushwooshHelper: UclPushwooshHelper

    @Inject
    lateinit var imaSdkSettings: ImaSdkSettings

    // Made with the process: the match widget's factory and update worker read it through
    // Preferences.getInstance(), also in a process that the widget started with no activity.
    @Inject
    lateinit var preferences: Preferences

    override fun onCreate() {
        super.onCreate()

        initImaSdk()

        // onCreate does not wait for this coroutine, so nothing later in onCreate can rely on the
        // identity-provider setup having finished.
        coroutineScope.launch {
            IdpHelper.initialize(
                applicationContext,
                navigator,
                localTicketDataSource,
                idpSyncController,
                uclPushwooshHelper
            )
        }

        InstallReferrerClient.newBuilder(this).build().also {
            // The client is stored on the listener object before the connection starts, so the
            // listener's callback can reach it.
            InstallReferrerImpl.referrerClient = it
            InstallReferrerImpl.referrerClient.startConnection(InstallReferrerImpl)
        }

        migratePushTeamTags()

        storytellerInitializer.initializeStoryteller()

        MobileAds.initialize(this)
    }

    // Converts the old per-channel boolean flags into per-team maps; runs only while a boolean flag is still stored.
    private fun migratePushTeamTags() {
        val preferences = updateHelper.sharedPreferences
        // This is one snapshot taken before any edits, so type checks made against it still show
        // each key's value from before the migration.
        val preferencesMap = preferences.all
        val pushChannels = updateHelper.teamsChannels

        for (channel in pushChannels) {
            val channelPreference = preferencesMap[channel.channelName]
            // A stored Boolean means this channel still uses the old format, while a String means
            // it was already migrated. Missing keys or other types do not start a migration.
            if (channelPreference is Boolean) {
                // The team lists are read once and reused for every channel migrated in this pass.
                val favouriteTeamIds = updateHelper.teamsPreferences.getAllFavouriteTeams().map { it.id }
                val participatingTeamIds = updateHelper.teamsPreferences.getAllFollowedTeams().map { it.id }

                // Migrates every channel not yet holding a JSON string, not only the one found.
                // The break below then ends the outer loop after this single pass.
                pushChannels.forEach { channel ->
                    if (preferencesMap[channel.channelName] is String) return@forEach
                    // This default applies when a flag was never stored, and it follows whether
                    // the push tag is currently set.
                    val defaultValue =
                        updateHelper.pushChannelManager.pushTagPreferences.hasTag(channel.channelName)
                    val favTeamAlertsEnabled =
                        preferences.getBoolean("${channel.channelName}_FAV", defaultValue)
                    val participatingAlertsEnabled =
                        preferences.getBoolean(channel.channelName, defaultValue)

                    // The favourite flag gets no key of its own after migration, so it is removed
                    // here.
                    preferences.edit { remove("${channel.channelName}_FAV").apply() }

                    val pushTagPreferences =
                        favouriteTeamIds.associateWith { favTeamAlertsEnabled }.toMutableMap()

                    // putAll runs after the favourites, so a team in both lists takes the
                    // participating value. For example, favourites [1] and followed [1, 2] with
                    // fav=true and participating=false give {1=false, 2=false}.
                    pushTagPreferences.putAll(participatingTeamIds.associateWith { participatingAlertsEnabled })

                    val pushChannelsSet = pushTagPreferences.toMap()
                    val pushChannelsSetJson = Json.encodeToString(pushChannelsSet)

                    // The JSON string replaces the Boolean under the same key, so the next launch
                    // skips this channel.
                    preferences.edit { putString(channel.channelName, pushChannelsSetJson).apply() }
                }

                break
            }
        }
    }

    private fun initImaSdk() {
        val sdkFactory = ImaSdkFactory.getInstance()
        sdkFactory.initialize(this, imaSdkSettings)
    }
}
