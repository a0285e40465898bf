package com.velnodex.admanagement.internal;

/**
 * A poll of a {@link UrlPoller}: mode 0 is a poll that was asked for, which skips the interval
 * check; mode 1 is a scheduled poll. Either runs only when the poller allows it.
 */
public final class PollerAction implements Runnable {
    public final UrlPoller poller;
    public final int mode;

    public PollerAction(UrlPoller poller, int mode) {
        this.poller = poller;
        this.mode = mode;
    }

    @Override
    public void run() {
        boolean forced = mode == 0;
        synchronized (poller) {
            if (poller.canPoll(forced)) {
                poller.submitPoll(forced);
            }
        }
    }
}
