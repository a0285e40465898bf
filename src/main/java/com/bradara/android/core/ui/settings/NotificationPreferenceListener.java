package com.bradara.android.core.ui.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import com.bradara.android.core.notification.GamePushChannel;
import com.bradara.feature.core.push.channel.PushChannel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Decides which refresh coroutine to launch on the view model's scope, based on the changed
 * preference key.
 */
public final class NotificationPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final NotificationSettingsScreenViewModel viewModel;

    public NotificationPreferenceListener(NotificationSettingsScreenViewModel notificationSettingsScreenViewModel) {
        this.viewModel = notificationSettingsScreenViewModel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        NotificationSettingsScreenViewModel notificationSettingsScreenViewModel = this.viewModel;
        // The name lists are rebuilt on every change, so channels the view model holds at that
        // moment are used.
        Iterable generalPushChannels = (Iterable) notificationSettingsScreenViewModel.generalPushChannels;
        ArrayList generalPushChannelNames = new ArrayList<>(CollectionsKt.s(generalPushChannels, 10));
        for (PushChannel channel : (Iterable<PushChannel>) generalPushChannels) {
            generalPushChannelNames.add(channel.getName());
        }
        Iterable gameChannels = GamePushChannel.getEntries();
        ArrayList gameChannelKeys = new ArrayList<>(CollectionsKt.s(gameChannels, 10));
        for (GamePushChannel channel : (Iterable<GamePushChannel>) gameChannels) {
            gameChannelKeys.add(channel.getPreferencesKey());
        }
        // Game channel keys and general channel names are checked first. A match launches the $3
        // coroutine and returns, so a key also listed in teamPushChannels never triggers the team
        // refresh.
        if (CollectionsKt.t(CollectionsKt.c0(gameChannelKeys, generalPushChannelNames), key)) {
            BuildersKt.c(ViewModelKt.a(notificationSettingsScreenViewModel), null, null, new NotificationSettingsScreenViewModel$preferenceChangeListener$1$3(notificationSettingsScreenViewModel, null), 3);
            return;
        }
        Iterable teamPushChannels = (Iterable) notificationSettingsScreenViewModel.teamPushChannels;
        ArrayList teamPushChannelNames = new ArrayList<>(CollectionsKt.s(teamPushChannels, 10));
        for (PushChannel channel : (Iterable<PushChannel>) teamPushChannels) {
            teamPushChannelNames.add(channel.getName());
        }
        // Only team channel names reach the $5 coroutine. A key matching no list launches nothing.
        if (CollectionsKt.t(teamPushChannelNames, key)) {
            BuildersKt.c(ViewModelKt.a(notificationSettingsScreenViewModel), null, null, new NotificationSettingsScreenViewModel$preferenceChangeListener$1$5(notificationSettingsScreenViewModel, null), 3);
        }
    }
}
