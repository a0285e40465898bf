/*
 * Hilt entry point installed in the fragment component; its single method is how that component
 * injects a StatisticsMatchGroupDetailFragment, the class named in the originating-element
 * annotation.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatisticsMatchGroupDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatisticsMatchGroupDetailFragment_GeneratedInjector {
  void injectStatisticsMatchGroupDetailFragment(
      StatisticsMatchGroupDetailFragment statisticsMatchGroupDetailFragment);
}
