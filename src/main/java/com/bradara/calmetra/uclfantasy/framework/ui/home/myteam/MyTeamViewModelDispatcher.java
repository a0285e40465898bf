/*
 * Forwards a MatchDayUiModel, with the stored view model, to one of two static MyTeamViewModel
 * helpers: kind 0 picks the first and any other kind the second.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;

import kotlin.jvm.functions.Function1;

public final class MyTeamViewModelDispatcher implements Function1 {
    // Selects which MyTeamViewModel callback invoke() forwards to.
    public final int kind;
    public final MyTeamViewModel viewModel;

    public MyTeamViewModelDispatcher(MyTeamViewModel myTeamViewModel, int i) {
        this.kind = i;
        this.viewModel = myTeamViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches cast obj to MatchDayUiModel, so a value of another type throws
        // ClassCastException whatever the kind.
        switch (this.kind) {
            case 0:
                return MyTeamViewModel.createGamePlayStateLiveData(this.viewModel, (MatchDayUiModel) obj);
            default:
                return MyTeamViewModel.computeShareButtonView(this.viewModel, (MatchDayUiModel) obj);
        }
    }
}
