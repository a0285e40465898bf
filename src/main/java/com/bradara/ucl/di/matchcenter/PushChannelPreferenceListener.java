package com.bradara.ucl.di.matchcenter;

import android.content.SharedPreferences;

import com.bradara.feature.core.push.channel.PushChannel;
import com.bradara.feature.match.presentation.center.MatchDetailConfig;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards every shared preference change to changeHandler, flagged by whether the changed key
 * matches one of the push channel names.
 */
public final class PushChannelPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Set<PushChannel> pushChannels;

    public final CoroutineScope scope;

    public final MatchDetailConfig changeHandler;

    public PushChannelPreferenceListener(Set<PushChannel> pushChannels, CoroutineScope scope, MatchDetailConfig changeHandler) {
        this.pushChannels = pushChannels;
        this.scope = scope;
        this.changeHandler = changeHandler;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Set<PushChannel> set = this.pushChannels;
        // The list is sized to the set, so 13 channels give an initial capacity of 13.
        ArrayList channelKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(set, 10));
        for (PushChannel channel : set) {
            channelKeys.add(channel.getChannelName());
        }
        // Tells the handler whether the changed key belongs to one of the push channels
        boolean isChannelKey = CollectionsKt.contains(channelKeys, key);
        // The handler is launched in scope for every change, including keys that match no channel.
        // The handler's updates keep one value and drop the oldest, so the emit never waits.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> this.changeHandler.getUpdates().tryEmit(isChannelKey));
    }
}
