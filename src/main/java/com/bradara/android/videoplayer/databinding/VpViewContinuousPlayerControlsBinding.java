/*
 * Implements androidx ViewBinding through getRoot(), the single method that interface requires; it
 * keeps no view fields.
 */
package com.bradara.android.videoplayer.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class VpViewContinuousPlayerControlsBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
