/*
 * Adapts a lazy-list item callback with four arguments to one of two leaderboard row renderers.
 * The kind chosen at construction decides which renderer runs. Both branches pass the same
 * captured view model, click callback and selected-index state first, then the item scope, the
 * item index, the Composer and the changed flags.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.bradara.calmetra.predictor.core.viewmodel.LeaderboardViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LeaderboardItemContent implements Function4 {
    public final int kind;
    public final LeaderboardViewModel viewModel;
    public final Function2 onClick;
    public final MutableIntState state;

    public LeaderboardItemContent(
            LeaderboardViewModel viewModel,
            Function2 onClick,
            MutableIntState state,
            int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj, Object obj1, Object obj2,Object obj3) {
        // Kind 0 renders rows through GlobalItems, and any other kind renders them through
        // NearbyItems. Nothing else differs between the two branches.
        switch (kind) {
            case 0:
                LazyItemScope items = (LazyItemScope) obj;
                // The raw Function4 delivers every argument as Object, so the index and flags are
                // unboxed from Integer. A null for either one throws NullPointerException.
                int index = (int) (Integer) obj1;
                Composer composer = (Composer) obj2;
                int changed = (int)(Integer) obj3;
                return LeaderboardKt.GlobalItems(viewModel, onClick, state, items, index, composer,changed);
            default:
                LazyItemScope items1 = (LazyItemScope) obj;
                int index1 = (int) (Integer) obj1;
                Composer composer1 = (Composer) obj2;
                int changed1 = (int)(Integer) obj3;
                return LeaderboardKt.NearbyItems(viewModel, onClick, state, items1, index1, composer1,changed1);
        }
    }
}
