/*
 * Bundles ten state-update functions behind one Function1, each taking the current screen state
 * plus a value captured when the reducer is built. classId picks the branch: 0, 1, 5 through 8 and
 * the default update a MainViewModelContract.State, while 2 to 4 update a GHCardContractor.State.
 * invoke only casts, so the caller must pair classId with a captured value and a state of the
 * matching types, or a ClassCastException is thrown at call time.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import android.net.Uri;

import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor;
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel;
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MainViewModelStateReducer implements Function1 {
    /**
     * The single value bound at construction, read per branch as a Sponsor, List, Loading event,
     * String, GHCardViewModel, QuizScoredCard, MainViewModel, NetworkState event,
     * MOLScoreCardResponseModel or Uri.
     */
    public final Object captured;
    public final int classId;

    public MainViewModelStateReducer(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return MainViewModel$fetchSponsors$1.invokeSuspend$lambda$24$updateState((Sponsor) this.captured, (MainViewModelContract.State) p1);
            case 1:
                return MainViewModel$getPlayedGameIds$1.invokeSuspend$lambda$11$updateState((List) this.captured, (MainViewModelContract.State) p1);
            case 2:
                return GHCardViewModel.startLoadingTest$lambda$13$lambda$10$lambda$9((GHCardContractor.Event.Loading) this.captured, (GHCardContractor.State) p1);
            case 3:
                return GHCardViewModel.fetchQuestionById$lambda$14$lambda$11((String) this.captured, (GHCardContractor.State) p1);
            case 4:
                return GHCardViewModel.applyLanguage$lambda$18$lambda$16((GHCardViewModel) this.captured, (GHCardContractor.State) p1);
            case 5:
                return MainViewModel.updateGameCenterUiForAnonymousMOL$lambda$80$saveScorecardToStore((QuizScoredCard) this.captured, (MainViewModelContract.State) p1);
            case 6:
                return MainViewModel.updateInitialData$lambda$4$updateState((MainViewModel) this.captured, (MainViewModelContract.State) p1);
            case 7:
                return MainViewModel.handleNetworkState$updateState((MainViewModelContract.Event.NetworkState) this.captured, (MainViewModelContract.State) p1);
            case 8:
                return MainViewModel.updateGameCenterUiForAnonymousMOL$lambda$80$saveScorecardToStore$0((MOLScoreCardResponseModel) this.captured, (MainViewModelContract.State) p1);
            // Every classId outside 0 to 8, negative ones included, lands here and treats captured
            // as a Uri.
            default:
                return MainViewModel.contractorStateReducedWithNetworkState$storeCapturedScreen((Uri) this.captured, (MainViewModelContract.State) p1);
        }
    }
}
