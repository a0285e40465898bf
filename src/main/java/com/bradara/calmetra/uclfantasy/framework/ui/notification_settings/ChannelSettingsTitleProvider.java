/*
 * Calls NotificationChannelSettingsDialogFragment.getPopupTitle on every invoke and keeps no state
 * of its own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings;

import kotlin.jvm.functions.Function0;

public final class ChannelSettingsTitleProvider implements Function0 {
	@Override
	public final Object invoke() {
		return NotificationChannelSettingsDialogFragment.getPopupTitle();
	}
}
