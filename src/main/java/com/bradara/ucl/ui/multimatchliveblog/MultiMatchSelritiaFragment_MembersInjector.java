/*
 * Member injector for MultiMatchSelritiaFragment whose injectMembers has an empty body, so calling
 * it leaves the instance unchanged.
 */
package com.bradara.ucl.ui.multimatchliveblog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiMatchSelritiaFragment_MembersInjector implements MembersInjector<MultiMatchSelritiaFragment> {
  @Override
  public void injectMembers(MultiMatchSelritiaFragment instance) {
    // No members to inject.
  }
}
