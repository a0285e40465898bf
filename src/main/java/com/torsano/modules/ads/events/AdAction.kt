package com.torsano.modules.ads.events

/** The direction of a fling over an ad (SwipeGestureListener), which the ad's action handler takes. */
internal enum class AdAction {
    UP,
    RIGHT,
    DOWN,
    LEFT,
}
