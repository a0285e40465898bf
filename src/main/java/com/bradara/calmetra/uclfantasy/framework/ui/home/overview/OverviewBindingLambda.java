/*
 * Sends a two-argument callback to one of several static handlers, chosen by the integer fixed at
 * construction. Ids 0 through 5 cast the held fragment to OverviewFragment and cast both arguments
 * to the overview layout binding. Any other id treats the fragment as a DialogFragmentWrapper and
 * the arguments as a Composer and a boxed Integer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding;

import kotlin.jvm.functions.Function2;

public final class OverviewBindingLambda implements Function2 {
  /**
   * Set once at construction and read on every invoke to pick the branch, so the creator must pair
   * it with a fragment of the matching runtime type.
   */
  public final int classId;
  public final Fragment fragment;

  public OverviewBindingLambda(Fragment fragment, int i) {
    this.classId = i;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // A mismatch between classId and the runtime types of the fragment or arguments shows up here
    // as a ClassCastException, not at construction; for example id 3 with a DialogFragmentWrapper
    // fails on the cast.
    switch (this.classId) {
      case 0:
        return OverviewFragment.runObserverCards((OverviewFragment) this.fragment, (UclfantasyFragmentHomeOverviewBinding) first, (UclfantasyFragmentHomeOverviewBinding) second);
      case 1:
        return OverviewFragment.runBindKebabMenu((OverviewFragment) this.fragment, (UclfantasyFragmentHomeOverviewBinding) first, (UclfantasyFragmentHomeOverviewBinding) second);
      case 2:
        return OverviewFragment.runSetUpToolbar((OverviewFragment) this.fragment, (UclfantasyFragmentHomeOverviewBinding) first, (UclfantasyFragmentHomeOverviewBinding) second);
      case 3:
        return OverviewFragment.runHandleSwipeToRefresh((OverviewFragment) this.fragment, (UclfantasyFragmentHomeOverviewBinding) first, (UclfantasyFragmentHomeOverviewBinding) second);
      case 4:
        return OverviewFragment.runBindLoader((OverviewFragment) this.fragment, (UclfantasyFragmentHomeOverviewBinding) first, (UclfantasyFragmentHomeOverviewBinding) second);
      case 5:
        return OverviewFragment.runDestroyViewCleanup((OverviewFragment) this.fragment, (UclfantasyFragmentHomeOverviewBinding) first, (UclfantasyFragmentHomeOverviewBinding) second);
      default:
        // Any id outside 0 to 5, negative values included, lands in this branch.
        return DialogFragmentWrapper.renderContent((DialogFragmentWrapper) this.fragment, (Composer) first, (Integer) second);
    }
  }
}
