/*
 * Holds the arguments of one of two composables so that either can be re-run through a single
 * Function2 callback. Each constructor fixes variant and fills eight untyped slots plus content,
 * changed and defaults. invoke casts the slots back to the types its branch expects and appends
 * the Composer and int it is called with, so the slot types depend on which constructor built the
 * instance.
 */
package com.bradara.calmetra.quizcore;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config;
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.core.ui.GameInset;
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MVIMatchDetailViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredScreenContent implements Function2 {
    // 0 restarts the local providers, otherwise the match detail screen
    public final int variant;
    /**
     * These are untyped slots shared by both variants. In variant 0 they hold the game config,
     * bundle, map, track, sponsor, inset, config and nav controller, and in variant 1 they hold
     * the two view models and six callbacks.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    /**
     * This constructor sets variant 0, so invoke routes to LocalProvidersWithRecompose$lambda$9
     * with the slots in the order they are received here.
     */
    public DeferredScreenContent(GameConfig gameConfig, Bundle bundle, Map map, Track track, Sponsor sponsor, GameInset gameInset, Config config, NavController navController, Function2 function2, int changed, int defaults) {
        this.variant = 0;
        this.first = gameConfig;
        this.second = bundle;
        this.third = map;
        this.fourth = track;
        this.fifth = sponsor;
        this.sixth = gameInset;
        this.seventh = config;
        this.eighth = navController;
        this.content = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return LocalProvidersKt.LocalProvidersWithRecompose$lambda$9((GameConfig) this.first, (Bundle) this.second, (Map) this.third, (Track) this.fourth, (Sponsor) this.fifth, (GameInset) this.sixth, (Config) this.seventh, (NavController) this.eighth, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Here content is passed between the fourth and fifth slots, matching the variant
                // 1 constructor, where function2 comes right after onAction; the slot fields alone
                // do not record that position.
                return MatchDetailScreenKt.restartMatchDetailScreen((MVIMatchDetailViewModel) this.first, (FantasyViewModel) this.second, (Function0) this.third, (Function1) this.fourth, this.content, (Function1) this.fifth, (Function1) this.sixth, (Function1) this.seventh, (Function0) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * This constructor sets variant 1, and the casts in the default branch of invoke rely on these
     * exact assignments, so reordering them makes the call throw ClassCastException.
     */
    public DeferredScreenContent(MVIMatchDetailViewModel viewModel, FantasyViewModel fantasyViewModel, Function0 onBack, Function1 onAction, Function2 function2, Function1 onSelect, Function1 onOpen, Function1 onShare, Function0 onRetry, int changed, int defaults) {
        this.variant = 1;
        this.first = viewModel;
        this.second = fantasyViewModel;
        this.third = onBack;
        this.fourth = onAction;
        this.content = function2;
        this.fifth = onSelect;
        this.sixth = onOpen;
        this.seventh = onShare;
        this.eighth = onRetry;
        this.changed = changed;
        this.defaults = defaults;
    }
}
