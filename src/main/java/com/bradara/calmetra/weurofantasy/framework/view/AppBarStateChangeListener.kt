package com.bradara.calmetra.weurofantasy.framework.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports the app bar only when it reaches another of its three states: fully expanded, fully
 * collapsed, or in between (IDLE). Offsets that keep the state the same report nothing.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}

/** Adds an [AppBarStateChangeListener] that hands each new state to [action], and returns it. */
fun AppBarLayout.doOnStateChanged(action: (AppBarStateChangeListener.State) -> Unit): AppBarStateChangeListener =
    object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) = action(state)
    }.also { addOnOffsetChangedListener(it) }
