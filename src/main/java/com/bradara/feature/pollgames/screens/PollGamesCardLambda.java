/*
 * Keeps the nine constructor arguments in final fields. When Compose calls invoke with a Composer,
 * it forwards seven of them, that Composer and adjusted change flags to GamesCardComponent, in the
 * order the constructor received them. Every caseIndex value leads to the same call.
 */
package com.bradara.feature.pollgames.screens;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.pollgames.api.model.Poll;
import com.bradara.feature.pollgames.ui.models.PollCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback that draws the poll games card again with the captured arguments.
public final class PollGamesCardLambda implements Function2 {
  public final Poll.Type pollType; 
  public final String pollId; 
  public final PollCardModel cardModel; 
  public final boolean isSelected; 
  public final String subtitle; 
  /**
   * The Bundle goes to the component as the same reference; this class never reads or changes it.
   */
  public final Bundle extras; 
  public final String label; 
  /**
   * Change mask from the first composition. invoke sets its lowest bit and then runs it through
   * updateChangedFlags, so a captured value of 4 is handed on as updateChangedFlags(5).
   */
  public final int changedBits; 
  public final int caseIndex; 
  public PollGamesCardLambda(Poll.Type pollType, String id, PollCardModel model, boolean isSelected, String subtitle, Bundle extras, String pollOverviewTitle, int changed, int caseIndex) { 
    this.caseIndex = caseIndex;
    this.pollType = pollType;
    this.pollId = id;
    this.cardModel = model;
    this.isSelected = isSelected;
    this.subtitle = subtitle;
    this.extras = extras;
    this.label = pollOverviewTitle;
    this.changedBits = changed;
  }
  @Override
  public final Object invoke(Object p0, Object p1) { 
    switch (caseIndex) { 
      case 0: {
        Composer composer = (Composer) p0;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PollGamesCardComponentKt.GamesCardComponent(pollType, pollId, cardModel, isSelected, subtitle, extras, label, composer, updatedChanged);
        return Unit.INSTANCE;
      }
 
      default: {
        Composer composer = (Composer) p0;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PollGamesCardComponentKt.GamesCardComponent(pollType, pollId, cardModel, isSelected, subtitle, extras, label, composer, updatedChanged);
        return Unit.INSTANCE;
      }
 
    } 
  } 
}
