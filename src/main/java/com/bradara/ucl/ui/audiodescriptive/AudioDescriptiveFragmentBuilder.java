package com.bradara.ucl.ui.audiodescriptive;

import android.os.Bundle;

/**
 * AudioDescriptiveFragment takes no arguments: the builder sets an empty Bundle.
 */
public final class AudioDescriptiveFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AudioDescriptiveFragment build() {
    AudioDescriptiveFragment fragment = new AudioDescriptiveFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
