// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.core.model;

/** Custom dimensions reported beside the player's data: c1 (the caller's data), c3 (audio language). */
public class CustomData {
    private String customData1;
    private String customData3;

    public String getCustomData1() {
        return customData1;
    }

    public void setCustomData1(String customData1) {
        this.customData1 = customData1;
    }

    public String getCustomData3() {
        return customData3;
    }

    public void setCustomData3(String customData3) {
        this.customData3 = customData3;
    }
}
