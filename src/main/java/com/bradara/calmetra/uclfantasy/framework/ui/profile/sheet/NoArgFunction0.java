/*
 * Calls, by an id fixed at construction, one of twenty-four static text or label getters on the
 * profile view model, its nested helpers or the bottom sheet dialog, and returns the result as an
 * untyped Object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import kotlin.jvm.functions.Function0;

public final class NoArgFunction0 implements Function0 {
    /**
     * Selects the getter and never changes after construction, so each instance always calls the
     * same one.
     */
    public final int lambdaId;

    public NoArgFunction0(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 22 each map to one getter. For example, id 7 returns getDomesticFormInfoText,
        // and id 16 returns the dialog's getSheetTitle.
        switch (this.lambdaId) {
            case 0:
                return MVIPlayerProfileViewModel$initMatchItemsForCarousel$1$4.getPlayoffNote();
            case 1:
                return MVIPlayerProfileViewModel$initMatchItemsForCarousel$1$4.getTbcLabel();
            case 2:
                return MVIPlayerProfileViewModel$updateStatsPerMatchBasedOnSelectedMatchItem$1$2.getEmptyValue();
            case 3:
                return MVIPlayerProfileViewModel.getEmptyStatsDash();
            case 4:
                return MVIPlayerProfileViewModel.getPhaseLiveLabel();
            // Ids 1 and 5 both end in a getTbcLabel, but from different classes, so swapping them
            // changes which source is read.
            case 5:
                return MVIPlayerProfileViewModel.getTbcLabel();
            case 6:
                return MVIPlayerProfileViewModel.getUnknownScoreDash();
            case 7:
                return MVIPlayerProfileViewModel.getDomesticFormInfoText();
            case 8:
                return MVIPlayerProfileViewModel.getArticleLinkText();
            case 9:
                return MVIPlayerProfileViewModel.getScoreStripLiveLabel();
            case 10:
                return MVIPlayerProfileViewModel.getPreviousSeasonLabel();
            case 11:
                return MVIPlayerProfileViewModel.getThisSeasonLabel();
            case 12:
                return MVIPlayerProfileViewModel.getDidNotPlayText();
            case 13:
                return MVIPlayerProfileViewModel.getRemoveLabel();
            case 14:
                return MVIPlayerProfileViewModel.getQualifiedForR16Label();
            case 15:
                return MVIPlayerProfileViewModel.getEmptyPointsDash();
            case 16:
                return PlayerProfileBottomSheetDialogNew.getSheetTitle();
            case 17:
                return PlayerProfileBottomSheetDialogNew.getSheetSubtitle();
            case 18:
                return PlayerProfileBottomSheetDialogNew.getPrimaryButtonText();
            case 19:
                return PlayerProfileBottomSheetDialogNew.getSecondaryButtonText();
            case 20:
                return PlayerProfileBottomSheetDialogNew.getEmptyStateText();
            case 21:
                return PlayerProfileBottomSheetDialogNew.getLoadingText();
            case 22:
                return PlayerProfileBottomSheetDialogNew.getErrorText();
            // Any id outside 0 to 22, such as 23, 40 or a negative value, lands here and returns
            // getFooterText rather than failing.
            default:
                return PlayerProfileBottomSheetDialogNew.getFooterText();
        }
    }
}
