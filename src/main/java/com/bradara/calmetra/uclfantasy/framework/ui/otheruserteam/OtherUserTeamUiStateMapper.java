/*
 * Adapts MVIOtherUserTeamViewModel.resetOtherUserState as a Function1; arguments that are not
 * OtherUserTeamUiState fail the cast.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import kotlin.jvm.functions.Function1;

public final class OtherUserTeamUiStateMapper implements Function1 {
   @Override
   public final Object invoke(Object state) {
      return MVIOtherUserTeamViewModel.resetOtherUserState((OtherUserTeamUiState) state);
   }
}
