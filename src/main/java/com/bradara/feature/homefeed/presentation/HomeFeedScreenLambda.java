/*
 * Replays one HomefeedScreenKt.Content call. The constructor stores the items, the ui state, two
 * view models, a float, a boolean and four callbacks. invoke forwards them with the given Composer
 * and updateChangedFlags(12587009).
 */
package com.bradara.feature.homefeed.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.podcast.presentation.AudioShowViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeFeedScreenLambda implements Function2 {
    public final List $items;
    public final HomeFeedUiState $uiState;
    public final HomeFeedV2ViewModel $viewModel;
    public final AudioShowViewModel $audioShowViewModel;
    public final boolean $isRefreshing;
    public final Function2 $onScroll;
    public final float $headerHeight;
    public final Function1 $onRetry;
    public final Function1 $onItemClick;
    public final Function1 $onHeaderClick;

    /**
     * The parameter order differs from the order of the field declarations. invoke follows the
     * constructor order: items, state, two view models, float, boolean, then the four callbacks.
     * This puts the Function2 stored in $onScroll in the ninth slot.
     */
    public HomeFeedScreenLambda(List items, HomeFeedUiState uiState,
                                HomeFeedV2ViewModel viewModel,
                                AudioShowViewModel audioShowViewModel, float headerHeight, boolean isRefreshing,
                                Function1 onItemClick, Function1 onHeaderClick, Function2 onScroll,
                                Function1 onRetry, int changed) {
        this.$items = items;
        this.$uiState = uiState;
        this.$viewModel = viewModel;
        this.$audioShowViewModel = audioShowViewModel;
        this.$headerHeight = headerHeight;
        this.$isRefreshing = isRefreshing;
        this.$onItemClick = onItemClick;
        this.$onHeaderClick = onHeaderClick;
        this.$onScroll = onScroll;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        HomefeedScreenKt.Content(this.$items, this.$uiState, this.$viewModel,
                this.$audioShowViewModel, this.$headerHeight, this.$isRefreshing,
                this.$onItemClick, this.$onHeaderClick, this.$onScroll, this.$onRetry, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(12587009));
        return Unit.INSTANCE;
    }
}
