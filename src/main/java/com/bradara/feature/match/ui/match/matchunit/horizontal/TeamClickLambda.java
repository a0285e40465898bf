/*
 * A no-argument callback that runs the onTeamClicked handler of one of two team entries in a
 * MatchUnitUiModel and then returns true. Variant 0 uses matchTeamData.a and any other value uses
 * matchTeamData.b; each entry is cast to MatchUnitTeamData first.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import com.bradara.feature.match.ui.data.MatchUnitTeamData;
import com.bradara.feature.match.ui.data.MatchUnitUiModel;

import kotlin.jvm.functions.Function0;

public final class TeamClickLambda implements Function0 {
    public final int $variant;
    public final MatchUnitUiModel $uiModel;

    /**
     * The model is kept by reference, so the team entry is looked up when the callback runs, not
     * when it is built.
     */
    public TeamClickLambda(MatchUnitUiModel matchUnitUiModel, int i) {
        this.$variant = i;
        this.$uiModel = matchUnitUiModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                ((MatchUnitTeamData) this.$uiModel.matchTeamData.a).onTeamClicked.invoke();
                // The result is true every time, so callers cannot tell from it whether the
                // handler did anything.
                return Boolean.TRUE;
            default:
                ((MatchUnitTeamData) this.$uiModel.matchTeamData.b).onTeamClicked.invoke();
                return Boolean.TRUE;
        }
    }
}
