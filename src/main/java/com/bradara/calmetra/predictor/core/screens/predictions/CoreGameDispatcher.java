/*
 * Packs seven captured objects and a variant into one three-argument function, so several
 * unrelated screens can each get a callback from the same class: match-day prediction, a
 * navigation scaffold, overview items, substitution cards, no-member league cards and standings.
 * The fields are typed Object, and each branch of invoke casts them back to the types its target
 * expects, so whatever is stored in a field must match what that variant reads from it. Variants 0
 * and 1 take three data arguments. Variant 2 and up are Compose content slots whose second and
 * third arguments are a Composer and boxed changed flags.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.predictor.core.api.API;
import com.bradara.calmetra.predictor.core.db.DB;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictedData;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator;
import com.bradara.calmetra.quizcore.core.ui.CoreGameKt;
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel;
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.business.domain.model.OverviewItem;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SubstitutionCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.StrokeColor;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.SubsPlayerCardData;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueUiItem;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.NoMemeberCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiState;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;

public final class CoreGameDispatcher implements Function3 {
    /**
     * Selects the branch in invoke: 0 predictWithData, 1 showPredictionSheet, 2
     * navHostScaffoldContent, 3 overviewItemContent, 4 renderPlayerCardContent, 5
     * buildCardContent, and any other value renderScaffoldContent. The two typed constructors fix
     * it at 2 and 1, while the two generic ones take it from the caller.
     */
    public final int variant;
    /**
     * The names auxiliary, content, context1 to context4 and slot are only positions. Each variant
     * reads a different type from each field, as its casts in invoke show.
     */
    public final Object auxiliary;
    public final Object content;
    public final Object context1;
    public final Object context2;
    public final Object context3;
    public final Object context4;
    public final Object slot;

    /**
     * Fixes variant 2. The seven parameters are exactly the objects navHostScaffoldContent reads
     * back in that branch, with slot as the MutableState and content as the quiz
     * MainViewModelContract state.
     */
    public CoreGameDispatcher(MutableState slot, MainViewModelContract.State content, State auxiliary, MainViewModel context1,
            NavHostController context2, AppComposeNavigator context3, SharedNotificationViewModel context4) {
        this.variant = 2;
        this.slot = slot;
        this.content = content;
        this.auxiliary = auxiliary;
        this.context1 = context1;
        this.context2 = context2;
        this.context3 = context3;
        this.context4 = context4;
    }

    /**
     * Fixes variant 1, with parameters out of field order: context3 is the bottom sheet
     * dispatcher, slot the Function5, context4 the Function3 and content the predictor
     * MainViewModel. These match the casts in case 1, and the MutableState in auxiliary is read
     * there as a State.
     */
    public CoreGameDispatcher(BottomSheetDispatcher context3, MutableState auxiliary, Function5 slot, Function3 context4, API context1,
            DB context2, com.bradara.calmetra.predictor.core.viewmodel.MainViewModel content) {
        this.variant = 1;
        this.context3 = context3;
        this.auxiliary = auxiliary;
        this.slot = slot;
        this.context4 = context4;
        this.context1 = context1;
        this.context2 = context2;
        this.content = content;
    }

    /**
     * Generic form where the caller chooses the variant. The sixth parameter fills slot and the
     * seventh fills context4, the reverse of the Function-typed constructor below, so the two
     * overloads are not interchangeable.
     */
    public CoreGameDispatcher(Object content, Object context1, Object context2, Object context3, Object auxiliary, Object slot, Object context4, int variant) {
        this.variant = variant;
        this.content = content;
        this.context1 = context1;
        this.context2 = context2;
        this.context3 = context3;
        this.auxiliary = auxiliary;
        this.slot = slot;
        this.context4 = context4;
    }

    /**
     * Here the sixth parameter fills context4 and the seventh fills slot, and auxiliary must be a
     * Kotlin Function. This matches variant 3 and the default branch, whose auxiliary is a
     * Function0 or Function1 and whose slot is a MutableState.
     */
    public CoreGameDispatcher(Object content, Object context1, Object context2, Object context3, Function auxiliary, Object context4,
            MutableState slot, int variant) {
        this.variant = variant;
        this.content = content;
        this.context1 = context1;
        this.context2 = context2;
        this.context3 = context3;
        this.auxiliary = auxiliary;
        this.context4 = context4;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                // The three arguments are the match, its prediction struct and its predicted data.
                // context3 supplies the coroutine scope and context4 the tracking data.
                return MatchDayKt.predictWithData((com.bradara.calmetra.predictor.core.viewmodel.MainViewModel) this.content, (API) this.context1, (DB) this.context2, (CoroutineScope) this.context3, (State) this.auxiliary, (MutableState) this.slot, (TrackingData) this.context4, (MatchWithData) first, (PredictionStruct) second, (PredictedData) third);
            case 1:
                // Unlike case 0, the third argument here is a Function1 callback rather than data.
                return MatchDayKt.showPredictionSheet((BottomSheetDispatcher) this.context3, (State) this.auxiliary, (Function5) this.slot, (Function3) this.context4, (API) this.context1, (DB) this.context2, (com.bradara.calmetra.predictor.core.viewmodel.MainViewModel) this.content, (MatchWithData) first, (PredictionStruct) second, (Function1) third);
            case 2:
                // From this case on, third is unboxed as the Compose changed flags, and a null
                // there throws NullPointerException.
                return CoreGameKt.navHostScaffoldContent((MutableState) this.slot, (MainViewModelContract.State) this.content, (State) this.auxiliary, (MainViewModel) this.context1, (NavHostController) this.context2, (AppComposeNavigator) this.context3, (SharedNotificationViewModel) this.context4, (PaddingValues) first, (Composer) second, ((Integer) third).intValue());
            case 3:
                // content is an Android Bundle and context3 an event Track, and first is the
                // overview item to draw.
                return OverviewKt.overviewItemContent((Bundle) this.content, (Function0) this.context1, (Function1) this.context2, (Track) this.context3, (Function0) this.auxiliary, (SharedNotificationViewModel) this.context4, (MutableState) this.slot, (OverviewItem) first, (Composer) second, ((Integer) third).intValue());
            case 4:
                // The first three fields are strings and first is the BoxScope the player card is
                // drawn in.
                return SubstitutionCardKt.renderPlayerCardContent((String) this.content, (String) this.context1, (String) this.context2, (Function0) this.context3, (FCPlayer) this.auxiliary, (SubsPlayerCardData) this.slot, (StrokeColor.BrushStrokeColor) this.context4, (BoxScope) first, (Composer) second, ((Integer) third).intValue());
            case 5:
                // context3 holds the View and auxiliary the ClipboardManager used by the no-member
                // card.
                return NoMemeberCardKt.buildCardContent((Function0) this.content, (Function0) this.context1, (LeagueUiItem.LeagueNoMember) this.context2, (View) this.context3, (ClipboardManager) this.auxiliary, (Function0) this.slot, (Function0) this.context4, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                // Any variant not listed above lands here. content is read as the standings UI
                // state and context4 as a ScrollState.
                return StandingPageKt.renderScaffoldContent((StandingUiState) this.content, (TopAppBarScrollBehavior) this.context1, (LazyListState) this.context2, (Sponsor) this.context3, (Function1) this.auxiliary, (ScrollState) this.context4, (MutableState) this.slot, (PaddingValues) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
