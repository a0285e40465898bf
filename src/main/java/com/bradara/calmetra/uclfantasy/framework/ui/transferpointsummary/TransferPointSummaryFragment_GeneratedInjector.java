/*
 * Entry point installed in the fragment component that injects a TransferPointSummaryFragment.
 * Hilt_TransferPointSummaryFragment.inject casts its component to this interface and calls the
 * single method with itself.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransferPointSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TransferPointSummaryFragment_GeneratedInjector {
  void injectTransferPointSummaryFragment(TransferPointSummaryFragment transferPointSummaryFragment);
}
