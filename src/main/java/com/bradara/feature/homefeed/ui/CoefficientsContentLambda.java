/*
 * Renders one of two pieces of coefficients content for a single CoefficientsUiDataModel, as a
 * two-argument Compose lambda that takes a Composer and an Integer of changed flags. Kind 0 draws
 * a team rank row from the team's name, rank, rank trend and club logo, plus a nested slot lambda
 * built from the same model. Any other kind draws the team data component. Both paths decide
 * whether to draw using the same check of the changed bits.
 */
package com.bradara.feature.homefeed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsComposableLambda;
import com.bradara.feature.coefficients.components.composable.CoefficientsTeamDataComponentKt;
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel;
import com.bradara.feature.common.components.row.team.TeamInfoComponentKt;
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoefficientsContentLambda implements Function2 {
    // Selects which composable content is rendered.
    public final int kind;
    public final CoefficientsUiDataModel model;

    /**
     * The model is captured once, so every invocation renders the same team.
     */
    public CoefficientsContentLambda(CoefficientsUiDataModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The two arguments are the lowest bit of changed and whether its low two bits
                // differ from 2. For example, changed 2 gives (0, false) and changed 3 gives (1,
                // true).
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    CoefficientsUiDataModel coefficientsUiDataModel = this.model;
                    String teamNameLocalized = coefficientsUiDataModel.getTeam().getTeamNameLocalized();
                    Integer rank = coefficientsUiDataModel.getTeam().getRank();
                    ClubLogoData clubLogoData = coefficientsUiDataModel.getTeam().getClubLogoData();
                    // All four team values come from the same getTeam() accessor. The trailing
                    // slot is a HistorySeasonsComposableLambda of kind 7 over this model, so the
                    // row and its slot describe the same team.
                    TeamInfoComponentKt.renderTeamRankRow(null, teamNameLocalized, rank, coefficientsUiDataModel.getTeam().getRankTrend(), clubLogoData, false, false, ComposableLambdaKt.c(-582174094, composer, new HistorySeasonsComposableLambda(coefficientsUiDataModel, 7)), null, composer, 14155776, 289);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so only 0 selects the rank row.
            default:
                Composer dataComposer = (Composer) p1;
                int dataChanged = ((Integer) p2).intValue();
                if (dataComposer.A(dataChanged & 1, (dataChanged & 3) != 2)) {
                    // The same bit check as case 0 guards the data component, which receives only
                    // this model.
                    CoefficientsTeamDataComponentKt.CoefficientsTeamDataComponent(null, this.model, 0.0f, dataComposer, 0, 5);
                } else {
                    dataComposer.l();
                }
                return Unit.INSTANCE;
        }
    }
}
