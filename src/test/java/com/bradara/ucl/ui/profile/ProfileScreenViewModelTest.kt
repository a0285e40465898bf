/*
 * Builds ProfileScreenViewModel with proxy stubs for its collaborators, a login state flow fixed
 * at signed-out and a launcher that does nothing. It checks the signed-out item list and the
 * language dialog. The dialog's primary action takes an index into Language.entries. Picking the
 * current language sets flagEnabled and leaves flagDisabled false; picking any other language sets
 * flagDisabled.
 */
package com.bradara.ucl.ui.profile

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.bradara.android.core.ui.profile.models.ProfileLoginPromotionViewModel
import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.defaultTheme
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreenViewModelTest {

    /** An interface whose calls answer with [answer], or with an empty value of the return type. */
    private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: when (method.returnType) {
                // A proxy may not return null for a primitive, so Int and Boolean returns get 0
                // and false; every other return type gets null.
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    /**
     * Each call builds a fresh view model, so the two tests share no state.
     */
    private fun viewModel() = ProfileScreenViewModel(
        context = RuntimeEnvironment.getApplication(),
        competitionId = "1",
        startGalleryLauncher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) {}
            override fun unregister() {}
            override val contract: ActivityResultContract<Intent, *> get() = throw UnsupportedOperationException()
        },
        navigator = stub(),
        loginManagerProvider = stub { name -> if (name == "getLoginState") MutableStateFlow(false) else null },
        themeProvider = stub { name -> if (name == "getTheme") defaultTheme else null },
        uiResourcesProvider = stub { stub<com.bradara.feature.core.hilt.CoreUiResources>() },
        notificationSettingsOpener = stub(),
        eventCompanionSettingsOpener = stub(),
        landeLiaOpener = stub(),
        consentManagerOpener = { stub() },
    )

    @Test
    fun aSignedOutFanSeesTheLoginPromotionFirstAndTheSettingsRows() {
        // Read right after construction with no looper idling, so the items must already be
        // present.
        val items = viewModel().uiState.value.items

        // ProfileLoginPromotionViewModel is used as a value here, and it must be the first item.
        assertEquals(ProfileLoginPromotionViewModel, items.first())
        // Only a lower bound of five setting rows is checked, so adding rows does not break this
        // test.
        assertTrue(items.filterIsInstance<ProfileSettingUiModel>().size >= 5)
    }

    @Test
    fun theLanguageDialogRestartsTheAppOnlyForAnotherLanguage() {
        val viewModel = viewModel()
        val context = RuntimeEnvironment.getApplication()

        viewModel.showLanguageDialog(context)
        val dialog = viewModel.uiState.value.alertData
        assertNotNull(dialog)
        // Before any choice is made, flagEnabled is false.
        assertFalse(viewModel.flagEnabled.value)

        // The current language again: the dialog closes, nothing restarts.
        dialog!!.primaryAction.onClick(Language.entries.indexOf(LanguageHelper.currentLanguage))
        assertTrue(viewModel.flagEnabled.value)
        assertFalse(viewModel.flagDisabled.value)

        viewModel.showLanguageDialog(context)
        // The first entry other than the current language; this needs at least two entries in
        // Language.
        val other = Language.entries.first { it != LanguageHelper.currentLanguage }
        viewModel.uiState.value.alertData!!.primaryAction.onClick(Language.entries.indexOf(other))
        assertTrue(viewModel.flagDisabled.value)
    }
}
