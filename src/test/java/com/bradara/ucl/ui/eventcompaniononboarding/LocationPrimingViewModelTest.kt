/*
 * Starts IdpAuth with no user signed in, builds LocationPrimingViewModel off the main thread with
 * stubbed navigator, app name and languages, and polls the main looper until its state leaves
 * Loading. It then checks the Success screen: no event companion details, translations that fall
 * back to their keys' words, and both the grant and the resign action calling openNotifications on
 * the navigator.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.app.Application
import android.os.Looper
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.testing.unused
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import com.bradara.feature.permissions.viewModel.LocationPermissionViewModel
import com.bradara.idp.auth.IdpAuth
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With nobody signed in, the location priming screen is built with no places and its choices go on to notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPrimingViewModelTest {

    private val fixture = SettingsFixture()
    private val app = fixture.app
    private val helper = fixture.getter
    private val rsRepository = fixture.rsRepository

    @Test
    fun withNobodySignedInTheScreenIsBuiltWithNoPlacesAndEitherChoiceOpensNotifications() {
        // Auth is started but nobody signs in, so the view model is built for a signed-out user.
        runBlocking { IdpAuth.start(app, debug = false) }
        val hls = stub<IHLSRSProvider> { name, _ -> if (name == "getRsRepository") rsRepository else null }
        val languages = fixture.languageService(hls)
        val opened = mutableListOf<String>()
        // Records the name of each navigator method called, in order, and answers null.
        val navigator = stub<Navigator> { name, _ -> opened += name; null }
        // Every IAppName call answers "UCL", whatever the method.
        val appName = stub<IAppName> { _, _ -> "UCL" }
        // Built off the main thread, so the load that init launches waits for the main looper and Loading can be seen.
        lateinit var viewModel: LocationPrimingViewModel
        thread {
            viewModel = LocationPrimingViewModel(
                "1", unused<TicketsAndBenefitsRepository>(), navigator, helper,
                LocationPermissionViewModel(stub<IPermissionPreferences>(), appName), EventCompanionMapper(rsRepository), languages, appName,
            )
        }.join()
        assertEquals(UIState.Loading, viewModel.state.value)

        // Up to 1500 rounds with 20 ms sleeps, about 30 seconds. Each round idles the main looper
        // so posted work runs, and the loop stops at the first state that is not Loading.
        for (i in 1..1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value != UIState.Loading) break
            Thread.sleep(20)
        }
        // If the state is still Loading, or is not Success holding a LocationPermissionScreen,
        // this cast throws and the test fails.
        val screen = (viewModel.state.value as UIState.Success).data as ECOSubScreen.LocationPermissionScreen
        assertEquals(emptyList<Any>(), screen.eventCompanionDetails)
        // No translation is stored, so each text falls back to its key's words.
        assertEquals(
            ECOSubScreen.LocationPermissionScreen.Translations(
                "Onboarding location priming title", "Onboarding location priming description",
                "Onboarding location priming matchdays header", "Onboarding location priming action button title",
                "Onboarding location priming skip button title",
            ),
            screen.translations,
        )

        screen.onGrantLocationPermission()
        screen.onResignLocationPermission()
        // One entry per action, in call order: the grant and the resign action each open
        // notifications.
        assertEquals(listOf("openNotifications", "openNotifications"), opened)
    }
}
