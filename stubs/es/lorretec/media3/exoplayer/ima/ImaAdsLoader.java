// Stand-in for the relocated copy (es.lorretec.media3) of Media3's IMA extension (media3-exoplayer-ima),
// which the registry does not serve: an ad service is not rebuilt. Same as the androidx stand-in beside
// it: it loads no ads, every ads request fails, so the content plays alone and no IMA event is sent.
package es.lorretec.media3.exoplayer.ima;

import android.content.Context;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import es.lorretec.media3.common.AdViewProvider;
import es.lorretec.media3.common.Player;
import es.lorretec.media3.datasource.DataSpec;
import es.lorretec.media3.exoplayer.source.ads.AdsLoader;
import es.lorretec.media3.exoplayer.source.ads.AdsMediaSource;
import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    /** Builds the loader; the listeners are taken as the extension's are, and never called (no ad loads). */
    public static final class Builder {
        public Builder(Context context) {}

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader();
        }
    }

    private ImaAdsLoader() {}

    @Override public void setPlayer(Player player) {}

    @Override public void release() {}

    @Override public void setSupportedContentTypes(int... contentTypes) {}

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        eventListener.onAdLoadError(
            AdsMediaSource.AdLoadException.createForAllAds(new IOException("no ads: IMA is not available")),
            adTagDataSpec);
    }

    @Override public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {}

    @Override public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {}
}
