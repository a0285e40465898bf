/*
 * Builds and publishes the rows of a notification settings screen: a text item, followed and
 * favourite teams grouped by gender, game push channels and general push channels, each row
 * carrying its own click or toggle callback. The list lives in the screenData state flow.
 * refreshScreenData rebuilds it in full on start, after a grant with no team, and whenever the
 * permission service's shared flow emits, while updateTeamModels only refreshes team counts in
 * place. Team taps surface as a short-lived id on selectedTeamIdFlow, and switching a channel
 * writes the preference through the push channel manager. A shared preference listener is
 * registered on creation and unregistered in onCleared.
 */
package com.bradara.android.core.ui.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.notification.GamePushChannel
import com.bradara.android.core.push.EventCompanionPushChannel
import com.bradara.android.core.push.HospitalityPushChannel
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.CoreContent.Type
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.channel.GeneralChannel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.push.channel.TeamChannel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.isInitialNotificationRequestDone
import com.bradara.feature.homefeed.data.legacy.teasers.TeamTeaser
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.NotificationSettingsTeamData
import com.bradara.feature.permissions.data.NotificationSettingsDataModel
import com.bradara.feature.permissions.data.NotificationSettingsHeaderModel
import com.bradara.feature.permissions.data.NotificationSettingsScreenData
import com.bradara.feature.permissions.data.NotificationSettingsSpacer
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.feature.permissions.data.NotificationSettingsTextItem
import com.bradara.feature.permissions.temp.INotificationSettingsScreenViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionService
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Created through the assisted Factory, which supplies competitionId, while every other dependency
 * is injected. Calls on the permission view model interface that are not overridden here go to
 * permissionViewModel.
 */
