/*
 * Performs one of three actions on the captured VideosListViewModel, chosen by mode, and returns
 * Unit. Modes 0 and 1 each hand a new coroutine body bound to the view model to BuildersKt.c and
 * return without waiting for it; any other mode calls onLoadMoreVideos directly.
 */
package com.bradara.feature.eidos.video;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class VideosListViewModelActions implements Function0 {
    public final VideosListViewModel viewModel;
    public final int mode;

    public VideosListViewModelActions(VideosListViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Fails with NullPointerException for a null view model before any scope is
                // fetched.
                this.viewModel.getClass();
                CloseableCoroutineScope scope = ViewModelKt.a(this.viewModel);
                DefaultScheduler defaultScheduler = Dispatchers.a;
                // Hides the swipe-up hint on the IO dispatcher
                BuildersKt.c(scope, DefaultIoScheduler.b, null,
                        new VideosListViewModel$hideSwipeUpHint$1(this.viewModel, null), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                // Uses the view model's own coroutineScope field, not the scope from ViewModelKt.a
                // that mode 0 uses.
                CoroutineScope coroutineScope = this.viewModel.coroutineScope;
                DefaultScheduler defaultScheduler = Dispatchers.a;
                // Syncs the playlist with the remote device on the main dispatcher
                BuildersKt.c(coroutineScope, MainDispatcherLoader.a, null,
                        new VideosListViewModel$syncPlaylistWithRemoteDeviceJob$1$1(this.viewModel, null), 2);
                return Unit.INSTANCE;
            }
            // Every mode other than 0 and 1, such as 2, lands here.
            default:
                this.viewModel.onLoadMoreVideos();
                return Unit.INSTANCE;
        }
    }
}
