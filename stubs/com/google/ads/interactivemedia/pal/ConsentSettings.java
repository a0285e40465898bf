// Stand-in for the IMA Programmatic Access Library (PAL), which the registry does not serve: an ad
// service is not rebuilt; no nonce is made, so loading a nonce manager fails.
package com.google.ads.interactivemedia.pal;

public final class ConsentSettings {
    private ConsentSettings() {}

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Builder() {}

        public Builder allowStorage(Boolean allowStorage) { return this; }

        public ConsentSettings build() { return new ConsentSettings(); }
    }
}
