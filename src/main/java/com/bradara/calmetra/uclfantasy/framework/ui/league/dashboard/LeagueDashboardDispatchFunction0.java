/*
 * Adapts a zero-argument Kotlin function to one of nineteen static lambda bodies from the league
 * dashboard view model and screen code. The integer given at construction picks the body. Any
 * caller that expects a Function0 can take an instance, and invoke returns whatever the chosen
 * static method returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import kotlin.jvm.functions.Function0;

// Runs the lambda selected by id.
public final class LeagueDashboardDispatchFunction0 implements Function0 {
  public LeagueDashboardDispatchFunction0(int id) {
    this.id = id;
  }

  /**
   * Set once in the constructor and never changed, so each instance runs the same branch on every
   * call. Ids 0 to 17 have their own cases.
   */
  public final int id;

  @Override
  public final Object invoke() {
    // Ids 0 to 12 reach lambdas of the league detail fetch, 13 reaches the dashboard note update,
    // 14 and 15 the screen's no-op actions, and 16 and 17 view model effects.
    switch (id) {
      case 0: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.mostOwnedPlayersTitle$lambda$2();
      case 1: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.inYourTeamLabel$lambda$16();
      case 2: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.inTeamsCountLabel$lambda$20();
      case 3: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.mostOwnedCaptainTitle$lambda$21();
      case 4: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.yourCaptainTitle$lambda$9();
      case 5: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.captainInTeamsLabel$lambda$11();
      case 6: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.mostPopularTeamTitle$lambda$13();
      case 7: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.totalPlayersByTeamLabel$lambda$17();
      case 8: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.overallStatsTitle$lambda$23();
      case 9: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.highestMdScoreCountLabel$lambda$29();
      case 10: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.highestMdScoreTitle$lambda$27();
      case 11: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.matchDayStatsTitle$lambda$25();
      case 12: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.matchDayPlaceholder$lambda$24();
      case 13: return LeagueDashboardViewModel$updateDashboardNote$1.dashboardNoteText$lambda$6();
      case 14: return LeagueDashboardKt.noOpPreviewAction$lambda$38();
      case 15: return LeagueDashboardKt.noOpAction$lambda$19();
      case 16: return LeagueDashboardViewModel.otherTeamsLockedMessage$lambda$4();
      case 17: return LeagueDashboardViewModel.sponsorPageEffect$lambda$7();
      // Any id outside 0 to 17, including negative values, lands here and runs the members-label
      // lambda. No id is rejected.
      default: return LeagueDashboardViewModelKt.membersLabel$lambda$2();
    }
  }
}
