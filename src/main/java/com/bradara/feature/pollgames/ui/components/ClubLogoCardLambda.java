/*
 * Stores a club logo, a name and a subtitle. When Compose invokes it with a Composer, it draws one
 * of two club logo row composables, each given a fixed flag value passed through
 * updateChangedFlags. Which row is drawn depends only on the constructor used, since each
 * constructor sets its own caseIndex.
 */
package com.bradara.feature.pollgames.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback for a club logo row; caseIndex picks the nominee info (0) or player ranking (1) variant.
public final class ClubLogoCardLambda implements Function2 { 
  public final ClubLogoData logo; 
  public final String name; 
  public final String subtitle; 
  public final int caseIndex; 
  public ClubLogoCardLambda(ClubLogoData logo, String name, String subtitle, int changed) { 
    this.caseIndex = 1;
    this.logo = logo;
    this.name = name;
    this.subtitle = subtitle;
  }
  /**
   * Name-first argument order selects caseIndex 0 and the NomineeInfoComponentKt row. The
   * logo-first constructor selects 1 and the player ranking row.
   */
  public ClubLogoCardLambda(String name, ClubLogoData logo, String subtitle, int changed) { 
    this.caseIndex = 0;
    this.name = name;
    this.logo = logo;
    this.subtitle = subtitle;
  }
  @Override
  public final Object invoke(Object p0, Object p1) { 
    switch (caseIndex) { 
      case 0: {
        Composer composer = (Composer)p0;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Both row functions take the flags and Composer first, then logo, name and subtitle.
        NomineeInfoComponentKt.ClubLogoRow(updatedChanged, composer, logo, name, subtitle);
        return Unit.INSTANCE;
      }
 
      default: {
        Composer composer = (Composer)p0;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerRankingCardComponentKt.clubLogoRow(updatedChanged, composer, logo, name, subtitle);
        return Unit.INSTANCE;
      }
 
    } 
  } 
}
