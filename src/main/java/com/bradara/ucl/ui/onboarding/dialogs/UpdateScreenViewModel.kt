/*
 * Builds the update screen's state once, when the view model is created. It decides whether the
 * update is required and picks the matching title and body strings. The state starts with empty
 * strings and false, is replaced in init, and nothing here changes it afterwards.
 */
package com.bradara.ucl.ui.onboarding.dialogs

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bradara.android.core.component.ui.compose.updatescreen.IUpdateScreenViewModel
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreenStateModel
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.euro2016.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class UpdateScreenViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val preferences: AppPreferences,
) : ViewModel(), IUpdateScreenViewModel {

    override val state = MutableStateFlow(value = UpdateScreenStateModel("", "", false))

    init {
        // Looks up the distribution keyed by the lowercased package name. A missing entry or
        // version yields null, which counts as not required. Being logged in also forces required:
        // with no entry but a logged-in user, the required strings are shown.
        val args = SettingsHelper.rsRepository.localDataSource.getCachedSettings().distributions.let { map ->
            map[context.packageName.lowercase()]?.version?.isUpdateRequired(1643669275)
        }.let { isDistributionUpdateRequired ->
            isDistributionUpdateRequired == true || preferences.isUserLoggedIn()
        }.let { isUpdateRequired ->
            val string = if (isUpdateRequired) context.getString(R.string.update_required_title) to
                    context.getString(
                        R.string.update_dialog_body_required
                    ) else context.getString(R.string.update_recommended_title) to
                    context.getString(
                        R.string.update_dialog_body_recommended
                    )
            // Pairs the flag with the title-and-body pair, so the init block can read all three
            // values.
            string.let { isUpdateRequired to it }
        }

        val isUpdateRequired = args.first
        val (title, detailedText) = args.second
        state.value =
            UpdateScreenStateModel(title = title, detailedText = detailedText, isUpdateRequired = isUpdateRequired)
    }

}
