/*
 * Defines one kind of link destination. AppLinker sorts the implementations by order, asks each in
 * turn whether it can handle a content map, and calls open on the first that accepts. URL is the
 * content key that openUrl uses for a plain address.
 */
package com.bradara.ucl.applinker

import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.helper.SiblingAppHelper

/**
 * AppLinker tries implementations in ascending order and opens only the first whose canHandle
 * returns true.
 */
interface AppLink {

    /**
     * This must only decide and not navigate, because AppLinker calls it on implementations it may
     * never open.
     */
    fun canHandle(
        siblingAppHelper: SiblingAppHelper,
        content: Map<String, String>
    ): Boolean

    /**
     * loginClickAction reopens the same link without a registered cookie. onFeatureDisabled
     * belongs to the caller and is passed through unchanged.
     */
    fun open(
        activityContext: Context,
        content: Map<String, String>,
        source: TrackingParams?,
        hasRegisteredCookie: Boolean,
        callerTrackingName: String?,
        callerChannel: String?,
        loginClickAction: () -> Unit,
        navigator: Navigator,
        settingsHelper: SettingsHelperV2,
        siblingAppHelper: SiblingAppHelper,
        onFeatureDisabled: () -> Unit
    ): Boolean

    val contentType: CoreContent.Type?

    val order: Int

    val type: String

    companion object {
        const val URL = "url"
    }
}
