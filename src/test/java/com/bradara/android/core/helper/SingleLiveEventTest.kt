/*
 * Checks SingleLiveEvent with two lifecycle owners kept RESUMED, so every observer is active as
 * soon as it registers. The first observer receives each value set. An observer added after a
 * value was delivered receives neither that value nor the next one.
 */
package com.bradara.android.core.helper

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding steps' one-off actions: each value reaches an observer once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    /**
     * Starts RESUMED so each observer is active on registration, with no lifecycle steps needed.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun `a value is delivered once, and not again to an observer that comes later`() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()

        event.observe(Owner()) { first.add(it) }
        event.value = "accepted"
        // Registered after "accepted" was delivered to the first observer; the assertion below
        // expects it to get nothing, not even "denied".
        event.observe(Owner()) { later.add(it) }
        event.value = "denied"

        assertEquals(listOf("accepted", "denied"), first)
        assertEquals(emptyList<String?>(), later)
    }
}
