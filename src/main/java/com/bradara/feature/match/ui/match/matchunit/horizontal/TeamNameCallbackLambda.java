/*
 * A no-argument callback that passes a MatchUnitUiModel's match id to a Function1 handler and
 * returns Unit.INSTANCE. Cases 0 to 3 and the default branch all make the same call, so the stored
 * variant does not change what happens.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import com.bradara.feature.match.ui.data.MatchUnitUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TeamNameCallbackLambda implements Function0 {
    public final int $variant;
    public final Function1 $onTeamNameClick;
    public final MatchUnitUiModel $uiModel;

    /**
     * Any int is accepted as $variant, because the default branch covers values outside 0 to 3.
     */
    public TeamNameCallbackLambda(Function1 function1, MatchUnitUiModel matchUnitUiModel, int i) {
        this.$variant = i;
        this.$onTeamNameClick = function1;
        this.$uiModel = matchUnitUiModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // getMatchId is called at invoke time, so the handler receives whatever id the
                // model returns when the callback runs.
                this.$onTeamNameClick.invoke(this.$uiModel.getMatchId());
                return Unit.INSTANCE;
            case 1:
                this.$onTeamNameClick.invoke(this.$uiModel.getMatchId());
                return Unit.INSTANCE;
            case 2:
                this.$onTeamNameClick.invoke(this.$uiModel.getMatchId());
                return Unit.INSTANCE;
            case 3:
                this.$onTeamNameClick.invoke(this.$uiModel.getMatchId());
                return Unit.INSTANCE;
            default:
                // Values outside 0 to 3 land here and behave exactly like the listed cases.
                this.$onTeamNameClick.invoke(this.$uiModel.getMatchId());
                return Unit.INSTANCE;
        }
    }
}
