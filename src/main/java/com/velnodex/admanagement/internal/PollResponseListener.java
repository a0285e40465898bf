package com.velnodex.admanagement.internal;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.Event;
import com.velnodex.admanagement.EventListener;
import com.velnodex.admanagement.net.HttpResponse;

/**
 * Hands a poll's response to the poller's current consumer: the status (or the error's code when
 * no answer came), the body, and the break tolerance, which is the poller's interval.
 */
public final class PollResponseListener implements EventListener {
    public final UrlPoller poller;

    public PollResponseListener(UrlPoller poller) {
        this.poller = poller;
    }

    @Override
    public void onEvent(Event event) {
        HttpResponse response = (HttpResponse) event.payload;
        int code = response.errorCode != Constant.ResponseErrorCode.NONE ? response.errorCode.getValue() : response.statusCode;
        poller.payloadConsumer.onPayload(code, response.getBody(), poller.pollIntervalMs);
    }
}
