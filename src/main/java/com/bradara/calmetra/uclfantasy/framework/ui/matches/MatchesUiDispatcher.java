/*
 * Routes thirty unrelated no-argument static calls through one Function0 implementation, choosing
 * the call by the int given at construction. Its targets come from classes across the match, point
 * summary, profile and search filter packages. invoke passes the target's result straight back, so
 * the Object it returns differs by kind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.ComposableSingletons$MatchScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchEventsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.MatchViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormDetailViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.profile.stats.SuggestionViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.FragmentTeamFilterSortPopupHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterDropDownLabelHelper;

import kotlin.jvm.functions.Function0;

// Shared no-argument callback; kind selects which target is invoked.
public final class MatchesUiDispatcher implements Function0 {
    /**
     * Fixed at construction; kinds 0 to 28 each pick one call, and any other value, including a
     * negative one, picks the last.
     */
    public final int kind;

    /**
     * Holds no receiver, so each kind can only reach a static method that needs no input.
     */
    public MatchesUiDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: each invoke calls the target again, so the result is whatever
        // the target yields on that call.
        switch (kind) {
            // The numbers are the only link between a constructing call site and its target, so
            // renumbering a case silently redirects every caller built with that number.
            case 0:
                return FixturesToMatchesCard.liveLabel();
            case 1:
                return FixturesToMatchesCard.unlimitedTransfersHeading();
            case 2:
                return FixturesToMatchesCard.unlimitedTransfersLabel();
            case 3:
                // Cases 3 to 8 reach Compose screen files of the matches UI, the detail screen and
                // its events list.
                return ComposableSingletons$MatchScreenKt.singletonAction();
            case 4:
                return MatchScreenKt.matchScreenAction();
            case 5:
                return MatchDetailScreenKt.previewMatchDetailScreenAction();
            case 6:
                return MatchDetailScreenKt.matchDetailAction();
            case 7:
                return MatchDetailScreenKt.matchDetailSecondaryAction();
            case 8:
                return MatchEventsKt.previewAllEventsAction();
            case 9:
                // Cases 9 to 11 all call static members of MatchViewHolder, so reordering them
                // changes which one a stored kind reaches.
                return MatchViewHolder.getKeyEventLabel();
            case 10:
                return MatchViewHolder.getGoalLabel();
            case 11:
                return MatchViewHolder.logGoalDismiss();
            case 12:
                return FragmentAwarePitchFilterPopupHelper.emptyAction();
            case 13:
                return PointSummaryScreenKt.runPreviewPointSummaryClick();
            case 14:
                return PointSummaryScreenKt.runPreviewPointSummaryAction();
            case 15:
                return PointSummaryScreenKt.createCollapsingAppBarVisibilityState();
            case 16:
                return DomesticFormDetailViewHolder.didNotPlayLabel();
            case 17:
                return SuggestionViewHolder.trainingUpdateLabel();
            case 18:
                // Cases 18 to 21 read from SkillBottomSheetDialog and cases 23 to 27 from
                // TeamFilterBottomSheetDialog.
                return SkillBottomSheetDialog.positionTitleLabel();
            case 19:
                return SkillBottomSheetDialog.applyLabel();
            case 20:
                return SkillBottomSheetDialog.selectAllLabel();
            case 21:
                return SkillBottomSheetDialog.clearLabel();
            case 22:
                return FragmentTeamFilterSortPopupHelper.noOp();
            case 23:
                return TeamFilterBottomSheetDialog.getQualifiedLabel();
            case 24:
                return TeamFilterBottomSheetDialog.getTitleLabel();
            case 25:
                return TeamFilterBottomSheetDialog.getDoneLabel();
            case 26:
                return TeamFilterBottomSheetDialog.getSelectAllLabel();
            case 27:
                return TeamFilterBottomSheetDialog.getClearLabel();
            case 28:
                return TeamFilterDropDownLabelHelper.straightToR16Label();
            default:
                // Reached for 29 and for any number outside 0 to 28, so a mistyped kind runs this
                // call instead of failing.
                return TeamFilterDropDownLabelHelper.inPlayOffsLabel();
        }
    }
}
