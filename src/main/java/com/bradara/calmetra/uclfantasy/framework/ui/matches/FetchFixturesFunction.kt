/*
 * Wraps one of two MatchesViewModelFetchFixtures handlers as a one-argument function, passing the
 * stored view model, both refs and matchGdIds along with the argument cast to MatchesUiState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchGdIds
import kotlin.jvm.internal.Ref

class FetchFixturesFunction(val viewModel: MatchesViewModel, val firstRef: Ref.ObjectRef<*>, val secondRef: Ref.ObjectRef<*>, val matchGdIds: MatchGdIds, val caseIndex: Int) : (Any?) -> Any? {
  /**
   * caseIndex 0 selects the _1 handler and every other value, negatives included, selects the _2
   * handler; an argument that is not a MatchesUiState throws ClassCastException.
   */
  override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
      0 -> MatchesViewModelFetchFixtures1_1.`invoke`(viewModel, firstRef, secondRef, matchGdIds, p1 as MatchesUiState)
      else -> MatchesViewModelFetchFixtures1_2.`invoke`(viewModel, firstRef, secondRef, matchGdIds, p1 as MatchesUiState)
  }
}
