/*
 * Runs one of eight single-argument actions against the stored Context, with the action chosen by
 * the kind fixed at construction. The actions start share intents, force portrait inside a
 * DisposableEffect, resolve a position name as lowercase English text, build Media3 player and
 * time-bar views, initialize tracking, or switch the locale to English for a TV screen disposable.
 * Each branch casts the untyped argument to the type it expects, so the caller must pair the kind
 * with a matching argument or the cast throws ClassCastException. Kinds 0 and 3 return Unit, and
 * every other kind returns the object it creates or resolves.
 */
package com.bradara.feature.inthezone.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import com.bradara.android.core.updateLocale
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.core.utils.dpToPx
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.match.presentation.bracket.LockScreenOrientationNoop
import com.bradara.feature.match.presentation.bracket.LockScreenOrientationRestore
import com.bradara.feature.match.presentation.bracket.findActivity
import com.bradara.calmetra.core.library.tracking.AnalyticsProvider
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.ucl.ui.uefatv.UefaTvScreenDisposable
import java.util.Locale

/**
 * kind picks the branch for the object's whole life. Every branch reads context, and kind 1 only
 * changes orientation when findActivity can reach an Activity from it.
 */
class MultiActionFunction(@JvmField val context: Context, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The chooser intent is built around the passed URL and titled with the
                // core_lib_share_app_chooser string, then started from the stored context.
                val urlToBeShared = p1 as String
                context.startActivity(
                    ShareHelper.createShareIntent(
                        urlToBeShared,
                        context.getString(R.string.core_lib_share_app_chooser),
                        ""
                    )
                )
                return Unit
            }
            1 -> {
                // The scope is only required by the cast. The returned object is the one the
                // caller's effect receives.
                p1 as DisposableEffectScope
                val activity = context.findActivity()
                return if (activity != null) {
                    // The requested orientation is read before portrait is forced, and that
                    // earlier value is what LockScreenOrientationRestore receives along with the
                    // activity.
                    val originalOrientation = activity.requestedOrientation
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    LockScreenOrientationRestore(activity, originalOrientation)
                } else {
                    LockScreenOrientationNoop()
                }
            }
            2 -> {
                val playerPosition = p1 as PositionData
                val name = playerPosition.name
                // Resolve the position name in English, then restore the previous locale
                val locale = Locale.ENGLISH
                val resources: Resources = context.resources
                val configuration: Configuration = resources.configuration
                // originalLocale is captured before the swap so the same shared Configuration can
                // be put back through updateConfiguration once the string is read.
                val originalLocale = configuration.locale
                configuration.locale = locale
                resources.updateConfiguration(configuration, null)
                val string = resources.getString(name)
                configuration.locale = originalLocale
                resources.updateConfiguration(configuration, null)
                // Locale.ROOT keeps case folding independent of the user's language. For example,
                // an English string "Defender" always comes back as "defender", whatever locale is
                // active.
                return string.lowercase(Locale.ROOT)
            }
            3 -> {
                val shareIntent = p1 as Intent
                // The intent is started exactly as the caller built it, whereas kind 0 builds its
                // own chooser.
                context.startActivity(shareIntent)
                return Unit
            }
            4 -> {
                val it = p1 as Context

                // Builds a full-width time bar 1 dp tall, converted to pixels by dpToPx, with a
                // white played section. The view uses the stored context, and the argument only
                // has to be a Context.
                return DefaultTimeBar(context, 0).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(1)
                    )
                    d(true)
                    setPlayedColor(Color.WHITE)
                }
            }
            5 -> {
                val it = p1 as Context

                // The view fills its parent and hides the built-in controller. RESIZE_MODE_ZOOM
                // keeps the video's aspect ratio and fills the frame by cropping.
                return PlayerView(context).apply {
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
            6 -> {
                val analyticsProvider = p1 as AnalyticsProvider
                // Returns whatever initialize yields for the stored context and the given
                // provider.
                return CalmeTraTracking.initialize(
                    context,
                    analyticsProvider
                )
            }
            else -> {
                // Any kind outside 0–6 lands here. The context locale is set to the lowercase code
                // of Language.EN before UefaTvScreenDisposable is created from that context, and
                // the scope argument is only cast.
                val context1 = (p1 as DisposableEffectScope)
                val localeLanguageCode = Language.EN.toLowercaseString()
                context.updateLocale(Locale(localeLanguageCode))
                return UefaTvScreenDisposable(context)
            }
        }
    }
}
