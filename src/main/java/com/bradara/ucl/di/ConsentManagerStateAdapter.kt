/*
 * Wraps a CMPManager so the video player's consent-state interface can reach it.
 */
package com.bradara.ucl.di

import com.bradara.android.videoplayer.di.IConsentManagerStateProvider

import net.norrorel.cm_sdk_android_v3.CMPManager

class ConsentManagerStateAdapter(override val cmpManager: CMPManager) : IConsentManagerStateProvider
