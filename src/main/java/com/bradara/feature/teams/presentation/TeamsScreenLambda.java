/*
 * One class carries the arguments for two different composable calls, and an int mode records
 * which one. Each constructor sets mode, 0 or 1, and fills shared Object slots whose names list
 * both uses. invoke switches on mode and casts each slot back to the type its constructor stored,
 * so every field must hold what its mode expects. Mode 0 calls TeamsContentScreenKt.TeamsToolbar
 * and returns Unit. Mode 1 returns the result of SecondariesKt.recomposeSecondaries.
 */
package com.bradara.feature.teams.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;
import com.bradara.calmetra.ui.shared.model.Banner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScope;
import me.onebone.toolbar.CollapsingToolbarState;

// Shared lambda class: mode 0 renders the teams toolbar, mode 1 the predictor secondaries.
public final class TeamsScreenLambda implements Function2 {
    public final boolean isLoading;
    public final int mode;
    public final boolean showHeader;
    /**
     * Holds the CollapsingToolbarScope in mode 0 and the match MatchWithData in mode 1.
     */
    public final Object scopeOrMatch;
    /**
     * Holds the Modifier in mode 0 and the scoreboard MatchWithData in mode 1.
     */
    public final Object modifierOrScoreboard;
    public final Object titleOrPredictions;
    /**
     * Holds the subtitle String in mode 0 and the onItemClick Function1 in mode 1.
     */
    public final Object subtitleOrOnItemClick;
    /**
     * Holds the selected index in mode 0 and the first changed mask in mode 1.
     */
    public final int selectedIndexOrFlags;
    /**
     * Holds the CollapsingToolbarState in mode 0 and the onScoreChange Function3 in mode 1.
     */
    public final Object toolbarStateOrCallback;
    /**
     * Holds the AppBarConfig in mode 0 and the predictionItemClick Function1 in mode 1.
     */
    public final Object appBarConfigOrCallback;
    public final boolean isPremiumUser;
    public final boolean isExpanded;
    public final Function1 onSelect;
    public final Function0 onClick;
    /**
     * Holds onRetryAction as a Function0 in mode 0 and the ad Banner in mode 1, and it is cast to
     * whichever type the mode needs.
     */
    public final Object onRetryOrBanner;
    /**
     * Holds the constructor's changed mask in mode 0 and the second mask, changed1, in mode 1.
     */
    public final int changedFlags;

    /**
     * The toolbar constructor sets mode 0, and the argument order here matches the order
     * TeamsToolbar takes them in invoke.
     */
    public TeamsScreenLambda(CollapsingToolbarScope scope, Modifier modifier, String title, String subtitle, int selectedIndex, CollapsingToolbarState toolbarState, AppBarConfig appBarConfig, boolean showHeader, boolean isPremiumUser, boolean isExpanded, boolean isLoading, Function1 onSelect, Function0 onClick, Function0 onRetryAction, int changed) {
        this.mode = 0;
        this.scopeOrMatch = scope;
        this.modifierOrScoreboard = modifier;
        this.titleOrPredictions = title;
        this.subtitleOrOnItemClick = subtitle;
        this.selectedIndexOrFlags = selectedIndex;
        this.toolbarStateOrCallback = toolbarState;
        this.appBarConfigOrCallback = appBarConfig;
        this.showHeader = showHeader;
        this.isPremiumUser = isPremiumUser;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onRetryOrBanner = onRetryAction;
        this.changedFlags = changed;
    }

    /**
     * The secondaries constructor sets mode 1. Its two int masks go into selectedIndexOrFlags and
     * changedFlags, and those are passed on unchanged.
     */
    public TeamsScreenLambda(boolean showHeader, MatchWithData match, MatchWithData scoreboard, List predictions, boolean isPremiumUser, Function1 onSelect, Function1 onItemClick, Function3 onScoreChange, Function0 onClick, Function1 predictionItemClick, boolean isExpanded, boolean isLoading, Banner adBanner, int changed, int changed1) {
        this.mode = 1;
        this.showHeader = showHeader;
        this.scopeOrMatch = match;
        this.modifierOrScoreboard = scoreboard;
        this.titleOrPredictions = predictions;
        this.isPremiumUser = isPremiumUser;
        this.onSelect = onSelect;
        this.subtitleOrOnItemClick = onItemClick;
        this.toolbarStateOrCallback = onScoreChange;
        this.onClick = onClick;
        this.appBarConfigOrCallback = predictionItemClick;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.onRetryOrBanner = adBanner;
        this.selectedIndexOrFlags = changed;
        this.changedFlags = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any mode other than 0 takes the default branch, although the constructors only ever set
        // 0 or 1.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit is ORed in before updateChangedFlags. For example, a stored
                // changedFlags of 6 becomes 6 | 1 = 7. The incoming changedArg is only cast, not
                // used.
                TeamsContentScreenKt.TeamsToolbar((CollapsingToolbarScope) this.scopeOrMatch, (Modifier) this.modifierOrScoreboard, (String) this.titleOrPredictions, (String) this.subtitleOrOnItemClick, this.selectedIndexOrFlags, (CollapsingToolbarState) this.toolbarStateOrCallback, (AppBarConfig) this.appBarConfigOrCallback, this.showHeader, this.isPremiumUser, this.isExpanded, this.isLoading, this.onSelect, this.onClick, (Function0) this.onRetryOrBanner, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Passes both stored masks and then the incoming changed value after the Composer,
                // and returns whatever recomposeSecondaries returns instead of Unit.
                return SecondariesKt.recomposeSecondaries(this.showHeader, (MatchWithData) this.scopeOrMatch, (MatchWithData) this.modifierOrScoreboard, (List) this.titleOrPredictions, this.isPremiumUser, this.onSelect, (Function1) this.subtitleOrOnItemClick, (Function3) this.toolbarStateOrCallback, this.onClick, (Function1) this.appBarConfigOrCallback, this.isExpanded, this.isLoading, (Banner) this.onRetryOrBanner, this.selectedIndexOrFlags, this.changedFlags, composer, changed);
            }
        }
    }
}
