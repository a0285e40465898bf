/*
 * Callback for delivered payload bytes; UrlPoller.shutdown swaps in a no-op implementation.
 */
package com.velnodex.admanagement.internal;

public interface PayloadConsumer {
    void onPayload(int sourceCode, byte[] payload, int responseHash);
}
