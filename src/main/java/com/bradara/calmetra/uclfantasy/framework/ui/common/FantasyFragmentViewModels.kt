package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

/**
 * The view models that the fantasy screens share (game state, sponsor, sign-in, deeplinks): one
 * instance for the fantasy host and every screen inside it, kept by the hosting activity.
 */
inline fun <reified VM : ViewModel> Fragment.fantasyFragmentViewModels(): Lazy<VM> = activityViewModels()
