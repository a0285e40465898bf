package com.bradara.android.videoplayer.di

import net.norrorel.cm_sdk_android_v3.CMPManager

/**
 * Gives the video player the consent manager, whose vendor consent decides the ad request.
 */
interface IConsentManagerStateProvider {
    val cmpManager: CMPManager
}
