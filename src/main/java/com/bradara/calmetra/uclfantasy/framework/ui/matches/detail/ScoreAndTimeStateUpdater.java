/*
 * Captures a view model, a match, a match detail and a live score, then maps a MatchDetailUiState
 * through them. invoke passes the captured values and the incoming state to
 * MVIMatchDetailViewModel$updateScoreAndTimeString$1$2.updateScoreState and returns its result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match;
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore;
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail;

import kotlin.jvm.functions.Function1;

public final class ScoreAndTimeStateUpdater implements Function1 {
    public final MVIMatchDetailViewModel viewModel;
    public final Match match;
    public final LiveScore liveScore;
    public final MatchDetail matchDetail;

    /**
     * The constructor takes matchDetail before liveScore, while the static call in invoke receives
     * liveScore before matchDetail; keep both orders in mind when editing.
     */
    public ScoreAndTimeStateUpdater(MVIMatchDetailViewModel viewModel, Match match, MatchDetail matchDetail, LiveScore liveScore) {
        this.viewModel = viewModel;
        this.match = match;
        this.liveScore = liveScore;
        this.matchDetail = matchDetail;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object updateScoreState;
        updateScoreState = MVIMatchDetailViewModel$updateScoreAndTimeString$1$2.updateScoreState(this.match, this.viewModel, this.liveScore, this.matchDetail, (MatchDetailUiState) obj);
        return updateScoreState;
    }
}
