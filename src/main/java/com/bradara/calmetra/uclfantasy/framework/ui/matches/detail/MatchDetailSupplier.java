/*
 * Packs eight static lookups from the match detail screen into one Function0 type. The selector,
 * fixed at construction, chooses which lookup invoke calls, and the result is returned unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import kotlin.jvm.functions.Function0;

public final class MatchDetailSupplier implements Function0 {
    /**
     * 0 is getTapPlayerTipText, 1 liveLabel, 2 getMatchReportTitle, 3
     * getAggregatePenaltyWinTemplate, 4 getPenaltyWinTemplate, 5 aggregateLabel and 6
     * aggregatePrefix; any other value yields firstLegPrefix.
     */
    public final int selector;

    public MatchDetailSupplier(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object liveLabel;
        switch (this.selector) {
            case 0:
                liveLabel = MVIMatchDetailViewModel$fetchMatchDetails$1.getTapPlayerTipText();
                return liveLabel;
            case 1:
                liveLabel = MVIMatchDetailViewModel.liveLabel();
                return liveLabel;
            case 2:
                liveLabel = MatchDetailComposeFragment.getMatchReportTitle();
                return liveLabel;
            case 3:
                liveLabel = MatchPenaltyHelper.getAggregatePenaltyWinTemplate();
                return liveLabel;
            case 4:
                liveLabel = MatchPenaltyHelper.getPenaltyWinTemplate();
                return liveLabel;
            case 5:
                liveLabel = MatchPenaltyHelper.aggregateLabel();
                return liveLabel;
            case 6:
                liveLabel = MatchPenaltyHelper.aggregatePrefix();
                return liveLabel;
            default:
                liveLabel = MatchPenaltyHelper.firstLegPrefix();
                return liveLabel;
        }
    }
}
