/*
 * Reacts to shared preference changes by choosing which part of the notification settings view
 * model to reload. On each change it builds string lists from the view model's general push
 * channels, every GamePushChannel entry and the team push channels. It then launches a coroutine
 * in the view model's scope: refreshScreenData for a game or general key, updateTeamModels for a
 * team key. The lists are rebuilt on every call, so the current channels of the view model are
 * always the ones compared.
 */
package com.bradara.android.core.ui.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import com.bradara.android.core.notification.GamePushChannel;
import com.bradara.feature.core.push.channel.PushChannel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final NotificationSettingsScreenViewModel viewModel;

    public NotificationPreferenceListener(NotificationSettingsScreenViewModel notificationSettingsScreenViewModel) {
        this.viewModel = notificationSettingsScreenViewModel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        NotificationSettingsScreenViewModel notificationSettingsScreenViewModel = this.viewModel;
        // The general list holds channel names while the game list holds preference keys, so one
        // changed key is compared against both kinds of string.
        Iterable generalPushChannels = (Iterable) notificationSettingsScreenViewModel.getGeneralPushChannels();
        ArrayList generalPushChannelNames = new ArrayList<>();
        for (PushChannel channel : (Iterable<PushChannel>) generalPushChannels) {
            generalPushChannelNames.add(channel.getChannelName());
        }
        Iterable gameChannels = GamePushChannel.getEntries();
        ArrayList gameChannelKeys = new ArrayList<>();
        for (GamePushChannel channel : (Iterable<GamePushChannel>) gameChannels) {
            gameChannelKeys.add(channel.getPreferencesKey());
        }
        // Game channel keys and general channel names are checked first. A match rebuilds every
        // row and returns, so a key also listed in teamPushChannels never triggers the team
        // refresh.
        if (CollectionsKt.contains(CollectionsKt.plus(gameChannelKeys, generalPushChannelNames), key)) {
            // launch returns at once and the refresh runs later in viewModelScope, so it is
            // cancelled if the view model is cleared first.
            BuildersKt.launch(ViewModelKt.getViewModelScope(notificationSettingsScreenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> notificationSettingsScreenViewModel.refreshScreenData(continuation));
            return;
        }
        // Team channels are read only when the key missed both earlier lists.
        Iterable teamPushChannels = (Iterable) notificationSettingsScreenViewModel.getTeamPushChannels();
        ArrayList teamPushChannelNames = new ArrayList<>();
        for (PushChannel channel : (Iterable<PushChannel>) teamPushChannels) {
            teamPushChannelNames.add(channel.getChannelName());
        }
        // Only team channel names update the team counts. A key matching no list launches nothing.
        if (CollectionsKt.contains(teamPushChannelNames, key)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(notificationSettingsScreenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> notificationSettingsScreenViewModel.updateTeamModels(continuation));
        }
    }
}
