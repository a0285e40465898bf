package com.bradara.ucl.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_ProfileFragment.inject calls this at most once for each fragment instance.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
