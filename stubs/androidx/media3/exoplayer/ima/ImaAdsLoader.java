// Stand-in for Media3's IMA extension (media3-exoplayer-ima), which the registry does not serve: an
// ad service is not rebuilt. It loads no ads: every ads request fails, so the content plays alone.
package androidx.media3.exoplayer.ima;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {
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
