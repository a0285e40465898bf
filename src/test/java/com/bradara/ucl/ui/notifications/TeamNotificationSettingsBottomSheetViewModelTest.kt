/*
 * Checks that applying a team's arguments to the team notification sheet sets each channel switch
 * from the stored push preferences for that team. A proxy stub answers containsChannelItem from an
 * in-memory map of channel to team ids, and every other call with null. The panel starts with four
 * unchecked rows: a blank key first, then KICKOFF, GOALS and NEWS.
 */
package com.bradara.ucl.ui.notifications

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamPanelData
import com.bradara.feature.permissions.viewModel.NotificationPermissionService
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamNotificationSettingsBottomSheetViewModelTest {

    /**
     * A dynamic proxy that hands each call's method name and arguments to answer; calls without
     * arguments get an empty array. By default every call returns null.
     */
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun teamSwitchesShowTheTeamsStoredChannelsAndTheAllSwitchOnlyWhenEveryOtherIs() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The view model runs with POST_NOTIFICATIONS granted on the shadowed application.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // channel -> team ids stored as on
        val stored = mapOf("KICKOFF" to setOf("7"), "GOALS" to setOf("7", "8"), "NEWS" to setOf("8"))
        // args[0] is the channel and args[1] the team id; an unknown channel or team gives false.
        val pushPreferences = stub<PushPreferences> { name, args ->
            if (name == "containsChannelItem") stored[args[0]]?.contains(args[1]) == true else null
        }
        val viewModel = TeamNotificationSettingsBottomSheetViewModel(
            context, pushPreferences, PushChannelManager(pushPreferences, stub(), stub()), stub(), emptySet(), emptySet(),
            NotificationPermissionViewModel(stub(), NotificationPermissionService(CoroutineScope(Dispatchers.Unconfined)), stub()), stub(),
        )
        // An unchecked switch row with the given key; its other fields are placeholders.
        val row = { key: String -> NotificationSettingsSwitcherModel(0, null, false, key, onCheckedChange = { _, _ -> }) }
        viewModel.panelState.value = NotificationSettingsTeamPanelData("", null, null, listOf(row(""), row("KICKOFF"), row("GOALS"), row("NEWS")))

        viewModel.applyArgumentSelection(TeamNotificationSettingsArguments("7", "Team", null), context)
        // Idles the main looper so work posted by applyArgumentSelection runs before the switches
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        // For team 7, KICKOFF {7} and GOALS {7, 8} are on but NEWS {8} is off. Because one switch
        // is off, the blank-key row stays off.
        assertEquals(listOf(false, true, true, false), viewModel.panelState.value.models.map { it.checked })

        viewModel.applyArgumentSelection(TeamNotificationSettingsArguments("8", "Team", null), context)
        shadowOf(Looper.getMainLooper()).idle()
        // For team 8, KICKOFF is off while GOALS and NEWS are on. Team 7's switches are replaced,
        // not kept, and the first row stays off.
        assertEquals(listOf(false, false, true, true), viewModel.panelState.value.models.map { it.checked })
    }
}
