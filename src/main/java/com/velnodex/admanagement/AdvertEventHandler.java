package com.velnodex.admanagement;

/** Marks an advert that tracking events are sent for, and names its viewability outcomes. */
public interface AdvertEventHandler {
    enum ViewableEvent {
        VIEWABLE,
        NOT_VIEWABLE,
        VIEW_UNDETERMINED
    }
}
