/*
 * Dagger members injector for StatisticsMatchGroupDetailFragment whose injectMembers body is
 * empty, so passing an instance to it sets nothing on that instance.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatisticsMatchGroupDetailFragment_MembersInjector implements MembersInjector<StatisticsMatchGroupDetailFragment> {
  @Override
  public void injectMembers(StatisticsMatchGroupDetailFragment instance) {
  }
}
