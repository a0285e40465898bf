/*
 * Defers building the match-day feed items. It captures the view model, a visibility flag and
 * state, a count and a list, and passes them to buildFeedItems each time it is invoked.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MatchDaySummary implements Function0 {
    public final int count;
    public final boolean isVisible;
    /**
     * Held by reference rather than copied, so changes made to the list after construction are
     * seen by buildFeedItems on the next call.
     */
    public final List items;
    public final MainViewModel viewModel;
    public final State visibilityState;

    public MatchDaySummary(MainViewModel mainViewModel, boolean isVisible, MutableState visibilityState, int count, List items) {
        this.viewModel = mainViewModel;
        this.isVisible = isVisible;
        this.visibilityState = visibilityState;
        this.count = count;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        List list = this.items;
        return MatchDayKt.buildFeedItems(this.viewModel, this.isVisible, this.visibilityState, count, list);
    }
}
