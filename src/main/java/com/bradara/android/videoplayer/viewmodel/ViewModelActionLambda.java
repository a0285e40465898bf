/*
 * Wraps one of two view model actions as a no-argument Function0, picked by kind. Kind 0 hands
 * MiniPlayerViewModel's coroutineScope, MainDispatcherLoader.a and a new remoteDeviceSyncJob block
 * to BuildersKt.c. Any other kind calls updateSlowConnection on a VideoPlayerViewModel. Both paths
 * return Unit.
 */
package com.bradara.android.videoplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ViewModelActionLambda implements Function0 {
    public final int kind;
    /**
     * Must be a MiniPlayerViewModel when kind is 0 and a VideoPlayerViewModel otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final ViewModel viewModel;

    public ViewModelActionLambda(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                MiniPlayerViewModel miniPlayerViewModel = (MiniPlayerViewModel) viewModel;
                CoroutineScope coroutineScope = miniPlayerViewModel.coroutineScope;
                DefaultScheduler defaultScheduler = Dispatchers.a;
                // Launches the remote device sync on the main dispatcher
                BuildersKt.c(coroutineScope, MainDispatcherLoader.a, null, new MiniPlayerViewModel$remoteDeviceSyncJob$1$1(miniPlayerViewModel, null), 2);
                return Unit.INSTANCE;
            default:
                ((VideoPlayerViewModel) viewModel).updateSlowConnection();
                return Unit.INSTANCE;
        }
    }
}
