/*
 * Holds the TV clip scope's inputs (parent component, tag, label and clip key) plus a default
 * value that is created on first request and then cached.
 */
package com.torsano.ui.di;

import com.torsano.cliprefactoring.domain.model.clip.ClipKey;
import com.torsano.ui.DefaultProvider;
import com.torsano.ui.di.compose.tv.ClipTvDiComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TvSubcomponentImpl implements ClipTvDiComponent {
  public final DaggerStorytellerComponent component;

  public final String label;

  public final ClipKey clipKey;

  public final String tag;

  public final Provider defaultProvider;

  /**
   * Arguments come as tag then label, while the fields are declared label first, so positional
   * callers must follow this signature.
   */
  public TvSubcomponentImpl(

      DaggerStorytellerComponent component,
      String tag,
      String label,
      ClipKey clipKey) {

    this.component = component;
    this.label = label;
    this.clipKey = clipKey;
    this.tag = tag;
    this.defaultProvider = DoubleCheck.provider(Providers.asDaggerProvider(DefaultProvider.INSTANCE));
  }

}
