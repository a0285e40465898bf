/*
 * Entry point installed in Hilt's FragmentComponent. Hilt_PointSummaryFragment casts its component
 * to this type and calls it to fill the fragment's injected members.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PointSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PointSummaryFragment_GeneratedInjector {
  void injectPointSummaryFragment(PointSummaryFragment pointSummaryFragment);
}
