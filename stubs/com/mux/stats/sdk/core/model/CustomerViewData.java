// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.core.model;

/** The description of one view; the player sets none of its values. */
public class CustomerViewData {
}
