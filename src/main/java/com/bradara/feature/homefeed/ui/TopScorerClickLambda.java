/*
 * Turns a top scorer card click into a no-argument callback. It looks up the card's competition id
 * and passes it to a one-argument onClick.
 */
package com.bradara.feature.homefeed.ui;

import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TopScorerClickLambda implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final TopScorerCardUiModel topScorerCardUiModel;

    public TopScorerClickLambda(Function1 onClick, TopScorerCardUiModel topScorerCardUiModel, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.topScorerCardUiModel = topScorerCardUiModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TopScorerCardUiModel topScorerCardUiModel = this.topScorerCardUiModel;
        Function1 onClick = this.onClick;
        // The id is fetched from the competition each time invoke runs. Both branches do the same
        // thing, so kind does not change the outcome.
        switch (kind) {
            case 0:
                String competitionId = topScorerCardUiModel.competition.getCompetitionId();
                onClick.invoke(competitionId);
                return Unit.INSTANCE;
            default:
                String selectedCompetitionId = topScorerCardUiModel.competition.getCompetitionId();
                onClick.invoke(selectedCompetitionId);
                return Unit.INSTANCE;
        }
    }
}
