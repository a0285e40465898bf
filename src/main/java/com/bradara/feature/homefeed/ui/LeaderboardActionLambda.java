/*
 * Bundles up to three captured objects and an int into a no-argument callback whose behaviour is
 * chosen by kind. Kind 0 reports a coefficients card selection to a three-argument callback. Kinds
 * 1 to 3 call bracket-module screen functions: they show a tracked bottom sheet, show a
 * league-type bottom sheet, or handle a leaderboard item selection. Kinds 4 to 6 and the default
 * call the predictor-module counterparts, with kind 4 doing a tracked pager scroll. The fields are
 * typed Object and cast in each case, so the constructor arguments must match the types the chosen
 * kind expects, or invoke throws ClassCastException.
 */
package com.bradara.feature.homefeed.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel;
import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.model.LeaderboardItem;
import com.bradara.calmetra.bracket.core.model.League;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.bracket.core.screens.LeaderboardKt;
import com.bradara.calmetra.bracket.core.screens.LeagueSettingsKt;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;
import com.bradara.calmetra.predictor.core.screens.H2HKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class LeaderboardActionLambda implements Function0 {
    // Selects which captured action runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int number;

    /**
     * Stores the arguments with the number passed fourth.
     */
    public LeaderboardActionLambda(Object first, Object second, Object third, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Takes the number before the third object but fills the same fields, so both constructors
     * build identical instances from the same values.
     */
    public LeaderboardActionLambda(Object first, Object second, int number, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function3 callback = (Function3) this.first;
                HFCoefficientsCardUiModel model = (HFCoefficientsCardUiModel) this.second;
                MutableState state = (MutableState) this.third;
                // The MutableState is read when the callback runs, not at construction, so the
                // latest state value is reported together with the competition id and the boxed
                // number.
                callback.invoke(model.competition.getCompetitionId(), state.getValue(), Integer.valueOf(this.number));
                // Only kind 0 returns Unit directly; every other kind returns whatever its screen
                // function returns.
                return Unit.INSTANCE;
            case 1:
                BottomSheetDispatcher bottomSheetDispatcher = (BottomSheetDispatcher) this.first;
                TrackingData trackingData = (TrackingData) this.second;
                String text = (String) this.third;
                // Here the number goes third and the text last, which follows the function's
                // parameter order rather than the field order.
                return LeaderboardKt.showTrackedBottomSheet(bottomSheetDispatcher, trackingData, this.number, text);
            case 2:
                // The captured Function1 is handed on as-is, so the bottom sheet decides when it
                // is called.
                return LeaderboardKt.showLeagueTypeBottomSheet((BottomSheetDispatcher) this.first, (League.Type) this.second, (Function1) this.third, this.number);
            case 3:
                LeaguesSettingsViewModel leaguesSettingsViewModel = (LeaguesSettingsViewModel) this.first;
                API api = (API) this.second;
                LeaderboardItem leaderboardItem = (LeaderboardItem) this.third;
                return LeagueSettingsKt.onLeaderboardItemSelected(leaguesSettingsViewModel, api, this.number, leaderboardItem);
            case 4:
                // Kind 4 uses the predictor TrackingData type, unlike kind 1, which uses the
                // bracket type with the same simple name.
                return H2HKt.scrollPagerWithTracking((com.bradara.calmetra.predictor.core.util.TrackingData) this.first, (CoroutineScope) this.second, (PagerState) this.third, this.number);
            case 5:
                com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher predictorDispatcher = (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) this.first;
                com.bradara.calmetra.predictor.core.util.TrackingData predictorTracking = (com.bradara.calmetra.predictor.core.util.TrackingData) this.second;
                String predictorText = (String) this.third;
                return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.showTrackedBottomSheet(predictorDispatcher, predictorTracking, this.number, predictorText);
            case 6:
                return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.showLeagueTypeBottomSheet((com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) this.first, (com.bradara.calmetra.predictor.core.model.League.Type) this.second, (Function1) this.third, this.number);
            // Any kind above 6 falls here and handles a predictor leaderboard item selection,
            // mirroring kind 3 for the predictor module.
            default:
                com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel predictorViewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel) this.first;
                com.bradara.calmetra.predictor.core.api.API predictorApi = (com.bradara.calmetra.predictor.core.api.API) this.second;
                com.bradara.calmetra.predictor.core.model.LeaderboardItem predictorItem = (com.bradara.calmetra.predictor.core.model.LeaderboardItem) this.third;
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.onLeaderboardItemSelected(predictorViewModel, predictorApi, this.number, predictorItem);
        }
    }
}
