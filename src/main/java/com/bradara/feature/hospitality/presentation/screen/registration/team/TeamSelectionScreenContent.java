/*
 * Serves as one Function2 shared by four composable call sites: the constructor used fixes
 * variant, and invoke uses it to call the team-selection Content (0), the quiz score card (1), the
 * collapsing app bar (2) or the match screen (3). The seven generic fields act as slots whose
 * meaning depends on variant, because each constructor assigns its parameters to them in its own
 * order. invoke casts each slot back to the type that constructor stored, so changing any
 * assignment needs the matching change in the invoke branch.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.team;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavController;

import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TeamSelectionScreenContent implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3, and fixed for the object's life.
     */
    public final /* synthetic */ int variant;
    /**
     * Untyped slots; for example, extra holds a Function1 in variants 0, 1 and 3 but a
     * TopAppBarScrollBehavior in variant 2.
     */
    public final /* synthetic */ Object primary;
    public final /* synthetic */ Object secondary;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Function action;
    public final /* synthetic */ Object extra;
    public final /* synthetic */ Function handler;
    public final /* synthetic */ Object trailing;
    /**
     * Forwarded unchanged to the target in every variant.
     */
    public final /* synthetic */ int value;
    /**
     * Changed-flags mask from the original call; variant 0 sets its lowest bit before use, and the
     * others hand it over as is.
     */
    public final /* synthetic */ int flags;

    /**
     * Variant 0: onClickAction goes to extra, onShowAlertAction to handler and onAction to
     * trailing, matching the casts in case 0.
     */
    public /* synthetic */ TeamSelectionScreenContent(NavController navController, HospitalityTeamSelectionScreenStateModel state, Function1 onNavigateAction, Function0 onBackPressed, Function1 onClickAction, Function1 onShowAlertAction, int value, Function0 onAction, int flags) {
        this.variant = 0;
        this.primary = navController;
        this.secondary = state;
        this.callback = onNavigateAction;
        this.action = onBackPressed;
        this.extra = onClickAction;
        this.handler = onShowAlertAction;
        this.value = value;
        this.trailing = onAction;
        this.flags = flags;
    }

    /**
     * Variant 2: scrollBehaviour sits in extra, leadingContent in handler, trailingContent in
     * action and navBarItems in trailing.
     */
    public /* synthetic */ TeamSelectionScreenContent(String title, Painter painter, TopAppBarScrollBehavior scrollBehaviour, Function2 leadingContent, Function2 trailingContent, List navBarItems, Function1 navItemClick, int value, int flags) {
        this.variant = 2;
        this.primary = title;
        this.secondary = painter;
        this.extra = scrollBehaviour;
        this.handler = leadingContent;
        this.action = trailingContent;
        this.trailing = navBarItems;
        this.callback = navItemClick;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Variant 3: onBackClicked goes to extra, onScreenChange to handler, justifyItems to action
     * and onLayoutCompleted to trailing.
     */
    public /* synthetic */ TeamSelectionScreenContent(MatchesViewModel viewState, FantasyViewModel state, Function1 onAction, Function1 onBackClicked, Function1 onScreenChange, Function1 justifyItems, Function1 onLayoutCompleted, int value, int flags) {
        this.variant = 3;
        this.primary = viewState;
        this.secondary = state;
        this.callback = onAction;
        this.extra = onBackClicked;
        this.handler = onScreenChange;
        this.action = justifyItems;
        this.trailing = onLayoutCompleted;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Variant 1: action holds the Function0 onClose while callback holds onNavigate, and onShare,
     * onPlayAgain and onEvent fill extra, handler and trailing.
     */
    public /* synthetic */ TeamSelectionScreenContent(MainViewModelContract.State state, SharedNotificationViewModel sharedNotificationViewModel, Function0 onClose, Function1 onNavigate, Function1 onShare, Function1 onPlayAgain, Function1 onEvent, int value, int flags) {
        this.variant = 1;
        this.primary = state;
        this.secondary = sharedNotificationViewModel;
        this.action = onClose;
        this.callback = onNavigate;
        this.extra = onShare;
        this.handler = onPlayAgain;
        this.trailing = onEvent;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only this branch builds the mask here, forcing the lowest bit on, so flags 4
                // becomes 5 before updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HospitalityTeamSelectionScreenKt.Content((NavController) this.primary, (HospitalityTeamSelectionScreenStateModel) this.secondary, this.callback, (Function0) this.action, (Function1) this.extra, (Function1) this.handler, this.value, (Function0) this.trailing, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                // The other branches pass value, flags and both raw arguments to a helper and
                // return its result directly instead of Unit.
                return QuizScoreCardScreenKt.callQuizScoreCardScreen((MainViewModelContract.State) this.primary, (SharedNotificationViewModel) this.secondary, (Function0) this.action, this.callback, (Function1) this.extra, (Function1) this.handler, (Function1) this.trailing, this.value, this.flags, (Composer) obj, (Integer) obj2);
            case 2:
                return OverviewKt.collapsingAppBarRecompose((String) this.primary, (Painter) this.secondary, (TopAppBarScrollBehavior) this.extra, (Function2) this.handler, (Function2) this.action, (List) this.trailing, this.callback, this.value, this.flags, (Composer) obj, (Integer) obj2);
            // default also serves variant 3, the only value left once the constructors' 0, 1 and 2
            // are handled.
            default:
                return MatchScreenKt.callMatchScreen((MatchesViewModel) this.primary, (FantasyViewModel) this.secondary, this.callback, (Function1) this.extra, (Function1) this.handler, (Function1) this.action, (Function1) this.trailing, this.value, this.flags, (Composer) obj, (Integer) obj2);
        }
    }
}
