/*
 * Combines its captured object with the call argument in one static function chosen by a fixed id.
 * Ids 0 to 3 produce a PlayerPopupUiState result, and any other id hands an AdView to the dialog.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import com.google.android.gms.ads.AdView;
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ObjectArgFunction1 implements Function1 {
    public final int lambdaId;
    public final Object captured;

    public ObjectArgFunction1(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            // For ids 0 to 3, the argument is the current state and the capture is the data
            // applied to it. For example, id 3 passes captured PlayerDetailStats and the state to
            // withPlayerDetails.
            case 0:
                return MVIPlayerProfileViewModel$fetchDomesticForm$1.setBreakdown((List) this.captured, (PlayerPopupUiState) obj);
            case 1:
                return MVIPlayerProfileViewModel$updateStatsPerMatchBasedOnSelectedMatchItem$1$2.applyStats((StatsUiModel) this.captured, (PlayerPopupUiState) obj);
            case 2:
                return MVIPlayerProfileViewModel.selectMatchItem((PlayerPopupUiEvent.MatchItemClick) this.captured, (PlayerPopupUiState) obj);
            case 3:
                return MVIPlayerProfileViewModel.withPlayerDetails((PlayerDetailStats) this.captured, (PlayerPopupUiState) obj);
            // The default case swaps the roles: the capture must be the dialog and the argument an
            // AdView.
            default:
                return PlayerProfileBottomSheetDialogNew.handleAdView((PlayerProfileBottomSheetDialogNew) this.captured, (AdView) obj);
        }
    }
}
