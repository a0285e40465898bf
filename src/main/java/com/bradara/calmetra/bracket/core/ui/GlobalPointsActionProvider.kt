/*
 * Declares a click callback that implementers may override; the default does nothing.
 */
package com.bradara.calmetra.bracket.core.ui

interface GlobalPointsActionProvider {
    fun onClick() {}
}
