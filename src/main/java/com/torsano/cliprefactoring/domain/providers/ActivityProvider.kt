package com.torsano.cliprefactoring.domain.providers

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the activity of the clips screen while that screen needs one for its ads or sound setup;
 * the screen sets it when it opens and clears it (null) when it leaves.
 */
@Singleton
class ActivityProvider @Inject constructor() {
    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
}
