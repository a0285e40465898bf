package com.torsano.ui.pager.gestures;

/**
 * The end of a drag: the finger was lifted. The pager then closes or springs back. Has no fields,
 * so one shared instance stands for every release.
 */
public final class GestureRelease extends PageDrag {
    public static final GestureRelease INSTANCE = new GestureRelease();
}
