/*
 * Carries everything the league sections need into a lazy list item, for either game, behind a
 * single three-argument function. Each constructor fixes the variant: 0 for bracket types and 1
 * for predictor types. The constructors store the values in fields typed as a shared supertype or
 * as Object. invoke casts the fields back to that variant's concrete types, adds the item scope,
 * the Composer and the flag argument, and passes everything to that game's renderLeagueSections,
 * returning its result.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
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
import kotlin.jvm.functions.Function3;

/* Renders the league sections as a list item; variant 0 holds bracket types, variant 1 predictor types. */
public final class LeaguesItemContent implements Function3 {
    /**
     * Set only by the constructors, 0 by the bracket one and 1 by the predictor one. The types
     * stored in the other fields therefore always match the branch that invoke takes.
     */
    public final int variant;
    public final Object trackingData;
    public final Function1 onNavigate;
    /**
     * Typed as ViewModel, with the database typed as RoomDatabase, so that both games'
     * LeaguesViewModel and DB fit. Both games' classes are assigned to these fields, so each of
     * them extends these bases.
     */
    public final ViewModel viewModel;
    public final Object api;
    public final RoomDatabase db;
    public final Object toastDispatcher;
    public final String screenName;
    public final Function1 onAction;
    public final Function2 content;
    public final Object bottomSheetDispatcher;
    public final Function1 onLeagueClick;
    public final Function1 onLeagueShare;
    /**
     * creating, selectedLeague and joining are plain State or MutableState in both games; only
     * their position in the argument list passed on differs between the branches.
     */
    public final State creating;
    public final State selectedLeague;
    public final MutableState joining;
    // a State for the bracket game, a composable slot for the predictor game
    public final Object slot;

    /**
     * Bracket constructor: slot must be a State here, because the variant 0 branch of invoke casts
     * it to State.
     */
    public LeaguesItemContent(TrackingData trackingData, Function1 onNavigate, LeaguesViewModel viewModel, API api,
            DB db, ToastDispatcher toastDispatcher, String screenName, Function1 onAction, Function2 content,
            BottomSheetDispatcher bottomSheetDispatcher, Function1 onLeagueClick, Function1 onLeagueShare,
            State creating, State selectedLeague, MutableState joining, State slot) {
        variant = 0;
        this.trackingData = trackingData;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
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
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    TrackingData tracking = (TrackingData) this.trackingData;
                    LeaguesViewModel leaguesViewModel = (LeaguesViewModel) this.viewModel;
                    API leaguesApi = (API) this.api;
                    DB leaguesDb = (DB) this.db;
                    ToastDispatcher toasts = (ToastDispatcher) this.toastDispatcher;
                    BottomSheetDispatcher sheetDispatcher = (BottomSheetDispatcher) this.bottomSheetDispatcher;
                    // This cast cannot fail for instances built by the bracket constructor, which
                    // only accepts a State for slot.
                    State slotState = (State) this.slot;
                    // The item scope comes from the caller on each invocation, not from captured
                    // state, so one instance can serve repeated calls.
                    LazyItemScope scope = (LazyItemScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    // Bracket order: the four state values follow onLeagueShare as creating,
                    // selectedLeague, joining and slotState, and then come the scope, the Composer
                    // and the flags.
                    return LeaguesKt.renderLeagueSections(tracking, onNavigate, leaguesViewModel, leaguesApi,
                            leaguesDb, toasts, screenName, onAction, content, sheetDispatcher, onLeagueClick,
                            onLeagueShare, creating, selectedLeague, joining, slotState, scope, composer, intValue);
                }
            default:
                {
                    com.bradara.calmetra.predictor.core.util.TrackingData tracking = (com.bradara.calmetra.predictor.core.util.TrackingData) this.trackingData;
                    com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel leaguesViewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel) this.viewModel;
                    com.bradara.calmetra.predictor.core.api.API leaguesApi = (com.bradara.calmetra.predictor.core.api.API) this.api;
                    com.bradara.calmetra.predictor.core.db.DB leaguesDb = (com.bradara.calmetra.predictor.core.db.DB) this.db;
                    com.bradara.calmetra.predictor.core.ui.ToastDispatcher toasts = (com.bradara.calmetra.predictor.core.ui.ToastDispatcher) this.toastDispatcher;
                    com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher sheetDispatcher = (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) this.bottomSheetDispatcher;
                    Function2 slotContent = (Function2) this.slot;
                    LazyItemScope scope = (LazyItemScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    // A null or non-Integer flag argument throws on unboxing, in either branch.
                    int intValue = (Integer) changedObj;
                    // The predictor order differs: slotContent comes right after onLeagueShare,
                    // followed by creating, joining and selectedLeague. Keep this order in step
                    // with the predictor renderLeagueSections signature.
                    return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.renderLeagueSections(tracking,
                            onNavigate, leaguesViewModel, leaguesApi, leaguesDb, toasts, screenName, onAction, content,
                            sheetDispatcher, onLeagueClick, onLeagueShare, slotContent, creating, joining,
                            selectedLeague, scope, composer, intValue);
                }
        }
    }

    /**
     * Predictor constructor: slot comes before creating and selectedLeague comes last, mirroring
     * the predictor call in invoke. This order differs from the bracket constructor, and the
     * overloads are told apart by their parameter types.
     */
    public LeaguesItemContent(com.bradara.calmetra.predictor.core.util.TrackingData trackingData, Function1 onNavigate,
            com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel viewModel,
            com.bradara.calmetra.predictor.core.api.API api, com.bradara.calmetra.predictor.core.db.DB db,
            com.bradara.calmetra.predictor.core.ui.ToastDispatcher toastDispatcher, String screenName,
            Function1 onAction, Function2 content,
            com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher bottomSheetDispatcher,
            Function1 onLeagueClick, Function1 onLeagueShare, Function2 slot, State creating, MutableState joining,
            State selectedLeague) {
        // Marks predictor types, so invoke casts the fields to the predictor classes.
        variant = 1;
        this.trackingData = trackingData;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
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
