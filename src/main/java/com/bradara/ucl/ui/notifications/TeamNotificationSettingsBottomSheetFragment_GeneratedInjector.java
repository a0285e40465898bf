/*
 * Entry point installed in FragmentComponent. Hilt_TeamNotificationSettingsBottomSheetFragment
 * casts the object from its generatedComponent() to this interface and calls injectFragment with
 * itself, at most once per instance.
 */
package com.bradara.ucl.ui.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamNotificationSettingsBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamNotificationSettingsBottomSheetFragment_GeneratedInjector {
  void injectFragment(TeamNotificationSettingsBottomSheetFragment teamNotificationSettingsBottomSheetFragment);
}
