/*
 * A private function object whose invoke always returns the fixed text "Did not play".
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

private object DidNotPlayText : () -> String {
    override fun invoke(): String {
        return "Did not play"
    }
}
