/*
 * Applies one of seven static transforms picked by a fixed id. Ids 0 to 4 map a PlayerPopupUiState
 * to a new value, and the remaining ids convert an Integer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import kotlin.jvm.functions.Function1;

public final class PopupStateFunction1 implements Function1 {
    public final int lambdaId;

    public PopupStateFunction1(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return MVIPlayerProfileViewModel$fetchDomesticForm$1.clearBreakdown((PlayerPopupUiState) obj);
            case 1:
                return MVIPlayerProfileViewModel$fetchPlayerPopupStats$1.showLoading((PlayerPopupUiState) obj);
            case 2:
                return MVIPlayerProfileViewModel$fetchPlayerPopupStats$1.hideLoading((PlayerPopupUiState) obj);
            case 3:
                return MVIPlayerProfileViewModel$updateStatsPerMatchBasedOnSelectedMatchItem$1$2.resetStats((PlayerPopupUiState) obj);
            case 4:
                return MVIPlayerProfileViewModel.hideDomesticForm((PlayerPopupUiState) obj);
            // Id 5 uses the dialog's static convertInteger. Any other id, for example 6 or 12,
            // uses the companion's mapInteger, and an argument of the wrong type fails its cast.
            case 5:
                return PlayerProfileBottomSheetDialogNew.convertInteger((Integer) obj);
            default:
                return PlayerProfileBottomSheetDialogNew.Companion.mapInteger((Integer) obj);
        }
    }
}
