package com.bradara.mps.sdk.model;

/**
 * A newsletter the user can subscribe to; consumerId is the id a save sends for a checked one.
 */
public class MPSNewsletter {

    private String consumerId;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }
}
