package com.velnodex.admanagement;

/** Marks an ad element that tracking events are sent for. */
public interface AdBreakEventHandler {
}
