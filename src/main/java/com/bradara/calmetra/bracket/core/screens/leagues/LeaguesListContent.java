/*
 * Bundles the leagues screen's dependencies and state into a one-argument function that receives a
 * LazyListScope and fills it through buildLeagueList, for the bracket or predictor game. Each
 * constructor fixes the variant and stores the values in fields typed as shared supertypes. invoke
 * casts them back and passes them on together with the scope. It mirrors LeaguesItemContent in its
 * fields and variants, but works at list level with a LazyListScope instead of per item with a
 * Composer.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Builds the leagues list; variant 0 holds bracket types, variant 1 predictor types. */
public final class LeaguesListContent implements Function1 {
    /**
     * 0 from the bracket constructor and 1 from the predictor constructor; nothing else assigns
     * it, so the casts in invoke match the stored types.
     */
    public final int variant;
    public final ViewModel viewModel;
    public final Object trackingData;
    public final Function1 onNavigate;
    public final Object api;
    public final RoomDatabase db;
    /**
     * Stored as Object so that either game's ToastDispatcher fits; invoke casts it back according
     * to the variant.
     */
    public final Object toastDispatcher;
    public final String screenName;
    public final Function1 onAction;
    public final Function2 content;
    public final Object bottomSheetDispatcher;
    public final Function1 onLeagueClick;
    public final Function1 onLeagueShare;
    /**
     * Declared as State, although both constructors require MutableState; invoke passes these
     * values on through the fields unchanged.
     */
    public final State creating;
    public final State selectedLeague;
    public final MutableState joining;
    // a State for the bracket game, a composable slot for the predictor game
    public final Object slot;

    /**
     * Bracket constructor: all four state arguments, slot included, must be MutableState, which
     * invoke later reads back as State.
     */
    public LeaguesListContent(LeaguesViewModel viewModel, TrackingData trackingData, Function1 onNavigate, API api,
            DB db, ToastDispatcher toastDispatcher, String screenName, Function1 onAction, Function2 content,
            BottomSheetDispatcher bottomSheetDispatcher, Function1 onLeagueClick, Function1 onLeagueShare,
            MutableState creating, MutableState selectedLeague, MutableState joining, MutableState slot) {
        variant = 0;
        this.viewModel = viewModel;
        this.trackingData = trackingData;
        this.onNavigate = onNavigate;
        this.api = api;
        this.db = db;
        this.toastDispatcher = toastDispatcher;
        this.screenName = screenName;
        this.onAction = onAction;
        this.content = content;
        this.bottomSheetDispatcher = bottomSheetDispatcher;
        this.onLeagueClick = onLeagueClick;
        this.onLeagueShare = onLeagueShare;
        this.creating = creating;
        this.selectedLeague = selectedLeague;
        this.joining = joining;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        switch (variant) {
            case 0:
                {
                    LeaguesViewModel leaguesViewModel = (LeaguesViewModel) this.viewModel;
                    TrackingData tracking = (TrackingData) this.trackingData;
                    API leaguesApi = (API) this.api;
                    DB leaguesDb = (DB) this.db;
                    ToastDispatcher toasts = (ToastDispatcher) this.toastDispatcher;
                    BottomSheetDispatcher sheetDispatcher = (BottomSheetDispatcher) this.bottomSheetDispatcher;
                    // This cast holds because only the bracket constructor sets variant 0, and it
                    // stores a MutableState, which is a State.
                    State slotState = (State) this.slot;
                    // The scope arrives as the only argument each time the function runs; an
                    // object that is not a LazyListScope throws ClassCastException.
                    LazyListScope scope = (LazyListScope) scopeObj;
                    // Bracket argument order: creating, selectedLeague, joining and slotState,
                    // with the scope last.
                    return LeaguesKt.buildLeagueList(leaguesViewModel, tracking, onNavigate, leaguesApi, leaguesDb,
                            toasts, screenName, onAction, content, sheetDispatcher, onLeagueClick, onLeagueShare,
                            creating, this.selectedLeague, joining, slotState, scope);
                }
            default:
                {
                    com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel leaguesViewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel) this.viewModel;
                    com.bradara.calmetra.predictor.core.util.TrackingData tracking = (com.bradara.calmetra.predictor.core.util.TrackingData) this.trackingData;
                    com.bradara.calmetra.predictor.core.api.API leaguesApi = (com.bradara.calmetra.predictor.core.api.API) this.api;
                    com.bradara.calmetra.predictor.core.db.DB leaguesDb = (com.bradara.calmetra.predictor.core.db.DB) this.db;
                    com.bradara.calmetra.predictor.core.ui.ToastDispatcher toasts = (com.bradara.calmetra.predictor.core.ui.ToastDispatcher) this.toastDispatcher;
                    com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher sheetDispatcher = (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) this.bottomSheetDispatcher;
                    Function2 slotContent = (Function2) this.slot;
                    // Read into a local only so that it can be passed in the predictor position,
                    // after creating and joining.
                    State selectedLeagueState = this.selectedLeague;
                    LazyListScope scope = (LazyListScope) scopeObj;
                    // Predictor argument order: slotContent directly after onLeagueShare, then
                    // creating, joining and selectedLeague, then the scope. This differs from the
                    // bracket call, so reordering either signature requires changing the matching
                    // branch.
                    return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.buildLeagueList(leaguesViewModel,
                            tracking, onNavigate, leaguesApi, leaguesDb, toasts, screenName, onAction, content,
                            sheetDispatcher, onLeagueClick, onLeagueShare, slotContent, creating, joining,
                            selectedLeagueState, scope);
                }
        }
    }

    /**
     * Predictor constructor: slot is a composable Function2 rather than a state. The states follow
     * it as creating, joining and selectedLeague, which matches the order in which invoke passes
     * them on.
     */
    public LeaguesListContent(com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel viewModel,
            com.bradara.calmetra.predictor.core.util.TrackingData trackingData, Function1 onNavigate,
            com.bradara.calmetra.predictor.core.api.API api, com.bradara.calmetra.predictor.core.db.DB db,
            com.bradara.calmetra.predictor.core.ui.ToastDispatcher toastDispatcher, String screenName,
            Function1 onAction, Function2 content,
            com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher bottomSheetDispatcher,
            Function1 onLeagueClick, Function1 onLeagueShare, Function2 slot, MutableState creating,
            MutableState joining, MutableState selectedLeague) {
        // Tells invoke to cast the fields to the predictor classes.
        variant = 1;
        this.viewModel = viewModel;
        this.trackingData = trackingData;
        this.onNavigate = onNavigate;
        this.api = api;
        this.db = db;
        this.toastDispatcher = toastDispatcher;
        this.screenName = screenName;
        this.onAction = onAction;
        this.content = content;
        this.bottomSheetDispatcher = bottomSheetDispatcher;
        this.onLeagueClick = onLeagueClick;
        this.onLeagueShare = onLeagueShare;
        this.slot = slot;
        this.creating = creating;
        this.joining = joining;
        this.selectedLeague = selectedLeague;
    }
}
