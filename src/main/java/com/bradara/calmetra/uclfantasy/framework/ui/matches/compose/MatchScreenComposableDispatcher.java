/*
 * Funnels thirty two-argument calls through one Function2, and each call receives the single int
 * captured at construction as its leading argument. Cases 20 to 25 treat both arguments as view
 * bindings of the same fragment type and pass them to that fragment's update method. Every other
 * case treats them as a Composer and a boxed int and calls a recompose function in a Compose
 * screen file. Which shape applies depends only on index, so a caller must pair the index with
 * matching argument types or a cast fails.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPlaying11Binding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.EventKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MOTMKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchEventsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.PenaltyShootoutKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.FilterViewFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.compose.SplashScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialPageMessageDialogKt;
import com.bradara.calmetra.uclfantasy.framework.view.compose.HistoricalCardComponentKt;

import kotlin.jvm.functions.Function2;

// Two-argument lambda carrying one int; index selects the target.
public final class MatchScreenComposableDispatcher implements Function2 {
    /**
     * Passed unchanged as the first argument of every target; its meaning is defined by the
     * target, not here.
     */
    public final int argument;
    /**
     * Chooses the target; 0 to 28 map to single cases and all other values, negatives included,
     * fall to the default branch.
     */
    public final int index;

    /**
     * The int order is argument first, index second, the reverse of the field order; constructing
     * with the two swapped compiles and dispatches on the wrong value. For example, new
     * MatchScreenComposableDispatcher(7, 2) carries argument 7 and runs case 2.
     */
    public MatchScreenComposableDispatcher(int i, int i2) {
        this.index = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts its own arguments, so the casts happen only after dispatch and a
        // wrong-type argument fails inside the chosen case with ClassCastException.
        switch (index) {
            case 0:
                // Composer-based cases read the second argument as a boxed Integer and unbox it; a
                // null there throws NullPointerException before the target is called.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Cases 0 and 1 both go to MatchPagerPlaceHolderKt, differing only in which of its
                // functions runs.
                return MatchPagerPlaceHolderKt.recomposeMatchPagerPlaceHolder(argument, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return MatchPagerPlaceHolderKt.recomposePreviewMatchPagerPlaceHolder(argument, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Cases 2 to 4 cover the match screen, one of its sections and the matches
                // preview, all under the matches compose package.
                return MatchScreenKt.recomposeMatchScreen(argument, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return MatchScreenKt.recomposeMatchScreenSection(argument, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return MatchesKt.recomposePreviewMatches(argument, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // Cases 5 to 12 all target files in the matches detail compose package, one or
                // more functions per file.
                return EventKt.recomposeEvent(argument, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return MOTMKt.recomposePreviewMotm(argument, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return MatchDetailScreenKt.recomposePreviewMatchDetailScreen(argument, composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return MatchDetailScreenKt.recomposePreviewMatchInfo(argument, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return MatchDetailScreenKt.recomposeMatchScore(argument, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return MatchDetailScreenKt.recomposeTeamInfo(argument, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return MatchEventsKt.recomposePreviewMatchEvents(argument, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return PenaltyShootoutKt.recomposePreviewPenalty(argument, composer13, intValue13);
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                // Cases 13 to 17 all call into PointSummaryScreenKt; keeping them contiguous
                // matters only for readability, since dispatch is by exact value.
                return PointSummaryScreenKt.recomposePreviewPointsOverviewBox(argument, composer14, intValue14);
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                return PointSummaryScreenKt.recomposePreviewPointSummaryContent(argument, composer15, intValue15);
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                return PointSummaryScreenKt.recomposePointSummaryRowItemHeader(argument, composer16, intValue16);
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                return PointSummaryScreenKt.recomposePlaceholderLoadingScreen(argument, composer17, intValue17);
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                return PointSummaryScreenKt.recomposePreviewPointSummaryRowItem(argument, composer18, intValue18);
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                // Cases 18 and 19 reach the splash package, one from its fragment file and one
                // from its compose screen.
                return FilterViewFragmentKt.recomposeMyAppPreview(argument, composer19, intValue19);
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                return SplashScreenKt.recomposePreviewSplashScreen(argument, composer20, intValue20);
            case 20:
                // From here to case 25 the shape changes: both arguments are bindings of one
                // fragment's layout. The fragment's update method gets the captured int followed
                // by both bindings in the order received.
                UclfantasyFragmentCaptainSelectionBinding uclfantasyFragmentCaptainSelectionBinding = (UclfantasyFragmentCaptainSelectionBinding) obj;
                // Only the second argument gets an inline cast, while the first is cast into a
                // local. Both must be UclfantasyFragmentCaptainSelectionBinding instances, or
                // null, since casting null succeeds.
                return CaptainSelectionFragment.updateCaptainSelectionBinding(argument, uclfantasyFragmentCaptainSelectionBinding, (UclfantasyFragmentCaptainSelectionBinding) obj2);
            case 21:
                UclfantasyFragmentPlaying11Binding uclfantasyFragmentPlaying11Binding = (UclfantasyFragmentPlaying11Binding) obj;
                // Same pattern with UclfantasyFragmentPlaying11Binding; passing a binding of
                // another fragment type throws ClassCastException here even though the target is
                // never reached.
                return Playing11Fragment.updatePlaying11Binding(argument, uclfantasyFragmentPlaying11Binding, (UclfantasyFragmentPlaying11Binding) obj2);
            case 22:
                UclfantasyFragmentLateOnBoardingBinding uclfantasyFragmentLateOnBoardingBinding = (UclfantasyFragmentLateOnBoardingBinding) obj;
                // Cases 22 to 25 repeat the pattern for the late onboarding, save team, save team
                // name and squad selection fragments, each typed by its own binding class.
                return LateOnBoardingFragment.updateLateOnBoardingBinding(argument, uclfantasyFragmentLateOnBoardingBinding, (UclfantasyFragmentLateOnBoardingBinding) obj2);
            case 23:
                UclfantasyFragmentSaveTeamBinding uclfantasyFragmentSaveTeamBinding = (UclfantasyFragmentSaveTeamBinding) obj;
                return SaveTeamFragment.updateSaveTeamBinding(argument, uclfantasyFragmentSaveTeamBinding, (UclfantasyFragmentSaveTeamBinding) obj2);
            case 24:
                UclfantasyFragmentSaveTeamNameBinding uclfantasyFragmentSaveTeamNameBinding = (UclfantasyFragmentSaveTeamNameBinding) obj;
                return SaveTeamNameFragment.updateSaveTeamNameBinding(argument, uclfantasyFragmentSaveTeamNameBinding, (UclfantasyFragmentSaveTeamNameBinding) obj2);
            case 25:
                UclfantasyFragmentSquadSelectionBinding uclfantasyFragmentSquadSelectionBinding = (UclfantasyFragmentSquadSelectionBinding) obj;
                return SquadSelectionFragment.updateSquadSelectionBinding(argument, uclfantasyFragmentSquadSelectionBinding, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 26:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                // Cases 26 to 28 return to the Composer shape for the transfer history screen and
                // the tutorial message dialog.
                return TransferHistoryScreenKt.recomposePreviewMDTransfer(argument, composer21, intValue21);
            case 27:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                return TransferHistoryScreenKt.recomposePreviewTransferHistory(argument, composer22, intValue22);
            case 28:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                return TutorialPageMessageDialogKt.recomposePreviewUpdateScope(argument, composer23, intValue23);
            default:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                // Default covers 29 and every out-of-range index, so an unexpected index renders
                // this preview content rather than failing.
                return HistoricalCardComponentKt.recomposePreviewContent(argument, composer24, intValue24);
        }
    }
}
