/*
 * Supplies the composable content for one coefficients list item, chosen by variant. Both branches
 * cast the stored item to CoefficientsUiDataModel and read from it. Variant 0 passes the team's
 * localized name, rank, rank trend and club logo to renderTeamRankRow. Any other variant passes
 * the whole model to renderTeamData, with an end spacing that depends on whether expanded data is
 * present. Each branch first checks composer.A and otherwise calls composer.l, returning
 * Unit.INSTANCE either way.
 */
package com.bradara.feature.coefficients.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsComposableLambda;
import com.bradara.feature.coefficients.components.composable.CoefficientsTeamDataComponentKt;
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel;
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel;
import com.bradara.feature.common.components.row.team.TeamInfoComponentKt;
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;
import com.bradara.feature.core.panenka.compose.UefaTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoefficientsListItemLambda implements Function2 {
    // 0 renders the team info row, anything else the team data block.
    public final int variant;
    /**
     * Declared as CoefficientsListItemDataModel, but both branches cast it to
     * CoefficientsUiDataModel, so any other item type makes invoke throw ClassCastException.
     */
    public final CoefficientsListItemDataModel item;

    public CoefficientsListItemLambda(CoefficientsListItemDataModel coefficientsListItemDataModel, int variant) {
        this.variant = variant;
        this.item = coefficientsListItemDataModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The check receives the lowest bit of the Integer argument and whether its
                    // two lowest bits differ from 2; for example, 2 gives (0, false) and 3 gives
                    // (1, true).
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        float startPadding = UefaTheme.getDimensions(composer).spacing.l;
                        Modifier modifier = SizeKt.e(PaddingKt.j(Modifier.Companion.a, startPadding, 0.0F, 0.0F, 0.0F, 14), 1.0F);
                        CoefficientsListItemDataModel listItem = this.item;
                        CoefficientsUiDataModel coefficientsUiDataModel = (CoefficientsUiDataModel) listItem;
                        String teamNameLocalized = coefficientsUiDataModel.getTeam().getTeamNameLocalized();
                        Integer rank = coefficientsUiDataModel.getTeam().getRank();
                        ClubLogoData clubLogoData = coefficientsUiDataModel.getTeam().getClubLogoData();
                        // The same listItem is handed to HistorySeasonsComposableLambda with
                        // variant 5 and wrapped through ComposableLambdaKt.c, so the nested
                        // content reads the model this row was built from.
                        TeamInfoComponentKt.renderTeamRankRow(
                                modifier,
                                teamNameLocalized,
                                rank,
                                coefficientsUiDataModel.getTeam().getRankTrend(),
                                clubLogoData,
                                false,
                                false,
                                ComposableLambdaKt.c(1066235789, composer, new HistorySeasonsComposableLambda(listItem, 5)),
                                null,
                                composer,
                                12582912,
                                352);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        CoefficientsUiDataModel coefficientsUiDataModel = (CoefficientsUiDataModel) this.item;
                        CoefficientsUiDataModel.ExpandedData data = coefficientsUiDataModel.getExpandedData();
                        Modifier.Companion companion = Modifier.Companion.a;
                        Modifier modifier;
                        // Without expanded data the third float is spacing.l + spacing.m +
                        // spacing.s instead of spacing.s alone; with l = 16, m = 12 and s = 8 that
                        // is 36 against 8.
                        if (data != null) {
                            // Each branch sits between a composer.q call with its own constant and
                            // a matching composer.n call.
                            composer.q(684579465);
                            modifier = PaddingKt.j(companion, 0.0F, 0.0F, UefaTheme.getDimensions(composer).spacing.s, 0.0F, 11);
                            composer.n();
                        } else {
                            composer.q(684709169);
                            modifier = PaddingKt.j(companion, 0.0F, 0.0F,
                                    UefaTheme.getDimensions(composer).spacing.l + UefaTheme.getDimensions(composer).spacing.m + UefaTheme.getDimensions(composer).spacing.s,
                                    0.0F, 11);
                            composer.n();
                        }
                        // The modifier chosen above is the only input here that varies with
                        // expanded data; the model itself is passed unchanged, along with 0.0F.
                        CoefficientsTeamDataComponentKt.renderTeamData(modifier, coefficientsUiDataModel, 0.0F, composer, 0, 4);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
