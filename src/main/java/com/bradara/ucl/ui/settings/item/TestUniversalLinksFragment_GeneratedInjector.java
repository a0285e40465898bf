/*
 * A Hilt entry point installed in FragmentComponent and tied to TestUniversalLinksFragment.
 * Hilt_TestUniversalLinksFragment.inject casts the generated component to this interface and calls
 * its single injectFragment method on the fragment.
 */
package com.bradara.ucl.ui.settings.item;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestUniversalLinksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TestUniversalLinksFragment_GeneratedInjector {
  void injectFragment(TestUniversalLinksFragment testUniversalLinksFragment);
}
