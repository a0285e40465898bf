package com.alletec.doris.ext.imacsailive;

/**
 * The cue point manager's timer tasks, one class for its three: mode 0 polls the cue points, 1
 * enters the current cue point, 2 exits it.
 */
public final class CueTimerTask implements Runnable {

    public final LiveCuePointManager manager;
    public final int mode;

    public CueTimerTask(LiveCuePointManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                manager.checkCuePoints();
                break;
            case 1:
                manager.enterCuePoint();
                break;
            default:
                manager.exitCuePoint();
                break;
        }
    }
}
