package com.bradara.android.core.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's tasks until [done] holds, giving background threads up to about two seconds. */
fun settle(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}
