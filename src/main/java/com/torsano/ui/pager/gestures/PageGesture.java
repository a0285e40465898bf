package com.torsano.ui.pager.gestures;

/**
 * A touch gesture on a story page: a tap, a drag or no gesture at all.
 */
public abstract class PageGesture {
}
