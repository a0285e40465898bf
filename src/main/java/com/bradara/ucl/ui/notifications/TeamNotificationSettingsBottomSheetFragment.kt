/*
 * Shows notification switches for a team, a match or a set of teams in a bottom sheet that opens
 * fully expanded. onCreate reads the arguments from the bundle. onCreateView turns them into one
 * switch model per channel from the view model, adds an enable-all switch unless the update type
 * is MIXED_TEAMS, and publishes the models with a title and permission data through
 * viewModel.panelState. onDismiss reads that same panelState to send one click-tracking event.
 * onViewCreated then makes the sheet's parent view transparent.
 */
package com.bradara.ucl.ui.notifications

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.util.ParcelizeArgBundler
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationSettingsMatchData
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.NotificationSettingsTeamData
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamPanelData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@FragmentWithArgs
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TeamNotificationSettingsBottomSheetFragment :
    Hilt_TeamNotificationSettingsBottomSheetFragment() {

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Arg
    internal lateinit var notificationSettingsArguments: NotificationSettingsArguments
    /**
     * Scoped to this fragment; its panelState is written at the end of onCreateView and read back
     * in onDismiss.
     */
    val viewModel: TeamNotificationSettingsBottomSheetViewModel by viewModels()

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be injected here, because onCreateView reads
        // notificationSettingsArguments.
        // FragmentArgs.inject finds no injector in this build: the argument is read as the builder stores it.
        notificationSettingsArguments = requireNotNull(
            ParcelizeArgBundler().get<NotificationSettingsArguments>("notificationSettingsArguments", requireArguments())
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds for a BottomSheetDialogFragment; setting the state when the dialog shows
        // opens the sheet expanded instead of at its peek height.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Content is set before the models are built; panelState is filled at the end of this
            // block.
            NotificationSettingsComposableLambda(this@TeamNotificationSettingsBottomSheetFragment, 0)()
        }

        val args = notificationSettingsArguments
        val pushPreferences = viewModel.pushPreferences
        val models = ArrayList<NotificationSettingsSwitcherModel>()

        // Mixed teams have no single id, so no enable-all switch; the same flag is passed to every
        // per-channel handler.
        val showAllSwitchButton =
            args.updateType != NotificationSettingsArguments.UpdateType.MIXED_TEAMS
        if (showAllSwitchButton) {
            // A null id makes areAllEnabled false below.
            val id = when (args) {
                is MatchNotificationSettingsArguments -> args.matchId
                is TeamNotificationSettingsArguments -> args.teamId
                is MixedTeamsNotificationSettingsArguments -> null
            }
            // The switch starts on only with notification permission, a non-null id and every
            // channel on: isChannelEnabled for a match, the push preferences for a team. For
            // example, channels A and B with only A on gives false. With no channels, all returns
            // true.
            val areAllEnabled = viewModel.context.hasNotificationPermission() && id != null && viewModel.getChannelsFor(args).all {
                if (args is MatchNotificationSettingsArguments) {
                    viewModel.isChannelEnabled(id, it.channelName)
                } else {
                    pushPreferences.containsChannelItem(channel = it.channelName, itemId = id)
                }
            }
            // The adapter lambda swaps the argument order: the model calls it with (key, checked),
            // the handler takes (checked, key) and casts key to String.
            models.add(
                NotificationSettingsSwitcherModel(
                    title = R.string.core_lib_settings_enable_all_notifications,
                    icon = null,
                    checked = areAllEnabled,
                    preferencesKey = "",
                    onCheckedChange = AllNotificationsSwitchHandler(
                        viewModel = viewModel,
                        arguments = args,
                        teamId = id
                    ).let { handler -> { key, checked -> handler(checked, key as String) } }
                )
            )
        }
        // One model per channel, in the view model's order, placed after the enable-all switch.
        models.addAll(
            viewModel.getChannelsFor(args).map {
                // A match channel is checked when permission is granted and isChannelEnabled is
                // true. A team channel is checked when any team id is stored under the channel.
                // For example, teams 1 and 2 with only 2 stored gives checked.
                val isEnabled = when (args) {
                    is MatchNotificationSettingsArguments -> {
                        val id = args.matchId
                        requireContext().hasNotificationPermission() && viewModel.isChannelEnabled(
                            id,
                            it.channelName
                        )
                    }
                    is TeamNotificationSettingsArguments, is MixedTeamsNotificationSettingsArguments -> {
                        // Kotlin cannot narrow args to one of the two branch types here, so the
                        // else branch is required even though only those two types reach it.
                        val ids = when (args) {
                            is MixedTeamsNotificationSettingsArguments -> args.teamIds
                            is TeamNotificationSettingsArguments -> listOf(args.teamId)
                            else -> emptyList()
                        }
                        // An empty id list gives false; the permission check is repeated for each
                        // id.
                        ids.any { id ->
                            requireContext().hasNotificationPermission() && pushPreferences.containsChannelItem(
                                channel = it.channelName,
                                itemId = id,
                            )
                        }
                    }
                }

                NotificationSettingsSwitcherModel(
                    title = it.priority,
                    icon = it.iconResId,
                    checked = isEnabled,
                    preferencesKey = it.channelName,
                    onCheckedChange = NotificationSwitchChangeHandler(
                        requireContext(),
                        args,
                        viewModel,
                        showAllSwitchButton
                    ).let { handler -> { key, checked -> handler(checked, key as String) } }
                )
            }
        )
        // Only a single team shows its own name; matches and mixed teams use the generic title.
        val title = when (args) {
            is TeamNotificationSettingsArguments -> args.teamName
            else -> requireContext().getString(R.string.core_lib_notification_title)
        }
        // The casts require updateType to match the subtype of args; a mismatch throws
        // ClassCastException.
        val data: NotificationPermissionStateChangeData = when (args.updateType) {
            NotificationSettingsArguments.UpdateType.TEAM -> NotificationSettingsTeamData((args as TeamNotificationSettingsArguments).teamId)
            NotificationSettingsArguments.UpdateType.MATCH -> NotificationSettingsMatchData((args as MatchNotificationSettingsArguments).matchId)
            NotificationSettingsArguments.UpdateType.MIXED_TEAMS -> NotificationSettingsNoData
        }

        // Each onCreateView call replaces the whole panel value with freshly built models.
        viewModel.panelState.value = NotificationSettingsTeamPanelData(
            title = title,
            subtitle = args.subtitle,
            permissionNotificationData = data,
            models = models.toList()
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Enabled when at least one published model is checked, the enable-all switch included.
        val isEnabled = viewModel.panelState.value.models.any { it.checked }
        val interaction = when {
            isEnabled -> "Match alerts enabled"
            !isEnabled -> "Match alerts disabled"
            else -> {
                null
            }
        }
        if (interaction != null) {
            // One event per dismissal, with the interaction string used both as the label and in
            // the metadata.
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    "notifications",
                    interaction,
                    "notifications",
                    extraMetadata = mapOf("interaction" to interaction)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the view to have a parent, which it has once attached inside the
        // dialog; clearing that parent's background leaves only the content drawing.
        val parent = view.parent as View
        parent.setBackgroundColor(requireContext().getColor(android.R.color.transparent))
    }
}
