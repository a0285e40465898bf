// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.List;

public class AdRequest {
    protected final Bundle customTargeting;

    protected AdRequest(Builder builder) {
        this.customTargeting = builder.customTargeting;
    }

    public static class Builder {
        protected final Bundle customTargeting = new Bundle();
        protected final Bundle networkExtras = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.putString(key, String.join(",", values));
            return this;
        }

        /** Extras for one ad network, keyed by its adapter class. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
