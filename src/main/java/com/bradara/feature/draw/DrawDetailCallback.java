/*
 * Zero-argument callback that maps a fixed id to one action on a draw detail view model. Id 0 goes
 * back, 1 destroys, 2 refreshes, and any other id starts ad polling. The view model and the id are
 * both fixed at construction, so one class backs several distinct callbacks; DrawDetailContent
 * creates the ones with ids 0 and 1.
 */
package com.bradara.feature.draw;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DrawDetailCallback implements Function0 {
    public final IDrawDetailViewModel $model;

    public DrawDetailCallback(IDrawDetailViewModel iDrawDetailViewModel, int id) {
        this.$model = iDrawDetailViewModel;
        this.$id = id;
    }

    public final int $id;

    @Override
    public final Object invoke() {
        int id = this.$id;
        IDrawDetailViewModel iDrawDetailViewModel = this.$model;
        switch (id) {
            case 0:
                iDrawDetailViewModel.onBackPressed();
                return Unit.INSTANCE;
            case 1:
                iDrawDetailViewModel.onDestroy();
                return Unit.INSTANCE;
            case 2:
                iDrawDetailViewModel.refresh();
                return Unit.INSTANCE;
            default: {
                // The default case needs the concrete DrawDetailViewModel. Any other
                // IDrawDetailViewModel implementation fails here with a ClassCastException.
                DrawDetailViewModel drawDetailViewModel = (DrawDetailViewModel) iDrawDetailViewModel;
                CloseableCoroutineScope scope = ViewModelKt.a(drawDetailViewModel);
                // Reading the field initializes Dispatchers.
                DefaultScheduler defaultScheduler = Dispatchers.a;
                // The polling coroutine is launched in the view model's CloseableCoroutineScope on
                // the main dispatcher. invoke returns Unit right away without waiting for it.
                BuildersKt.c(scope, MainDispatcherLoader.dispatcher, null,
                        new DrawDetailViewModel$startAdPolling$1$1(drawDetailViewModel, null), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
