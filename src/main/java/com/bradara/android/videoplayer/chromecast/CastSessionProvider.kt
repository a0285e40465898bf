/*
 * Top-level helpers that step from the shared Cast context to the current session and then its
 * remote media client. Each helper returns null or false instead of failing when Play services or
 * the Cast context are unavailable.
 */
package com.bradara.android.videoplayer.chromecast

import android.content.Context

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun findCastContext(context: Context): CastContext? {
  if (GoogleApiAvailability.getInstance()
          .isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
    return null
  }

  // Any exception thrown by getSharedInstance becomes null here.
  return runCatching { CastContext.getSharedInstance(context) }.getOrNull()
}

fun getCurrentCastSession(context: Context): CastSession? {
  return findCastContext(context)?.sessionManager?.currentCastSession
}

fun getRemoteMediaClient(context: Context): RemoteMediaClient? {
  // A session that exists but is not connected yields no client.
  return getCurrentCastSession(context)?.takeIf { it.isConnected }?.remoteMediaClient
}

fun isCastConnecting(context: Context): Boolean {
  // True while connecting as well as once connected; having no session gives false.
  return getCurrentCastSession(context)?.run { isConnected || isConnecting } ?: false
}
