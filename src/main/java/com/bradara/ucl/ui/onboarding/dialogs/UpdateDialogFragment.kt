package com.bradara.ucl.ui.onboarding.dialogs

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreen
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint(ComposeScreenFragment::class)
class UpdateDialogFragment : Hilt_UpdateDialogFragment() {

    override fun isTopLevel(): Boolean = false

    private val viewModel: UpdateScreenViewModel by viewModels()

    @Composable
    override fun Content() {
        provideTheme(
            theme = remember {
                themeProvider.getThemeForCompetition(
                    contentTypeFromSettings = SettingsHelper.getContent(CoreContent.Type.FORCE_UPDATE, null)?.allowedTheme
                )
            },
            {
                UpdateScreen(viewModel = viewModel)
            }
        )
    }

    override fun onDestroyView() {
        // When an update is required, closing the sheet kills the whole process, so the app cannot
        // be used past this screen. Otherwise navigator preferences are reset before normal view
        // teardown.
        if (viewModel.state.value.isUpdateRequired) {
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } else navigator.resetPreferences()

        super.onDestroyView()
    }

}
