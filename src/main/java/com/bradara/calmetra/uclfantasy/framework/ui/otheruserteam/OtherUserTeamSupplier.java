/*
 * Acts as a no-argument Kotlin function whose invoke returns the result of one of many static
 * calls on CompareTeamHelper, MVIOtherUserTeamViewModel, OtherUserTeamFragment and their nested
 * classes. The constructor fixes an index and invoke switches on it: indices 0 to 28 map to the
 * listed calls, and every other value falls to the default branch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several lambda bodies, selected by index.
public final class OtherUserTeamSupplier implements Function0 {
   /**
    * Fixed at construction and read on every invoke, so one instance always runs the same branch.
    */
   public final int index;

   public OtherUserTeamSupplier(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Each invoke calls the static method again instead of caching its result, so the value
      // reflects what the method returns at that moment.
      switch(this.index) {
      // Indices 0 to 5 go to CompareTeamHelper$getChipsStats$2, 6 to 9 to
      // CompareTeamHelper$getGeneralStats$2, 10 to 17 to CompareTeamHelper$getMatchDayStats$2, 18
      // and 19 to MVIOtherUserTeamViewModel$handleEvent$2, 20 and 21 to
      // OtherUserTeamFragment$bindUiState$1$1$1, 22 to 24 to CompareTeamHelper and 25 to 28 to
      // MVIOtherUserTeamViewModel.
      case 0:
         return CompareTeamHelper$getChipsStats$2.getNotPlayedLabel();
      case 1:
         return CompareTeamHelper$getChipsStats$2.getPlayedLabel();
      case 2:
         return CompareTeamHelper$getChipsStats$2.getActiveLabel();
      case 3:
         return CompareTeamHelper$getChipsStats$2.getChipsLabel();
      case 4:
         return CompareTeamHelper$getChipsStats$2.getWildcardLabel();
      case 5:
         return CompareTeamHelper$getChipsStats$2.getLimitlessLabel();
      case 6:
         return CompareTeamHelper$getGeneralStats$2.getGeneralLabel();
      case 7:
         return CompareTeamHelper$getGeneralStats$2.getOverallRankLabel();
      case 8:
         return CompareTeamHelper$getGeneralStats$2.getOverallPointsLabel();
      case 9:
         return CompareTeamHelper$getGeneralStats$2.getMatchdayRankLabel();
      case 10:
         return CompareTeamHelper$getMatchDayStats$2.getPointsHeaderLabel();
      case 11:
         return CompareTeamHelper$getMatchDayStats$2.getLivePointsLabel();
      case 12:
         return CompareTeamHelper$getMatchDayStats$2.getPointsLabel();
      case 13:
         return CompareTeamHelper$getMatchDayStats$2.getCalculationInProgressLabel();
      case 14:
         return CompareTeamHelper$getMatchDayStats$2.getTopPerformerLabel();
      case 15:
         return CompareTeamHelper$getMatchDayStats$2.getBestValueLabel();
      case 16:
         return CompareTeamHelper$getMatchDayStats$2.getTransfersLabel();
      case 17:
         return CompareTeamHelper$getMatchDayStats$2.getSubsLabel();
      case 18:
         return MVIOtherUserTeamViewModel$handleEvent$2.compareTooltipEffect();
      case 19:
         return MVIOtherUserTeamViewModel$handleEvent$2.myTeamLabel();
      case 20:
         return OtherUserTeamFragment$bindUiState$1$1$1.getEmptyStateLabel();
      case 21:
         return OtherUserTeamFragment$bindUiState$1$1$1.getLoadingLabel();
      case 22:
         return CompareTeamHelper.getUnlimitedLabel();
      case 23:
         return CompareTeamHelper.getRankLabel();
      case 24:
         return CompareTeamHelper.getMovementLabel();
      case 25:
         return MVIOtherUserTeamViewModel.getMyTeamLabel();
      case 26:
         return MVIOtherUserTeamViewModel.getNoPlayersInCommonLabel();
      case 27:
         return MVIOtherUserTeamViewModel.getOnePlayerInCommonLabel();
      case 28:
         return MVIOtherUserTeamViewModel.getPlayersInCommonPluralLabel();
      // Catches 29 and any other value, negatives included, so an index such as 29 or -1 returns
      // OtherUserTeamFragment.getTitleLabel() instead of throwing.
      default:
         return OtherUserTeamFragment.getTitleLabel();
      }
   }
}
