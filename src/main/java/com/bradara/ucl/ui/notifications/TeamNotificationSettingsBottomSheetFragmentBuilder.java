/*
 * Prepares the argument Bundle for TeamNotificationSettingsBottomSheetFragment. It sets a marker
 * flag for notificationSettingsArguments and stores the value through ParcelizeArgBundler under
 * its field name. There is no build method, so the public bundle is the builder's only output.
 */
package com.bradara.ucl.ui.notifications;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgBundler;
import com.bradara.feature.core.navigation.NotificationSettingsArguments;

public final class TeamNotificationSettingsBottomSheetFragmentBuilder {

    public final Bundle bundle = new Bundle();

    public TeamNotificationSettingsBottomSheetFragmentBuilder(NotificationSettingsArguments notificationSettingsArguments) {
        bundle.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.notificationSettingsArguments", true);
        new ParcelizeArgBundler().put("notificationSettingsArguments", notificationSettingsArguments, bundle);
    }
}
