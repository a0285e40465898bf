package com.bradara.calmetra.core.library

import android.os.Bundle

/**
 * A game's entry view that CalmeTraUtil builds by reflection (com.bradara.calmetra.<game>.<component>)
 * and hands the component's arguments before showing it.
 */
interface CalmeTraView {
    fun initialize(bundle: Bundle?)
}
