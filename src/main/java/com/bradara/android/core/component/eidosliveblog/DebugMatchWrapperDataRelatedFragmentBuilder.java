/*
 * Builds a DebugMatchWrapperDataRelatedFragment and sets this builder's Bundle as its arguments;
 * nothing is ever put into the Bundle.
 */
package com.bradara.android.core.component.eidosliveblog;

import android.os.Bundle;

/**
 * The FragmentArgs builder of DebugMatchWrapperDataRelatedFragment, which takes no arguments.
 */
public final class DebugMatchWrapperDataRelatedFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DebugMatchWrapperDataRelatedFragment build() {
    DebugMatchWrapperDataRelatedFragment fragment = new DebugMatchWrapperDataRelatedFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
