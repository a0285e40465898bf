package com.bradara.ucl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.data.AppPreferences

class AdjustLifecycleCallbacks(
    private val appPreferences: AppPreferences
) :
    FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {

    /**
     * Only FragmentActivity has a support fragment manager, so other activities get no fragment
     * callbacks.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.run {
            // Passing true also delivers callbacks for child fragments nested inside other
            // fragments.
            supportFragmentManager.registerFragmentLifecycleCallbacks(this@AdjustLifecycleCallbacks, true)
        }
    }

    /**
     * A started activity turns analytics back on, undoing the stop below.
     */
    override fun onActivityStarted(activity: Activity) {
        appPreferences.setAnalyticsEnabled(true)
    }

    override fun onActivityResumed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    /**
     * Every stopped activity turns analytics off in the stored preferences until an activity starts.
     */
    override fun onActivityStopped(activity: Activity) {
        appPreferences.setAnalyticsEnabled(false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }
}
