package com.bradara.android.core.helper

/**
 * A LiveData that delivers each value once: the onboarding steps' one-off actions. The same class
 * stands in the fantasy feature's common UI package, and this name is joined to it.
 */
typealias SingleLiveEvent<T> = com.bradara.calmetra.uclfantasy.framework.ui.common.SingleLiveEvent<T>
