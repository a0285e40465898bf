/*
 * Keeps the hosting Activity's picture-in-picture params in step with an enabled flag and the
 * playback state, and turns taps on the PiP play/pause button into listener calls. setEnabled and
 * updatePlayback store state and rebuild params, and both end in applyParams. The button sends an
 * ACTION_MEDIA_CONTROL broadcast, and the receiver registered in init maps it to onPlay or
 * onPause, so release is needed to unregister it.
 */
package com.alletec.doris.service

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import com.alletec.doris.entity.VideoType
import com.bradara.euro2016.R
import es.lorretec.media3.common.util.Log

/**
 * This class handles the picture in picture service for the player
 */
public class PictureInPictureService(context: Context) {

  /**
   * Null when the Context chain holds no Activity; in that case no params are set and no receiver
   * is registered.
   */
  private val activity: Activity? = findActivity(context)
  val listeners: ArrayList<EventListener> = ArrayList()
  private var enabled = false
  private var playing = false

  private val controlsBroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      if (intent?.action != ACTION_MEDIA_CONTROL) {
        return
      }

      // A missing extra reads as 0, which matches neither control and is ignored.
      when (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
        CONTROL_TYPE_PLAY -> {
          for (listener in listeners) {
            listener.onPlay()
          }
        }
        CONTROL_TYPE_PAUSE -> {
          for (listener in listeners) {
            listener.onPause()
          }
        }
      }
    }
  }

  /**
   * Runs after the fields above, since Kotlin initializes in declaration order; the first params
   * turn auto-enter off because enabled starts false.
   */
  init {
    updateParams()
    activity?.let {
      val filter = IntentFilter(ACTION_MEDIA_CONTROL)
      // From API 33 the receiver must declare its export state; NOT_EXPORTED limits it to this
      // app's broadcasts.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.registerReceiver(controlsBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
      } else {
        it.registerReceiver(controlsBroadcastReceiver, filter)
      }
    }
  }

  /**
   * True only when PiP is enabled here, the OS is API 26 or later, the device has the PiP feature,
   * and the PiP app op is allowed for this app's uid.
   */
  private fun isPipAllowed(context: Context): Boolean {
    if (!enabled || Build.VERSION.SDK_INT < SDK_INT_OREO) {
      return false
    }

    return context.packageManager.hasSystemFeature(
      PackageManager.FEATURE_PICTURE_IN_PICTURE,
    ) && Build.VERSION.SDK_INT >= SDK_INT_OREO &&
      context.getSystemService(Context.APP_OPS_SERVICE)
        .let { it as AppOpsManager }
        .let {
          it.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.applicationInfo.uid, context.packageName
          )
        } == AppOpsManager.MODE_ALLOWED
  }

  /**
   * Sets only the auto-enter flag, and only on API 31 or later; the button actions are set by
   * updatePlayback.
   */
  private fun updateParams() {
    if (Build.VERSION.SDK_INT < SDK_INT_OREO) return
    activity?.let {
      val builder = PictureInPictureParams.Builder()
      if (Build.VERSION.SDK_INT >= SDK_INT_S) builder.setAutoEnterEnabled(
        isPipAllowed(
          it,
        ) && playing
      )

      val params = builder.build()
      params?.let { applyParams(activity, params) }
    }
  }

  public fun updatePlayback(isPlaying: Boolean, playbackType: VideoType) {
    playing = isPlaying
    if (Build.VERSION.SDK_INT < SDK_INT_OREO) return

    // Null when PiP is not allowed; the Activity's params then stay as they were.
    val params = activity?.let { activity ->
      val isPipAllowed = isPipAllowed(context = activity)
      if (!isPipAllowed) {
        return@let null
      }

      // The button offers the opposite of the current state: while playing it is a pause button,
      // its broadcast carries 2, and the tap ends in onPause. The same number is the request code,
      // which keeps the play and pause PendingIntents apart, because intent matching ignores
      // extras.
      val requestCode = if (isPlaying) CONTROL_TYPE_PAUSE else CONTROL_TYPE_PLAY
      val icon = if (playbackType == VideoType.LIVE) {
        R.drawable.ic_pip_empty
      } else if (isPlaying) {
        R.drawable.ic_pip_pause
      } else {
        R.drawable.ic_pip_play
      }
      val description = if (isPlaying) {
        R.string.exo_controls_pause_description
      } else {
        R.string.exo_controls_play_description
      }

      PictureInPictureParams.Builder().apply {
        val intent = Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, requestCode)
        val pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)

        val remoteAction = RemoteAction(
          Icon.createWithResource(activity, icon),
          activity.getString(description),
          activity.getString(description),
          pendingIntent
        )

        // Live content shows an empty, disabled button, so it cannot be paused from the PiP
        // window.
        remoteAction.isEnabled = playbackType != VideoType.LIVE

        setActions(listOf(remoteAction))

        // Enable auto enter PIP mode while enabled and playing.
        if (Build.VERSION.SDK_INT >= SDK_INT_S) setAutoEnterEnabled(
          enabled && playing
        )
      }.build()
    }

    params?.let { output -> activity?.let { activity -> applyParams(activity, output) } }
  }

  /**
   * This methods enables or disables PIP.
   * @param value Whether PIP should be enabled or disabled.
   */
  public fun setEnabled(value: Boolean) {
    // Rebuilds params only when the value changes.
    if (enabled != value) {
      enabled = value
      updateParams()
    }
  }

  /**
   * Unregisters the controls receiver that init registered; called when the player is released.
   */
  public fun release() {
    activity?.unregisterReceiver(controlsBroadcastReceiver)
  }

  public interface EventListener {
    /**
     * Callback that is triggered when the play action is selected in PIP
     */
    public fun onPlay()

    /**
     * Callback that is triggered when the pause action is selected in PIP
     */
    public fun onPause()
  }

  public companion object {

    private val TAG: String = PictureInPictureService::class.java.name
    private const val ACTION_MEDIA_CONTROL = "media_control"
    private const val EXTRA_CONTROL_TYPE = "control_type"
    private const val CONTROL_TYPE_PLAY = 1
    private const val CONTROL_TYPE_PAUSE = 2
    private const val SDK_INT_S = 31
    private const val SDK_INT_OREO = 26

    /**
     * Activity is tested first because an Activity is itself a ContextWrapper; other wrappers are
     * unwrapped through baseContext.
     */
    private fun findActivity(context: Context): Activity? = when (context) {
      is Activity -> context
      is ContextWrapper -> findActivity(context.baseContext)
      else -> null
    }

    private fun applyParams(activity: Activity, params: PictureInPictureParams) {
      // A finishing Activity gets no new params, and any exception from setting them is logged
      // rather than thrown.
      if (activity.isFinishing) {
        return
      }

      runCatching {
        activity.setPictureInPictureParams(params)
      }.onFailure {
        Log.e(TAG, "Exception when setting PiP params", it)
      }
    }
  }
}