class NotificationSettingsScreenViewModel @AssistedInject constructor(
    @Assisted private val competitionId: String,
    @ApplicationContext private val context: Context,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val settingsHelper: SettingsHelperV2,
    themeProvider: ThemeProvider,
    private val rsRepository: RSRepository,
    private val sharedPreferences: SharedPreferences,
    private val pushChannelManager: PushChannelManager,
    private val followedTeamsController: FollowedTeamsController,
    @GeneralChannel generalPushChannels: Set<@JvmSuppressWildcards PushChannel>,
    @TeamChannel teamPushChannels: Set<@JvmSuppressWildcards PushChannel>,
    private val service: NotificationPermissionService,
    private val permissionViewModel: NotificationPermissionViewModel,
    private val competitionFallbacks: ICompetitionFallbacks,
    val navigator: Navigator,
) : ViewModel(), INotificationSettingsScreenViewModel, INotificationPermissionViewModel by permissionViewModel {
    /**
     * Re-exposes the injected sets under non-wildcard types. General channels feed the general
     * switchers, and team channels only supply the total shown on each team row.
     */
    val generalPushChannels: Set<PushChannel> = generalPushChannels
    val teamPushChannels: Set<PushChannel> = teamPushChannels
    /**
     * Distinct genders across all competitions allowed for followed favourites, in first-seen
     * order. They are computed once at construction, so later settings changes do not alter the
     * gender sections of this instance.
     */
    private val followedGenders = SettingsHelperV2.findAllowedCompetitions(settingsHelper, CoreContent.Type.FAVOURITE_FOLLOWED).flatMap { it.gender }.distinct()

    /**
     * Starts with no rows so the back action and theme exist before the first refresh. The theme
     * comes from the notification settings content of competitionId, with null passed when no such
     * content exists.
     */
    val screenData = MutableStateFlow(
        NotificationSettingsScreenData(
            models = emptyList(),
            onBackButtonPressed = { navigator.goHome() },
            allowedTheme = themeProvider.getThemeForCompetition(
                settingsHelper.getContent(
                    contentType = CoreContent.Type.NOTIFICATION_SETTINGS,
                    competitionId = competitionId
                )?.allowedTheme
            )
        )
    )
    /**
     * Holds a team id only between the two updates of a pulse and otherwise rests at null.
     * Resetting to null lets a second tap on the same team be emitted again, because a state flow
     * skips a value equal to its current one.
     */
    private val selectedTeamId = MutableStateFlow<String?>(null)

    val selectedTeamIdFlow: StateFlow<String?> = selectedTeamId

    override fun getSettingsState(): MutableStateFlow<NotificationSettingsScreenData> = screenData

    override fun onRequestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        navigator.navigateWithCallback(SystemNotificationSettingsAction(context, this, data))
    }

    /**
     * A state with no team rebuilds every row, a team state pulses that team's id just like a row
     * tap, and any other state is ignored.
     */
    override fun onNotificationPermissionGranted(state: NotificationPermissionStateChangeData) {
        when (state) {
            is NotificationSettingsNoData -> {
                viewModelScope.launch { refreshScreenData() }
            }

            is NotificationSettingsTeamData -> {
                selectedTeamId.update { state.teamId }
                selectedTeamId.update { null }
            }

            else -> Unit
        }
    }

    override fun trackNotificationStatus(enabled: Boolean) {
        permissionViewModel.trackNotificationStatus(enabled)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this must stay above
     * the init block for the registration there to receive a built listener.
     */
    private val preferenceChangeListener = NotificationPreferenceListener(this)

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        // Runs on the injected IO dispatcher for the whole view model lifetime. collectLatest
        // cancels a handler still running when the service emits again, so the newest emission
        // wins.
        viewModelScope.launch(ioCoroutineDispatcher) {
            service.sharedFlow.collectLatest {
                refreshScreenData()
            }
        }
        // Tracks the screen once per view model instance, not on every onStart, using the fallback
        // competition for a null id.
        GlobalTrackerHelper.trackScreenWithConfig(
            trackingScreen = ScreenTrackingDefinition(
                pageType = "settings",
                innerPageSubType = "notifications",
                contentSection2 = "settings",
                contentSection3 = "notifications",
                screenContentType = CoreContent.Type.NOTIFICATION_SETTINGS,
                competition = competitionFallbacks.getFallbackCompetition(null),
                screenNameSuffix = "settings/notifications/",
            )
        )
    }

    /**
     * Rebuilds every row from scratch, so team counts, switch states and which sections appear all
     * reflect the current preferences and settings.
     */
    suspend fun refreshScreenData() {
        screenData.emit(screenData.value.withModels(createNotificationSettingsDataItems(followedGenders)))
    }

    /**
     * Keeps every non-team row as it is and copies each team row with a fresh selected count. For
     * example, a status map of {true, false, true} gives 2, while the total and other fields stay.
     */
    suspend fun updateTeamModels() {
        val screenDataModels = screenData.value.models
        val newModels = screenDataModels.map { model ->
            if (model is NotificationSettingsTeamModel) model.copy(notificationsSelected = getFollowerCount(model.teamId))
            else model
        }
        screenData.emit(screenData.value.withModels(newModels))
    }

    /**
     * Rows come out in this order: the text item, then per gender a header and its team rows, then
     * the games header if any game content is enabled, the game switchers, and finally the general
     * spacer, header and switchers.
     */
    private fun createNotificationSettingsDataItems(genders: List<Gender>): List<NotificationSettingsDataModel> {
        val mainModels = mutableListOf<NotificationSettingsDataModel>(NotificationSettingsTextItem())
        // Emits the selected team id and resets it right after
        val onTeamClick: (NotificationSettingsTeamModel) -> Unit = { team -> selectedTeamId.update { team.teamId }; selectedTeamId.update { null } }
        // Each group is sorted by display name on its own, so favourites are listed after all
        // followed teams rather than mixed in.
        val teams: List<PreferencesTeam> = mutableListOf<PreferencesTeam>().apply {
            addAll(followedTeamsController.getFollowedTeams().sortedBy { it.displayName })
            addAll(followedTeamsController.getFavouriteTeams().sortedBy { it.displayName })
        }
        // associateWith keeps the order of genders. A gender with no teams still gets an entry,
        // and therefore a header with the empty placeholder.
        val groupedTeams = genders.associateWith { gender ->
            teams.filter { team -> team.gender == gender }
        }

        // With more than one gender each header names its gender; with a single gender the header
        // uses the generic clubs string.
        val multipleGenders = genders.size > 1
        val divider = NotificationSettingsSpacer
        // Every section except the MALE one is preceded by a spacer. With [MALE, FEMALE] the list
        // reads text, men header, men teams, spacer, women header, women teams; with only FEMALE a
        // spacer follows the text item directly.
        groupedTeams.entries.forEach { (key, list) ->
            if (key != Gender.MALE) mainModels.add(divider)
                mainModels.add(
                    NotificationSettingsHeaderModel(
                        title = when (key) {
                            // The when has no else branch, so a new Gender value needs its own
                            // case here before this compiles.
                            Gender.MALE -> if (multipleGenders) R.string.core_following_teams_gender_men_teams else R.string.core_lib_menu_only_clubs
                            Gender.FEMALE -> if (multipleGenders) R.string.core_following_teams_gender_women_teams else R.string.core_lib_menu_only_clubs
                        },
                        addEmptyPlaceHolder = list.isEmpty()
                    )
                )
            // Each team row shows its enabled count out of the number of team push channels and
            // has a divider unless it is last. For three teams, indices 0 and 1 get one and index
            // 2 does not.
            mainModels.addAll(
                list.mapIndexed { index, team ->
                    NotificationSettingsTeamModel(
                        teamId = team.id,
                        teamName = team.displayName,
                        logo = TeamTeaser.fromPreferencesTeam(team).run {
                            ClubLogoDataBuilder.buildDataModel(
                                bigLogoUrl,
                                mediumLogoUrl,
                                logoUrl,
                                countryCode,
                                rsRepository.getTeamsBadgeUrl(null, null, null)
                            )
                        },
                        notificationsSelected = getFollowerCount(team.id),
                        notificationsTotal = teamPushChannels.size,
                        addDivider = list.lastIndex != index,
                        onItemClick = onTeamClick
                    )
                }
            )
        }

        // Competitions whose notifications can be followed. This list gates both the games header
        // and which game channels are offered.
        val followableCompetitions = settingsHelper.getNotificationCompetitionIds()
        val isFantasyAvailable = followableCompetitions.any { settingsHelper.getContent(CoreContent.Type.FANTASY, competitionId = it)?.enabled == true }
        val isPredictorAvailable = followableCompetitions.any { settingsHelper.getContent(CoreContent.Type.PREDICTOR_V2, competitionId = it)?.enabled == true }
        val isBracketAvailable = followableCompetitions.any { settingsHelper.getContent(CoreContent.Type.BRACKET, competitionId = it)?.enabled == true }
        val isTournamentBracketAvailable = followableCompetitions.any { settingsHelper.getContent(CoreContent.Type.TOURNAMENT_BRACKET, competitionId = it)?.enabled == true }
        val isKnockoutBracketAvailable = followableCompetitions.any { settingsHelper.getContent(CoreContent.Type.KNOCKOUT_BRACKET, competitionId = it)?.enabled == true }
        val isGamesAvailable = followableCompetitions.any { settingsHelper.getContent(CoreContent.Type.QUIZ, competitionId = it)?.enabled == true }
        val isMoreOrLessAvailable = followableCompetitions.any { settingsHelper.getContent(CoreContent.Type.MORE_OR_LESS, competitionId = it)?.enabled == true }
        // The header test uses only the enabled flag across the seven game types. The switchers
        // below are chosen by isValid instead, and for predictor by both.
        if (isFantasyAvailable || isPredictorAvailable || isBracketAvailable || isTournamentBracketAvailable || isKnockoutBracketAvailable || isGamesAvailable || isMoreOrLessAvailable) {
            mainModels.addAll(
                listOf(
                    divider,
                    NotificationSettingsHeaderModel(
                        R.string.settings_notifications_header_games,
                        false
                    )
                )
            )
        }

        // Shared by game and general switchers: it stores the new state under the given channel
        // key, then has the manager update its channel list.
        val onGamePushChannelItemClick: (Boolean, String) -> Unit = { isActive, name ->
            pushChannelManager.pushPreferences.setChannelEnabled(name, isActive)
            pushChannelManager.updatePushChannelList()
        }
        // A game channel is offered only when its competition is followable and that competition's
        // content of the channel's type exists and is valid. Predictor content must also be
        // enabled, and any other type is dropped. A switch shows as checked only once the initial
        // notification request is done and its tag is set.
        val gameNotificationItems =
            GamePushChannel.entries
                .filter { followableCompetitions.any { comp -> comp == it.competitionId } }
                .filter { pushChannel ->
                    when (pushChannel.type) {
                        Type.FANTASY ->
                            settingsHelper.getContent(Type.FANTASY, pushChannel.competitionId)?.run {
                                isValid()
                            } == true
                        Type.PREDICTOR_V2 ->
                            settingsHelper.getContent(Type.PREDICTOR_V2, pushChannel.competitionId)?.run {
                                enabled == true && isValid()
                            } == true
                        Type.BRACKET ->
                            settingsHelper.getContent(Type.BRACKET, pushChannel.competitionId)?.run {
                                isValid()
                            } == true
                        Type.TOURNAMENT_BRACKET ->
                            settingsHelper.getContent(Type.TOURNAMENT_BRACKET, pushChannel.competitionId)?.run {
                                isValid()
                            } == true
                        Type.KNOCKOUT_BRACKET ->
                            settingsHelper.getContent(Type.KNOCKOUT_BRACKET, pushChannel.competitionId)?.run {
                                isValid()
                            } == true
                        Type.QUIZ ->
                            settingsHelper.getContent(Type.QUIZ, pushChannel.competitionId)?.run {
                                isValid()
                            } == true
                        Type.MORE_OR_LESS ->
                            settingsHelper.getContent(Type.MORE_OR_LESS, pushChannel.competitionId)?.run {
                                isValid()
                            } == true
                        else -> false
                    }
                }
                .map { channel ->
                    NotificationSettingsSwitcherModel(
                        title = channel.titleRes,
                        icon = channel.iconRes,
                        checked = if (context.isInitialNotificationRequestDone()) pushChannelManager.pushTagPreferences.isTagSet(channel.preferencesKey) else false,
                        preferencesKey = channel.preferencesKey,
                        onCheckedChange = { _, isActive -> onGamePushChannelItemClick(isActive, channel.preferencesKey) }
                    )
                }
        mainModels.addAll(gameNotificationItems)

        // The spacer and general header are always added, even when every channel below is
        // skipped.
        val generalNotificationItems = mutableListOf<NotificationSettingsDataModel>(
            divider,
            NotificationSettingsHeaderModel(R.string.settings_notifications_header_general, false),
        )
        // Hospitality needs its content enabled in any followable competition; event companion
        // also needs that content's notifications enabled.
        val hospitalityAllowed = settingsHelper.getNotificationCompetitionIds().any {
            settingsHelper.getContent(Type.HOSPITALITY, competitionId = it)?.enabled == true
        }
        val eventCompanionAllowed = settingsHelper.getNotificationCompetitionIds().any {
            settingsHelper.getContent(Type.EVENT_COMPANION_V4, competitionId = it)?.run {
                enabled == true && notifications?.enabled == true
            } == true
        }
        // Rows follow the iteration order of the injected set. Only the two gated channels can be
        // skipped, and every other channel is always listed.
        generalPushChannels.forEach { channel ->
            if (channel == HospitalityPushChannel && !hospitalityAllowed) return@forEach
            if (channel == EventCompanionPushChannel && !eventCompanionAllowed) return@forEach

            generalNotificationItems.add(
                NotificationSettingsSwitcherModel(
                    title = channel.priority,
                    icon = null,
                    checked =
                        if (context.isInitialNotificationRequestDone()) pushChannelManager.pushTagPreferences.isTagSet(channel.channelName) else false,
                    preferencesKey = channel.channelName,
                    onCheckedChange = { _, isActive -> onGamePushChannelItemClick(isActive, channel.channelName) }
                )
            )
        }
        mainModels.addAll(generalNotificationItems)

        return mainModels.toList()
    }

    /**
     * Counts the true entries in the team's status map, so {a: true, b: false, c: true} gives 2.
     * Before the initial notification request is done it is always 0, matching the unchecked
     * switches.
     */
    private fun getFollowerCount(teamId: String) =
        if (context.isInitialNotificationRequestDone()) followedTeamsController.getTeamStatusMap(teamId)
            .values
            .count { it } else 0

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    /**
     * Rebuilds on each start so that preference changes made while the screen was not shown
     * appear.
     */
    override fun onStart() {
        viewModelScope.launch { refreshScreenData() }
    }

    /**
     * Undoes the registration made in init, so the listener receives no further preference changes
     * after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * Hilt assisted factory: callers pass the competition id when creating the view model.
     */
    @AssistedFactory
    interface Factory {
        fun create(competitionId: String): NotificationSettingsScreenViewModel
    }
}
