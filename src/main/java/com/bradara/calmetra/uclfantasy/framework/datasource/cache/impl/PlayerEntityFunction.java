/*
 * Packs two one-argument Kotlin functions over PlayerEntity into one class, chosen by an int fixed
 * at construction, and invoke sends each player to a static key method on
 * PlayersDataSourceImpl$getPaginatedPlayers$1.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl;

import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity;

import kotlin.jvm.functions.Function1;

// Selects a sort key from a player; the variant picks which selector is used.
public final class PlayerEntityFunction implements Function1 {
   public final int variant;

   public PlayerEntityFunction(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object o) {
      int selected = variant;
      // Any argument that is not a PlayerEntity fails here with a ClassCastException, before
      // either key method runs.
      PlayerEntity entity = (PlayerEntity) o;
      switch (selected) {
         // Only 0 selects roiSortKey, and every other value, negatives included, falls to
         // fallbackSortKey.
         case 0:
            return PlayersDataSourceImpl$getPaginatedPlayers$1.roiSortKey(entity);
         default:
            return PlayersDataSourceImpl$getPaginatedPlayers$1.fallbackSortKey(entity);
      }
   }
}
