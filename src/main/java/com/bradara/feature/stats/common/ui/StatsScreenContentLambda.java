/*
 * Replays one of three screen-level composables from saved arguments when invoked with a Composer
 * and an Integer. The first constructor takes $kind from its caller and serves kinds 0 and 1,
 * whose $data holds a UIState or a LazyPagingItems. The second fixes $kind to 2 and stores text
 * and number values for BenefitsListComponentKt.BenefitDetails. Fields are typed Object so each
 * kind can keep its own types in them, and invoke casts them back per kind.
 */
package com.bradara.feature.stats.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.alviro.ui.BenefitsListComponentKt;
import com.bradara.feature.stats.team.detail.StatsTeamDetailScreenComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by the stats detail list (kind 0), the team list (kind 1) and the benefit details (kind 2).
public final class StatsScreenContentLambda implements Function2 {
    public final int $kind;
    public final Object $content;
    public final Object $data;
    public final Modifier $modifier;
    public final String $title;
    public final Object $onItemClick;
    /**
     * This long is passed as the second argument of the list screen for kinds 0 and 1, and as the
     * fifth argument of BenefitDetails for kind 2.
     */
    public final long $topBarTitle;

    public StatsScreenContentLambda(Modifier modifier, long topBarTitle, String title, Object data, Function2 content, Function1 onItemClick, int changed, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$topBarTitle = topBarTitle;
        this.$title = title;
        this.$data = data;
        this.$content = content;
        this.$onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any $kind other than 0 and 1 reaches the default branch, which casts $data and $content
        // to String. A first-constructor instance built with another kind and non-String data
        // therefore fails with ClassCastException.
        switch (this.$kind) {
            case 0: {
                UIState state = (UIState) this.$data;
                Function2 content = (Function2) this.$content;
                Function1 onItemClick = (Function1) this.$onItemClick;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 0 forwards flags from updateChangedFlags(1) and has no defaults mask to
                // pass.
                StatsDetailListScreenComponentKt.StatsDetailListScreen(this.$modifier, this.$topBarTitle, this.$title, state, content, onItemClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.$data;
                Function2 content = (Function2) this.$content;
                Function1 onItemClick = (Function1) this.$onItemClick;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The team list restarts with fixed changed flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(4097);
                StatsTeamDetailScreenComponentKt.StatsTeamList(this.$modifier, this.$topBarTitle, this.$title, lazyPagingItems, content, onItemClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Here $data, $content and $onItemClick hold the subtitle, subSubtitle and
                // backPath saved by the second constructor.
                String data = (String) this.$data;
                String content = (String) this.$content;
                Integer onItemClick = (Integer) this.$onItemClick;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                BenefitsListComponentKt.BenefitDetails(this.$modifier, this.$title, data, content, this.$topBarTitle, onItemClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes $kind to 2, stores the count in $topBarTitle and stores backPath in $onItemClick.
     */
    public StatsScreenContentLambda(Modifier modifier, String title, String subtitle, String subSubtitle, long count, Integer backPath, int flags) {
        this.$kind = 2;
        this.$modifier = modifier;
        this.$title = title;
        this.$data = subtitle;
        this.$content = subSubtitle;
        this.$topBarTitle = count;
        this.$onItemClick = backPath;
    }
}
