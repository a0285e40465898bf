/*
 * Tracks whether any activity in the app is resumed and tells weakly held listeners when the app
 * enters the foreground or background. register must run first so that lifecycle callbacks arrive
 * and the logger is set. Each resume increments a counter and cancels any pending background
 * check. Each pause decrements it, and when it reaches zero a delayed check is posted on the main
 * looper.
 */
package com.torsano.ui.common.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.torsano.data.platform.BaseLogger
import java.lang.ref.WeakReference

object AppForegroundTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Listeners are held weakly, and one whose referent is gone is skipped because get() returns
     * null.
     */
    @JvmField
    val observers: ArrayList<WeakReference<LifecycleListener>> = ArrayList()

    /**
     * Lets onStart fire once per foreground period rather than once per resumed activity.
     */
    @JvmField
    var foregrounded: Boolean = false

    @JvmField
    var logger: BaseLogger? = null

    /**
     * Never drops below zero, because onActivityPaused decrements only while it is positive.
     */
    @JvmField
    var resumedActivityCount = 0

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One shared Runnable instance, so removeCallbacks in onActivityResumed can cancel the posted
     * check.
     */
    @JvmField
    val backgroundCheck = Runnable { onAppBackgrounded() }

    /**
     * Starts counting the application's activities; the logger reports each foreground and
     * background change.
     */
    fun register(application: Application, logger: BaseLogger) {
        this.logger = logger
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addObserver(listener: LifecycleListener) {
        observers.add(WeakReference(listener))
    }

    fun removeObserver(listener: LifecycleListener) {
        observers.removeAll { it.get() === listener }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivityCount > 0) {
            resumedActivityCount -= 1
        }

        // The background check runs after a short delay; a resume in between cancels it
        if (resumedActivityCount == 0) {
            // Example: going from activity A to B, A pauses (count 1→0, check posted) and B
            // resumes within 500 ms, which cancels it, so no onStop fires.
            mainHandler.postDelayed(backgroundCheck, 500)
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        if (!foregrounded) {
            logger?.info("App is foregrounded", "Storyteller")
            observers.forEach { it.get()?.onStart() }
            foregrounded = true
        }
        resumedActivityCount += 1
        mainHandler.removeCallbacks(backgroundCheck)
    }

    private fun onAppBackgrounded() {
        logger?.info("App is backgrounded", "Storyteller")
        observers.forEach { it.get()?.onStop() }
        foregrounded = false
    }
}
