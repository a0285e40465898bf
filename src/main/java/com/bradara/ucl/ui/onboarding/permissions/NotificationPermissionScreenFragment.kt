/*
 * Shows the onboarding notification-permission screen in Compose and hands the user's choices on
 * to the onboarding flow. The optional startEnabled argument is passed into the view model when
 * that view model is created. The fragment then forwards every item from the view model's
 * actionFlow to OnboardingFlowManager. Content picks the themed resources, builds sample
 * notifications from the two team names and draws a Skip toolbar on top of the screen.
 */
package com.bradara.ucl.ui.onboarding.permissions

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.notification.permissions.FakeNotificationData
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.eventcompanion.subscreens.OnboardingNotificationPermissionScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class NotificationPermissionScreenFragment : Hilt_NotificationPermissionScreenFragment() {

    /**
     * When the argument is absent, this stays true. It is read only once, when the view model is
     * first created.
     */
    @Arg(required = false)
    @JvmField
    var startEnabled: Boolean = true

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    @Inject
    lateinit var viewModelFactory: NotificationPermissionScreenViewModel.Factory

    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>
    /**
     * The view model is created lazily, on first access, and the factory runs only once per
     * ViewModelStore. startEnabled is therefore captured at that moment, and later changes to it
     * never reach an existing view model.
     */
    private val viewModel: NotificationPermissionScreenViewModel by viewModels {
        viewModelFactory { initializer { viewModelFactory.create(startEnabled) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills startEnabled from the fragment arguments. It runs before this class first
        // touches viewModel (in onViewCreated or Content); otherwise the factory would receive the
        // default of true.
        NotificationPermissionScreenFragmentBuilder.injectArguments(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts each time a view is created and stops when that view's lifecycle scope
        // is cancelled. Actions are therefore only dispatched while a view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect {
                onboardingFlowManager.dispatchAction(it)
            }
        }
    }

    @Composable
    override fun Content() {
        // With no onboarding theme, the selected competition's resources are used.
        val uiResources = settingsHelper.getContent(CoreContent.Type.ONBOARDING, null)?.allowedTheme
            ?.let { uiResource.getResourcesForPhase(it, null, null) }
            ?: uiResource.getUiResources()
        val primaryTeamName by viewModel.primaryTeamName.collectAsStateWithLifecycle()
        val secondaryTeamName by viewModel.secondaryTeamName.collectAsStateWithLifecycle()
        // The list is rebuilt only when either name changes. For example, "A" and "B" give one
        // goal preview and one kickoff preview, while an empty value for either name gives no
        // previews.
        val previewData = remember(primaryTeamName, secondaryTeamName) {
            if (primaryTeamName.isNotEmpty() && secondaryTeamName.isNotEmpty()) {
                // The launcher icon always comes from the default resources, not the
                // onboarding-themed uiResources chosen above.
                val appLogoRes = uiResource.getUiResources().getLauncherIcon()
                listOf(
                    FakeNotificationData(
                        appLogoResId = appLogoRes,
                        appName = ComposeStringBuilder(R.string.display_app_name),
                        title = ComposeStringBuilder(R.string.example_notification_title_goal, primaryTeamName),
                        subtitle = ComposeStringBuilder(R.string.example_notification_subtitle_goal, primaryTeamName, secondaryTeamName),
                    ),
                    FakeNotificationData(
                        appLogoResId = appLogoRes,
                        appName = ComposeStringBuilder(R.string.display_app_name),
                        title = ComposeStringBuilder(R.string.example_notification_title_kickoff, primaryTeamName, secondaryTeamName),
                        subtitle = ComposeStringBuilder(R.string.example_notification_subtitle_kickoff),
                    )
                )
            } else {
                emptyList()
            }
        }
        // Box stacks its children in order, so the toolbar is drawn over the permission screen.
        Box {
            // The first argument is passed by position as null; the rest are passed by name.
            OnboardingNotificationPermissionScreen(
                null,
                viewModel = viewModel,
                notifications = previewData,
                title = ComposeStringBuilder(R.string.permission_screen_title).resolveComposable(),
                details = ComposeStringBuilder(R.string.permission_screen_details).resolveComposable(),
                allowButtonText = stringResource(id = R.string.turn_on_notifications),
                backgroundImage = uiResources.getOnboardingNotificationsSectionBackground(),
                logo = uiResources.getOnboardingNotificationsSectionForeground()
            )
            // A tap on Skip is handed straight to the view model.
            GlobalToolbar(
                list = listOf(ToolbarAction.Text.Skip),
                onActionTap = viewModel::onToolbarActionClicked
            )
        }
    }
}
