/*
 * A Function2 with no captured state beyond an id, used to call one of eight parameterless content
 * composables with the Composer and change flags supplied at invoke time. Each branch casts the
 * first argument to Composer and unboxes the second to int before the call. The callee's result
 * replaces input and becomes the returned value.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SingletonComposableLambda implements Function2 {
   // selects which singleton composable this shared lambda class forwards to
   public final int lambdaId;

   public SingletonComposableLambda(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke(Object input, Object flags) {
      Composer composer;
      int changed;
      // Ids 0 through 6 each name one composable: bottom sheets, leaderboard primary, leaderboard
      // secondary, league settings, league share, playground primary and playground secondary. Any
      // id outside that range, including 7 or a negative number, reaches the tutorial content.
      switch (this.lambdaId) {
         case 0:
            composer = (Composer)input;
            // Unboxing throws NullPointerException if flags is null, and the cast throws
            // ClassCastException if flags is not an Integer.
            changed = (Integer)flags;
            input = ComposableSingletons$BottomSheetsKt.bottomSheetsContent(composer, changed);
            break;
         case 1:
            composer = (Composer)input;
            changed = (Integer)flags;
            input = ComposableSingletons$LeaderboardKt.leaderboardPrimaryContent(composer, changed);
            break;
         case 2:
            composer = (Composer)input;
            changed = (Integer)flags;
            input = ComposableSingletons$LeaderboardKt.leaderboardSecondaryContent(composer, changed);
            break;
         case 3:
            composer = (Composer)input;
            changed = (Integer)flags;
            input = ComposableSingletons$LeagueSettingsKt.leagueSettingsContent(composer, changed);
            break;
         case 4:
            composer = (Composer)input;
            changed = (Integer)flags;
            input = ComposableSingletons$LeagueShareKt.leagueShareContent(composer, changed);
            break;
         case 5:
            composer = (Composer)input;
            changed = (Integer)flags;
            input = ComposableSingletons$PlaygroundKt.playgroundPrimaryContent(composer, changed);
            break;
         case 6:
            composer = (Composer)input;
            changed = (Integer)flags;
            input = ComposableSingletons$PlaygroundKt.playgroundSecondaryContent(composer, changed);
            break;
         default:
            composer = (Composer)input;
            changed = (Integer)flags;
            input = ComposableSingletons$TutorialKt.tutorialContent(composer, changed);
            break;
      }

      return input;
   }
}
