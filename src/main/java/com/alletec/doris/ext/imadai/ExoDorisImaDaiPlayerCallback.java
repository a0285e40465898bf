package com.alletec.doris.ext.imadai;

/**
 * Receives the messages that the IMA DAI player passes on.
 */
public interface ExoDorisImaDaiPlayerCallback {
    void onPlayerMessage(String message);
}
