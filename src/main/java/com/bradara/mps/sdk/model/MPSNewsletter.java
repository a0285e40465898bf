package com.bradara.mps.sdk.model;

/**
 * A newsletter the user can subscribe to; consumerId is the id a save sends for a checked one.
 */
public class MPSNewsletter {

    private String consumerId;
    private String name;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name, which the preferences list shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
