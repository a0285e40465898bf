/*
 * Holds the arguments for one of two scaffold content calls and runs them when invoked with the
 * scaffold's PaddingValues, a Composer and a change mask. Kind 0 forwards to the main navigation
 * content and kind 1 to the league dashboard content. The fields are reused across kinds with
 * unrelated types. For kind 1, controller holds the dashboard UI state, viewModel a
 * TopAppBarScrollBehavior, onBack a Sponsor, onNavigate a Bundle and onShareAction a String.
 */
package com.bradara.calmetra.predictor.core;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DashboardScaffoldLambda implements Function3 {
    public final Object controller;
    public final boolean flag;
    public final Object viewModel;
    public final Object onBack;
    public final Function1 onClick;
    public final Object onNavigate;
    public final Object onShareAction;
    public final Object state;
    public final Function1 onShare;
    public final Object track;
    // Selects which content this lambda forwards to; fields hold different types per kind.
    public final int kind;
    /**
     * Kind 0 stores every callback under the field of the same name, except track, which is a
     * Function1 here.
     */
    public DashboardScaffoldLambda(NavHostController controller, boolean flag, MainViewModel viewModel, Function0 onBack, Function1 onClick, Function2 onNavigate, Function2 onShareAction, Function0 state, Function1 onShare, Function1 track) {
        this.kind = 0;
        this.controller = controller;
        this.flag = flag;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onClick = onClick;
        this.onNavigate = onNavigate;
        this.onShareAction = onShareAction;
        this.state = state;
        this.onShare = onShare;
        this.track = track;
    }
    /**
     * bundle and text have no fields of their own, so they are stored in onNavigate and
     * onShareAction, and the default branch casts them back to Bundle and String.
     */
    public DashboardScaffoldLambda(LeagueDashboardUiState controller, TopAppBarScrollBehavior viewModel, Sponsor onBack, Function1 onClick, LeagueShareGraphicContract.State state, Function1 onShare, boolean flag, Track track, Bundle bundle, String text) {
        this.kind = 1;
        this.controller = controller;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onClick = onClick;
        this.state = state;
        this.onShare = onShare;
        this.flag = flag;
        this.track = track;
        this.onNavigate = bundle;
        this.onShareAction = text;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kind 0 has its own branch, and every other value, in practice kind 1, takes the
        // dashboard branch.
        switch (kind) {
            case 0: {
        // The padding supplied by the scaffold comes first among invoke's arguments and is passed
        // after all the stored values, just before the Composer.
        PaddingValues paddingValues = (PaddingValues) p1;
        Composer $composer = (Composer) p2;
        int $changed = (Integer) p3;
        return NavigationKt.showMainContent((NavHostController) this.controller, this.flag, (MainViewModel) this.viewModel, (Function0) this.onBack, this.onClick, (Function2) this.onNavigate, (Function2) this.onShareAction, (Function0) this.state, this.onShare, (Function1) this.track, paddingValues, $composer, $changed);
            }
                default: {
        PaddingValues paddingValues = (PaddingValues) p1;
        Composer $composer = (Composer) p2;
        int $changed = (Integer) p3;
        // The argument order here follows the kind 1 constructor, not the field names. For
        // example, the eighth value is the Track kept in track and the ninth is the Bundle kept in
        // onNavigate.
        return LeagueDashboardKt.leagueDashboardContent((LeagueDashboardUiState) this.controller, (androidx.compose.material3.TopAppBarScrollBehavior) this.viewModel, (Sponsor) this.onBack, this.onClick, (LeagueShareGraphicContract.State) this.state, this.onShare, this.flag, (Track) this.track, (Bundle) this.onNavigate, (String) this.onShareAction, paddingValues, $composer, $changed);
                }
        }
    }
}
