/*
 * Returns a value from a static method chosen by an id fixed at construction. The targets span the
 * team filter, splash, stats, substitution, team review, team naming, transfer history, historical
 * card and player view code. No object is captured, so each case can only call a static method and
 * return its result. Ids 0 to 5 reach TeamFilterViewModel, ids 6 to 28 reach the other classes,
 * and every other id returns PlayerViewTextFormatter.getPtsLabel().
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import com.bradara.calmetra.uclfantasy.framework.ui.splash.compose.SplashScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryListDialog;
import com.bradara.calmetra.uclfantasy.framework.ui.subs.CaptainLoosePopupKt;
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.TransferWarningFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreenKt;
import com.bradara.calmetra.uclfantasy.framework.view.compose.HistoricalCardComponentKt;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import kotlin.jvm.functions.Function0;

public final class ProviderDispatcher implements Function0 {
    /**
     * This id is the only state, so two instances built with the same id are interchangeable.
     */
    public final int caseId;

    public ProviderDispatcher(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id-to-target table is positional. Inserting a case shifts nothing automatically, so
        // every place that constructs this class with a given number must keep matching its case
        // here.
        switch (this.caseId) {
            case 0:
                return TeamFilterViewModel.observeAllSeasons$lambda$98();
            case 1:
                return TeamFilterViewModel.defaultValue();
            case 2:
                return TeamFilterViewModel.observeGetAll$lambda$99();
            case 3:
                return TeamFilterViewModel.observeGetAll$lambda$100();
            case 4:
                return TeamFilterViewModel.observeList$lambda$101();
            case 5:
                return TeamFilterViewModel.observeStoreSeason$lambda$102();
            case 6:
                return SplashScreenKt.SplashScreen$lambda$1();
            case 7:
                return CategoryListDialog.lambda$new$0();
            case 8:
                return CaptainLoosePopupKt.CaptainLoosePopup$lambda$8();
            case 9:
                // Ids 9 to 18 all reach SubstituteTeamFragment. Id 18 calls
                // onPlayerClicked$lambda$12 rather than $lambda$10, so ids and method suffixes do
                // not line up one to one.
                return SubstituteTeamFragment.onPlayerClicked$lambda$1();
            case 10:
                return SubstituteTeamFragment.onPlayerClicked$lambda$2();
            case 11:
                return SubstituteTeamFragment.onPlayerClicked$lambda$3();
            case 12:
                return SubstituteTeamFragment.onPlayerClicked$lambda$4();
            case 13:
                return SubstituteTeamFragment.onPlayerClicked$lambda$5();
            case 14:
                return SubstituteTeamFragment.onPlayerClicked$lambda$6();
            case 15:
                return SubstituteTeamFragment.onPlayerClicked$lambda$7();
            case 16:
                return SubstituteTeamFragment.onPlayerClicked$lambda$8();
            case 17:
                return SubstituteTeamFragment.onPlayerClicked$lambda$9();
            case 18:
                return SubstituteTeamFragment.onPlayerClicked$lambda$12();
            case 19:
                return TransferWarningFragment.initView$lambda$0();
            case 20:
                return TransferWarningFragment.initView$lambda$1();
            case 21:
                return TransferWarningFragment.initView$lambda$2();
            case 22:
                // Ids 22 to 25 call SaveTeamNameFragment getters statically, with no fragment
                // instance, so their values cannot come from any one fragment's fields.
                return SaveTeamNameFragment.getTeamNameHint();
            case 23:
                return SaveTeamNameFragment.getLockWarningText();
            case 24:
                return SaveTeamNameFragment.getScreenTitle();
            case 25:
                return SaveTeamNameFragment.getMaxCharactersHint();
            case 26:
                return TransferHistoryScreenKt.TransferHistoryScreen$lambda$1();
            case 27:
                return TransferHistoryScreenKt.TransferHistoryScreen$lambda$2();
            case 28:
                return HistoricalCardComponentKt.HistoricalCardComponent$lambda$2();
            // The default branch covers every id not listed above, including negatives and ids
            // past the table, so an out-of-range id yields the points label instead of an error.
            default:
                return PlayerViewTextFormatter.getPtsLabel();
        }
    }
}
