/*
 * Wraps a Function1 and a screen state as a no-argument callback. Each invoke reads
 * currentPageIndex again, so onSelect gets the index the state holds when the callback fires, not
 * when it was built. caseIndex does not change the outcome.
 */
package com.bradara.feature.pollgames.screens;

import com.bradara.feature.pollgames.states.PollGamesHomeScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the state's current page index to the selection callback.
public final class PollSelectionAction implements Function0 { 
  public final Function1 onSelect; 
  public final PollGamesHomeScreenState state; 
  public final int caseIndex; 
  public PollSelectionAction(Function1 onPollSelect, PollGamesHomeScreenState state, int caseIndex) { 
    this.caseIndex = caseIndex;
    this.onSelect = onPollSelect;
    this.state = state;
  }
  @Override
  public final Object invoke() { 
    switch (caseIndex) { 
      case 0: {
        // The boxed Integer is passed as it is, so a null index reaches onSelect unchanged.
        Integer index = state.currentPageIndex;
        onSelect.invoke(index);
        return Unit.INSTANCE;
      }
 
      default: {
        Integer index = state.currentPageIndex;
        onSelect.invoke(index);
        return Unit.INSTANCE;
      }
 
    } 
  } 
}
