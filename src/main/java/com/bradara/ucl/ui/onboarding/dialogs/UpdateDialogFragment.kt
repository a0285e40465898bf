/*
 * Shows the update prompt as a Compose screen and sends the user to the app store from its action
 * callback. Its theme and background come from the competition named in the cached force-update
 * content. The view model decides whether the update is required. onDestroyView reads that flag to
 * either end the process or refresh the main activity's back button.
 */
package com.bradara.ucl.ui.onboarding.dialogs

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreen
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.IntentHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint(ComposeScreenFragment::class)
class UpdateDialogFragment : Hilt_UpdateDialogFragment() {

    override fun isTopLevel(): Boolean = false

    private val viewModel: UpdateScreenViewModel by viewModels()

    @Composable
    override fun Content() {
        // Null when there is no force-update content or it names no competition. Null is still
        // passed to the theme lookup, and the image lookup falls back to the general resources.
        val allowedTheme = SettingsHelper.getContent(CoreContent.Type.FORCE_UPDATE, null)?.allowedTheme
        // The theme and image are inside remember with no keys, so a settings change is not picked
        // up while this composition stays alive.
        provideTheme(
            theme = remember { themeProvider.getThemeForCompetition(allowedTheme) },
            {
                // The action callback opens the store. Back only pops this screen through the
                // navigator, and teardown then runs onDestroyView.
                UpdateScreen(
                    imageResId = remember {
                        val resources = allowedTheme?.let { uiResources.getResourcesForCompetition(it) }
                            ?: uiResources.getUiResources()
                        (resources as CoreUiResources).getOnboardingTermsSectionBackground()
                    },
                    vm = viewModel,
                    onBackClick = { navigator.goBack() },
                    onUpdateNotClickListener = { openStore() }
                )
            }
        )
    }

    /**
     * Without a context no intent is built, so nothing is tracked or opened.
     */
    private fun openStore() {
        val context = context ?: return
        // If no store intent can be found for this package, the method returns without tracking
        // anything.
        val intent = IntentHelper.findStoreIntent(context, context.packageName) ?: return
        // The click is tracked before the intent is started, and the intent's data is logged as
        // the outbound link.
        GlobalTrackerHelper.Click.trackOutboundLink("FORCE_UPDATE", intent.data.toString())
        navigator.startExternalIntent(intent)
    }

    override fun onDestroyView() {
        // When an update is required, closing the sheet kills the whole process, so the app cannot
        // be used past this screen. Otherwise the toolbar's back icon is refreshed before normal
        // view teardown.
        if (viewModel.state.value.isUpdateRequired) {
            // A view torn down while the fragment stays attached does not end the process; only
            // removal or a finishing activity does.
            if (isRemoving || activity?.isFinishing == true) {
                Process.killProcess(Process.myPid())
                // exitProcess follows killProcess in case the kill has not stopped execution yet.
                exitProcess(0)
            }
        } else NavHelper.mainActivity?.manageBackButtonVisibility()

        // Called after the branches, so both the process exit and the back-button refresh happen
        // before the base teardown.
        super.onDestroyView()
    }

}
