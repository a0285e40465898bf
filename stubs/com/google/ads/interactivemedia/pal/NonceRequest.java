// Stand-in for the IMA Programmatic Access Library (PAL), which the registry does not serve: an ad
// service is not rebuilt; no nonce is made, so loading a nonce manager fails.
package com.google.ads.interactivemedia.pal;

import java.util.Set;

public final class NonceRequest {
    private NonceRequest() {}

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Builder() {}

        public Builder descriptionURL(String url) { return this; }

        public Builder iconsSupported(Boolean supported) { return this; }

        public Builder omidPartnerName(String name) { return this; }

        public Builder omidPartnerVersion(String version) { return this; }

        public Builder playerType(String type) { return this; }

        public Builder playerVersion(String version) { return this; }

        public Builder ppid(String ppid) { return this; }

        public Builder sessionId(String sessionId) { return this; }

        public Builder supportedApiFrameworks(Set<Integer> frameworks) { return this; }

        public Builder willAdAutoPlay(Boolean autoPlay) { return this; }

        public Builder willAdPlayMuted(Boolean muted) { return this; }

        public Builder continuousPlayback(Boolean continuous) { return this; }

        public Builder videoPlayerHeight(Integer height) { return this; }

        public Builder videoPlayerWidth(Integer width) { return this; }

        public NonceRequest build() { return new NonceRequest(); }
    }
}
