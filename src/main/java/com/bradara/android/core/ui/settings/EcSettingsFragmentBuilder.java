/*
 * Builds an EcSettingsFragment with an empty argument Bundle; injection copies no fields back and
 * only checks that arguments exist.
 */
package com.bradara.android.core.ui.settings;

import android.os.Bundle;

/**
 * The FragmentArgs builder of EcSettingsFragment, which takes no arguments.
 */
public final class EcSettingsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static void injectArguments(EcSettingsFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment made without build() has null arguments and fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public EcSettingsFragment build() {
    EcSettingsFragment fragment = new EcSettingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
