package com.torsano.ui.common

import androidx.lifecycle.ViewModel

/**
 * The base of the story pager's view model (StoryPagerViewModel): a ViewModel whose scope and
 * onCleared its subclass uses.
 */
abstract class StoryBaseViewModel : ViewModel()
