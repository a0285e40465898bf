/*
 * Builds NotificationSettingsScreenViewModel from one caller text and fourteen further arguments.
 * Most are read from singletonCImpl through switchingProvider, but three are produced differently.
 * The IO dispatcher and the notification settings set come from static calls, and a set of push
 * channels is built inline. fragmentCImpl supplies the permission view model, so this factory
 * spans both component levels.
 */
package com.bradara.ucl

import android.content.SharedPreferences
import com.google.common.collect.ImmutableSet
import com.bradara.android.core.push.EventCompanionPushChannel
import com.bradara.android.core.push.HospitalityPushChannel
import com.bradara.android.core.push.NewsPushChannel
import com.bradara.android.core.push.TicketsPushChannel
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.settings.NotificationSettingsScreenViewModel
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.coroutines.CoroutinesDispatchersModule_ProvidesIoDispatcherFactory
import com.bradara.feature.permissions.viewModel.NotificationPermissionService

internal class NotificationSettingsScreenViewModelFactoryProvider(
  private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : NotificationSettingsScreenViewModel.Factory {
  /**
   * The push-channel set is created on every call with ImmutableSet.of, which keeps insertion
   * order and drops duplicates. It therefore holds News, Tickets, Hospitality and EventCompanion
   * channels in that order, and adding a channel means editing this list.
   * notificationSettingsSet() is called on the SingletonCImpl type rather than on the instance, so
   * it reads nothing from switchingProvider.
   */
  override fun create(text: String): NotificationSettingsScreenViewModel =
      NotificationSettingsScreenViewModel(text,
      switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
      CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
      switchingProvider.singletonCImpl.settingsHelperV2Provider.get() as SettingsHelperV2,
      switchingProvider.singletonCImpl.themeProviderProvider.get() as ThemeProvider,
      switchingProvider.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
      switchingProvider.singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences,
      switchingProvider.singletonCImpl.pushChannelManagerProvider.get() as PushChannelManager,
      switchingProvider.singletonCImpl.followedTeamsControllerProvider.get() as FollowedTeamsController,
      ImmutableSet.of(NewsPushChannel, TicketsPushChannel, HospitalityPushChannel, EventCompanionPushChannel),
      DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.notificationSettingsSet(),
      switchingProvider.singletonCImpl.notificationPermissionServiceProvider.get() as NotificationPermissionService,
      switchingProvider.fragmentCImpl.notificationPermissionViewModel(),
      switchingProvider.singletonCImpl.competitionFallbacksProvider.get() as ICompetitionFallbacks,
      switchingProvider.singletonCImpl.navigatorProvider.get() as Navigator)
}
