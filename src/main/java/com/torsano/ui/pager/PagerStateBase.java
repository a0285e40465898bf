package com.torsano.ui.pager;

/**
 * The base of the story pager's layout states (StoryPagerViewModel.selectedStoryFlow); its cases
 * are told apart by their type.
 */
public abstract class PagerStateBase {
}
