/*
 * Provides two one-argument callbacks for the notification channel settings list. Variant 0 turns
 * a NotificationChannel into a value through describeChannel. Any other variant passes a
 * SimpleViewHolder to onHolderBound. The argument type must match the variant, because invoke
 * casts it without checking.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings;

import com.bradara.calmetra.core.library.model.NotificationChannel;
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter;

import kotlin.jvm.functions.Function1;

public final class ChannelSettingsItemMapper implements Function1 {
	// Selects which of the merged lambda bodies invoke runs.
	public final int variant;

	/**
	 * Holds no state besides variant, so instances with the same variant behave identically.
	 */
	public ChannelSettingsItemMapper(int variant) {
		this.variant = variant;
	}

	@Override
	public final Object invoke(Object object) {
		switch(this.variant) {
			case 0:
				return NotificationChannelSettingsDialogFragment$bindChannelAdapter$1$1$1.describeChannel((NotificationChannel)object);
			default:
				return NotificationChannelSettingsDialogFragment.onHolderBound((SimpleListAdapter.SimpleViewHolder)object);
		}
	}
}
