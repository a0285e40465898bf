// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.core.model;

/** What the player tells about itself, the video, the view and its custom dimensions. */
public class CustomerData {
    private CustomerPlayerData customerPlayerData = new CustomerPlayerData();
    private CustomerVideoData customerVideoData = new CustomerVideoData();
    private CustomerViewData customerViewData = new CustomerViewData();
    private CustomData customData = new CustomData();

    public CustomerPlayerData getCustomerPlayerData() {
        return customerPlayerData;
    }

    public void setCustomerPlayerData(CustomerPlayerData customerPlayerData) {
        this.customerPlayerData = customerPlayerData;
    }

    public CustomerVideoData getCustomerVideoData() {
        return customerVideoData;
    }

    public void setCustomerVideoData(CustomerVideoData customerVideoData) {
        this.customerVideoData = customerVideoData;
    }

    public CustomerViewData getCustomerViewData() {
        return customerViewData;
    }

    public void setCustomerViewData(CustomerViewData customerViewData) {
        this.customerViewData = customerViewData;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData customData) {
        this.customData = customData;
    }
}
