package com.torsano.ui.pager

/**
 * A request the story pager's view model hands its activity (StoryPagerViewModel.finishEvents).
 * PendingStoryActionRequest, the request to close the pager, is the one kind there is.
 */
internal sealed class StoryActionRequest
