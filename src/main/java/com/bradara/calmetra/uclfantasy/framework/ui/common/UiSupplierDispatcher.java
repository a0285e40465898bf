/*
 * Returns a value on demand from one of thirty supplier methods spread across the UI classes,
 * chosen by the case index given at construction. The index is the only state held. invoke passes
 * the supplier's result through as an Object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragmentApi26Impl;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModelKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.CreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.EOTCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.FixtureAnnouncedCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveCreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MDTopPerformerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.ManageTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MyTopPerformerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SquadAnnouncedCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SubstitutionCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardButtonKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.OtherUserTeamCompareAdapter;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupMatchViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment;

import kotlin.jvm.functions.Function0;

public final class UiSupplierDispatcher implements Function0 {
  /**
   * Values 0 to 28 map one-to-one onto the cases below. Any other value, including a negative one,
   * falls to HomeFragment.supplierDefaultCase.
   */
  public final int id;

  public UiSupplierDispatcher(int caseIndex) {
    id = caseIndex;
  }

  @Override()
  public final java.lang.Object invoke() {
    // Example: id 4 returns NoInternetPopupKt.supplierCase4(), while id 29 and id -1 both reach
    // the default branch. An index is tied to its case here, so inserting a case means renumbering
    // every caller that passes a later index.
    switch(id) {
      case 0:
        // Cases 0 to 3 all draw on ComposableFragmentKt.
        return ComposableFragmentKt.supplierCase0();
      case 1:
        return ComposableFragmentKt.supplierCase1();
      case 2:
        return ComposableFragmentKt.supplierCase2();
      case 3:
        return ComposableFragmentKt.supplierCase3();
      case 4:
        return NoInternetPopupKt.supplierCase4();
      case 5:
        // Cases 5 and 6 split between ArticlesFragment and ArticlesFragmentApi26Impl.
        return ArticlesFragment.supplierCase5();
      case 6:
        return ArticlesFragmentApi26Impl.supplierCase6();
      case 7:
        return MVIFeatureCardViewModelKt.supplierCase7();
      case 8:
        // Cases 8 to 20 come from the feature card classes, one supplier per card type up to case
        // 17.
        return CreateTeamCardKt.supplierCase8();
      case 9:
        return EOTCardKt.supplierCase9();
      case 10:
        return FixtureAnnouncedCardKt.supplierCase10();
      case 11:
        return LiveCreateTeamCardKt.supplierCase11();
      case 12:
        return LiveTeamCardKt.supplierCase12();
      case 13:
        return MDTopPerformerCardKt.supplierCase13();
      case 14:
        return ManageTeamCardKt.supplierCase14();
      case 15:
        return MyTopPerformerCardKt.supplierCase15();
      case 16:
        return SquadAnnouncedCardKt.supplierCase16();
      case 17:
        return SubstitutionCardKt.supplierCase17();
      case 18:
        // Cases 18 to 20 come from the shared card pieces in the common feature card package.
        return BaseFeatureCardKt.supplierCase18();
      case 19:
        return CardButtonKt.supplierCase19();
      case 20:
        return CardContentKt.supplierCase20();
      case 21:
        return OtherUserTeamCompareAdapter.NoteViewHolder.supplierCase21();
      case 22:
        return FixturesBottomSheetFragment.supplierCase22();
      case 23:
        return FixturesBottomSheetFragment.supplierCase23();
      case 24:
        return ((FixturesBottomSheetFragment.Companion) null).supplierCase24();
      case 25:
        return PopupMatchViewHolder.supplierCase25();
      case 26:
        // HomeFragment serves cases 26 to 28 and also the default branch. An unmatched index
        // therefore yields its default supplier rather than an exception from this switch.
        return HomeFragment.supplierCase26();
      case 27:
        return HomeFragment.supplierCase27();
      case 28:
        return HomeFragment.supplierCase28();
      default:
        return HomeFragment.supplierDefaultCase();
    }
  }
}
