/*
 * Adapts the player-row binding callback of three card view holders to Function3; each call passes
 * an Integer, the row's view binding and the player to show. The id selects the holder class.
 * Deadline and live team rows take a PlayerDetail, each with its own binding type, while the
 * player-of-the-match row takes a POTMPlayer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail;
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPlayerOfTheMatchLayoutBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvTeamCardPlayerBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder;

import kotlin.jvm.functions.Function3;

public final class CardViewHolderTripleFunction implements Function3 {
  public final int classId;
  public final BaseCardsViewHolder holder;

  public CardViewHolderTripleFunction(BaseCardsViewHolder baseCardsViewHolder, int i) {
    this.classId = i;
    this.holder = baseCardsViewHolder;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
    // Every branch casts the first argument to Integer and the holder to that branch's subclass.
    // Passing a live team binding with id 0 fails on the cast even though both branches accept a
    // PlayerDetail, because the binding classes differ.
    switch (this.classId) {
      case 0:
        return DeadlineCardViewHolder.bindPlayer((DeadlineCardViewHolder) this.holder, (Integer) first, (UclfantasyItemOvTeamCardPlayerBinding) second, (PlayerDetail) third);
      case 1:
        return LiveTeamViewHolder.bindPlayer((LiveTeamViewHolder) this.holder, (Integer) first, (UclfantasyItemPlayerInActionLayoutBinding) second, (PlayerDetail) third);
      default:
        return POTMCardViewHolder.bindPlayer((POTMCardViewHolder) this.holder, (Integer) first, (UclfantasyItemOvPlayerOfTheMatchLayoutBinding) second, (POTMPlayer) third);
    }
  }
}
