/*
 * Callback a home tab fragment implements to learn it became visible again.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.fragment

interface OnFragmentVisible {
    fun onVisibleAgain()
}
