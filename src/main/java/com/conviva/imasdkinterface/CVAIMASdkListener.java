/*
 * Turns IMA ad events and ad errors into calls on abstract hooks that a subclass implements.
 * Across events it keeps pause and buffering flags, the current ad break position, a running break
 * index and a flag for being inside an ad period. onAdEvent dispatches on the event type: break
 * start and end go through k and j, playback changes go to the state, resolution and bitrate
 * hooks, and f builds the ad metadata map. f starts from "NA" defaults, fills them from the Ad,
 * then merges stream and framework values from h() and g(). When an ad period starts, e is set
 * before k and e(adEvent) run; when it ends, e is cleared before j, so j picks its branch from
 * that flag.
 */
package com.conviva.imasdkinterface;

import com.conviva.api.ContentMetadata;
import com.conviva.sdk.ConvivaSdkConstants;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.UniversalAdId;

import java.util.HashMap;
import java.util.Map;

public abstract class CVAIMASdkListener implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    // ad playback is paused
    public boolean a;
    // ad playback is buffering
    public boolean b;
    // position of the current ad break
    public String c;
    // index of the current ad break
    public int d;
    // inside an ad period (slate)
    public boolean e;

    /**
     * Called when an ad period starts, after k has already advanced the break index.
     */
    public abstract void e(final AdEvent adEvent);

    public abstract void c();

    public abstract void n(int width, int height);

    public abstract void l(int bitrate);

    public abstract void m(ConvivaSdkConstants.PlayerState state);

    public abstract void i();

    public abstract void d();

    // stream metadata, supplied by subclasses
    public Map h() {
        // Returns null unless overridden; f and the LOG branch look up stream values such as the
        // live flag and stream URL in the returned map.
        return null;
    }

    // framework metadata, supplied by subclasses
    public Map g() {
        return null;
    }

    /**
     * Default does nothing; j calls it in place of building break tags while inside an ad period.
     */
    public void o() {
    }

    /**
     * By default a skip is handled like a completed ad, by calling c().
     */
    public void p() {
        c();
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        // A null event is ignored before any state changes.
        if (adEvent == null) return;
        Ad currentAd = adEvent.getAd();
        switch (adEvent.getType()) {
            // Only the LOG type carries failure data; if the ad data map is null, nothing runs,
            // not even i().
            case LOG:
                // Ad failures are handled here.
                Map<String, String> adData = adEvent.getAdData();
                Ad ad = adEvent.getAd();
                if (adData != null) {
                    String errorType = adData.get("type");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (Map.Entry<String, String> entry : adData.entrySet()) {
                        if (entry != null) {
                            stringBuilder.append(entry.getKey()).append(": ").append(entry.getValue()).append("; ");
                        }
                    }
                    if (errorType != null && errorType.equals("adPlayError")) {
                    }
                    if (ad != null) {
                        ContentMetadata contentMetadata = new ContentMetadata();
                        Ad adFromEvent = adEvent.getAd();
                        contentMetadata.custom = f(adEvent);
                        if (adFromEvent != null) {
                            contentMetadata.assetName = adFromEvent.getTitle();
                            // The cast drops the fraction of the duration, for example 15.7
                            // becomes 15.
                            contentMetadata.duration = (int) adFromEvent.getDuration();
                        }
                        Map<String, Object> streamMetadata = h();
                        // LIVE only when the value's string form is "true", ignoring case; a
                        // missing key gives String.valueOf(null) = "null", which parses as false,
                        // so VOD.
                        contentMetadata.streamType = Boolean.valueOf(String.valueOf(streamMetadata.get("Conviva.isLive"))) ?ContentMetadata.StreamType.LIVE: ContentMetadata.StreamType.VOD;
                        contentMetadata.streamUrl = String.valueOf(streamMetadata.get("Conviva.streamUrl"));
                    } else {
                        // Without an ad, a default asset name is used.
                        ContentMetadata contentMetadata = new ContentMetadata();
                        contentMetadata.assetName = "Ad Failed";
                    }
                    // Runs whether or not the event carried an ad.
                    i();
                }
                break;

            // Both this and AD_BREAK_STARTED go through k, and each call to k advances d.
            case CONTENT_PAUSE_REQUESTED:
                k(adEvent);
                break;

            case CONTENT_RESUME_REQUESTED:
                j(adEvent);
                break;

            case AD_BREAK_STARTED:
                k(adEvent);
                break;

            case AD_BREAK_ENDED:
                j(adEvent);
                break;

            case AD_PERIOD_STARTED:
                // Set before k and e(adEvent), so any j call that arrives while the period is open
                // calls o() instead of building tags.
                e = true;
                k(adEvent);
                e(adEvent);
                break;

            case AD_PERIOD_ENDED:
                // Cleared before j, so j takes the tag-building branch rather than o().
                e = false;
                d();
                j(adEvent);
                break;

            case STARTED:
                // A new ad starts neither paused nor buffering.
                this.a = false;
                this.b = false;
                m(ConvivaSdkConstants.PlayerState.PLAYING);
                if (currentAd != null) {
                    n(currentAd.getVastMediaWidth(), currentAd.getVastMediaHeight());
                    l(currentAd.getVastMediaBitrate());
                }
                break;
            case SKIPPED:
                p();
                break;

            case PAUSED:
                m(ConvivaSdkConstants.PlayerState.PAUSED);
                this.a = true;
                break;

            case AD_BUFFERING:
                m(ConvivaSdkConstants.PlayerState.BUFFERING);
                this.b = true;
                break;
            case RESUMED:
                // PLAYING is reported again only after a pause or a buffering stall; the bitrate
                // below is refreshed in both cases.
                if (this.a || this.b) {
                    m(ConvivaSdkConstants.PlayerState.PLAYING);
                    this.a = false;
                    this.b = false;
                }
                if (currentAd != null) {
                    l(currentAd.getVastMediaBitrate());
                }
                break;
            case FIRST_QUARTILE:
            case MIDPOINT:
            case THIRD_QUARTILE:
                // Each quartile reports PLAYING again and refreshes the resolution and bitrate
                // from the ad's VAST media.
                m(ConvivaSdkConstants.PlayerState.PLAYING);
                if (currentAd != null) {
                    n(currentAd.getVastMediaWidth(), currentAd.getVastMediaHeight());
                    l(currentAd.getVastMediaBitrate());
                }
                break;
            // reset the ad break index
            case ALL_ADS_COMPLETED:
                this.d = 0;
                break;
            case COMPLETED:
                c();
                break;

            // No action for progress; any type not listed also falls out of the switch with
            // nothing done.
            case AD_PROGRESS:
                // not handled
        }
    }

    /**
     * Pod index 0 maps to PREROLL and -1 to POSTROLL; anything else, for example 2, maps to
     * MIDROLL. The index advances even when the event has no ad.
     */
    public final void k(final AdEvent adEvent) {
        final Ad ad = adEvent.getAd();
        Map<String, String> adBreakTags = new HashMap<String, String>();
        if (ad != null) {
            AdPodInfo adPodInfo = ad.getAdPodInfo();
            if (adPodInfo != null) {
                if (adPodInfo.getPodIndex() == 0) {
                    this.c = ConvivaSdkConstants.AdPosition.PREROLL.toString();
                } else if (adPodInfo.getPodIndex() == -1) {
                    this.c = ConvivaSdkConstants.AdPosition.POSTROLL.toString();
                } else {
                    this.c = ConvivaSdkConstants.AdPosition.MIDROLL.toString();
                }
            }
            adBreakTags.put("Conviva.podPosition", this.c);
        }
        this.d++;
        adBreakTags.put("Conviva.podIndex", String.valueOf(this.d));
        adEvent.getType().ordinal();
    }

    /**
     * Reuses c and d as the last k left them; neither value is changed here.
     */
    public final void j(AdEvent adEvent) {
        if (this.e) {
            o();
        } else {
            Map<String, String> adBreakTags = new HashMap<String, String>();

            adBreakTags.put("Conviva.podPosition", this.c);
            adBreakTags.put("Conviva.podIndex", String.valueOf(this.d));

            adEvent.getType().ordinal();
        }
    }

    /**
     * Every key written first is given "NA" (technology is fixed to server side), so those keys
     * exist even for an event with no ad; the later blocks overwrite them.
     */
    public final HashMap f(AdEvent adEvent) {
        HashMap adMetadata = new HashMap();
        adMetadata.put("c3.ad.id", "NA");
        adMetadata.put("c3.ad.adManagerName", "Google IMA SDK");
        adMetadata.put("c3.ad.system", "NA");
        adMetadata.put("c3.ad.mediaFileApiFramework", "NA");
        adMetadata.put("c3.ad.firstAdSystem", "NA");
        adMetadata.put("c3.ad.firstAdId", "NA");
        adMetadata.put("c3.ad.firstCreativeId", "NA");
        adMetadata.put("c3.ad.technology", "Server Side");


        Ad ad = adEvent.getAd();
        // Uses the same pod index mapping as k, but with display strings and a mid-roll default
        // when there is no ad or pod info.
        String position = "Mid-roll";
        if (ad != null) {
            AdPodInfo adPodInfo = ad.getAdPodInfo();
            if (adPodInfo != null) {

                if (adPodInfo.getPodIndex() == 0) {
                    position = "Pre-roll";
                } else if (adPodInfo.getPodIndex() == -1) {
                    position = "Post-roll";
                } else {
                    position = "Mid-roll";
                }
            }
        }
        adMetadata.put("c3.ad.position", position);

        if (ad != null) {
            adMetadata.put("c3.ad.id", ad.getAdId());
            adMetadata.put("c3.ad.system", ad.getAdSystem());
            String adverstiserName = ad.getAdvertiserName();
            // The advertiser key is added only for a non-empty name; it gets no "NA" default.
            if (adverstiserName != null && !adverstiserName.isEmpty()) {
                adMetadata.put("c3.ad.advertiser", adverstiserName);
            }
            adMetadata.put("c3.ad.creativeId", ad.getCreativeId());
            adMetadata.put("c3.ad.description", ad.getDescription());
            if (ad.getAdPodInfo() != null) {
                // Sequence is the ad's position within its pod, as a decimal string.
                adMetadata.put("c3.ad.sequence", Integer.toString(ad.getAdPodInfo().getAdPosition()));
            }

            // The universal ad id keys are written only when the array is non-empty. The loop
            // takes the first entry whose value and registry are both non-null, non-empty and not
            // "unknown"; if none matches, both stay "NA".
            if (ad.getUniversalAdIds() != null && ad.getUniversalAdIds().length > 0) {
                String universalAdIdRegistry = "NA";
                String universalAdIdValue = "NA";
                UniversalAdId[] allUniversalAdIds = ad.getUniversalAdIds();
                for (UniversalAdId universalAdId : allUniversalAdIds) {
                    if (universalAdId != null) {
                        if (universalAdId.getAdIdValue() != null && !universalAdId.getAdIdValue().isEmpty() && !universalAdId.getAdIdValue().equals("unknown")) {
                            if (universalAdId.getAdIdRegistry() != null && !universalAdId.getAdIdRegistry().isEmpty() && !universalAdId.getAdIdRegistry().equals("unknown")) {
                                universalAdIdRegistry = universalAdId.getAdIdRegistry();
                                universalAdIdValue = universalAdId.getAdIdValue();
                                break;
                            }
                        }
                    }
                }
                adMetadata.put("c3.ad.univAdIdVal", universalAdIdValue);
                adMetadata.put("c3.ad.univAdIdReg", universalAdIdRegistry);
            }
        }
        if (ad != null) {
            String firstAdSystem, firstAdId, firstCreativeId;
            if (ad.getAdWrapperIds() != null && ad.getAdWrapperIds().length > 0) {
                // the last wrapper entry describes the first ad
                int len = ad.getAdWrapperIds().length;
                // With three wrapper ids, len - 1 = 2 selects the last entry. Indexing the systems
                // and creative id arrays the same way requires them to be at least as long as the
                // id array.
                firstAdSystem = (ad.getAdWrapperSystems() == null) ? "NA" : ad.getAdWrapperSystems()[len - 1];
                firstAdId = ad.getAdWrapperIds()[len - 1];
                firstCreativeId = (ad.getAdWrapperCreativeIds() == null) ? "NA" : ad.getAdWrapperCreativeIds()[len - 1];
            } else {
                // inline ad: the first ad is the ad itself
                firstAdSystem = ad.getAdSystem();
                firstAdId = ad.getAdId();
                firstCreativeId = ad.getCreativeId();
            }
            adMetadata.put("c3.ad.firstAdSystem", firstAdSystem);
            adMetadata.put("c3.ad.firstAdId", firstAdId);
            adMetadata.put("c3.ad.firstCreativeId", firstCreativeId);
        }
        //Content Metadata
        Ad currentAd = adEvent.getAd();
        // Both maps are read once per call and shared by the branches below.
        Map<String, Object> streamInfoMap = h();
        Map<String, Object> frameworkInfoMap = g();
        if (streamInfoMap != null) {
            adMetadata.put("c3.ad.videoAssetName", String.valueOf(streamInfoMap.get("Conviva.assetName")));
        }

        adMetadata.put("Conviva.streamUrl", String.valueOf(streamInfoMap.get("Conviva.streamUrl")));

        // slate
        if (adEvent.getType().equals(AdEvent.AdEventType.AD_PERIOD_STARTED)) {
            adMetadata.put("Conviva.assetName", "slate");
            adMetadata.put("Conviva.isLive", "true");

            if (frameworkInfoMap != null) {
                String.valueOf(frameworkInfoMap.get("c3.ad.adManagerVersion"));
                adMetadata.put("c3.ad.adManagerVersion", String.valueOf(frameworkInfoMap.get("c3.ad.adManagerVersion")));
                String.valueOf(frameworkInfoMap.get("Conviva.frameworkVersion"));
                adMetadata.put("Conviva.frameworkVersion", String.valueOf(frameworkInfoMap.get("Conviva.frameworkVersion")));

            }

            //add the defaultResource and EncodedFrameRate info
            Object defaultResourceObj = streamInfoMap.get("Conviva.defaultResource");
            if (defaultResourceObj != null)
                adMetadata.put("Conviva.defaultResource", String.valueOf(defaultResourceObj));

            Object encodedFrameRate = streamInfoMap.get("Conviva.encodedFrameRate");
            if (encodedFrameRate != null)
                adMetadata.put("Conviva.encodedFrameRate", String.valueOf(encodedFrameRate));
        } else {
            // String.valueOf of the ad's double duration is never empty, so any ad sets a duration
            // here, for example "30.0".
            if (currentAd != null) {
                String assetName = currentAd.getTitle();
                if ((assetName != null && !assetName.isEmpty())) {
                    adMetadata.put("Conviva.assetName", assetName);
                }
                String adDuration = String.valueOf(currentAd.getDuration());
                if (adDuration != null && !adDuration.isEmpty())
                    adMetadata.put("Conviva.duration", adDuration);
            }
            // no asset name from the ad
            if (!adMetadata.containsKey("Conviva.assetName")) {
                String assetName = null;
                if (frameworkInfoMap != null && frameworkInfoMap.get("Conviva.assetName") != null)
                    assetName = String.valueOf(frameworkInfoMap.get("Conviva.assetName"));
                assetName = (assetName == null || assetName.isEmpty()) ? String.valueOf(streamInfoMap.get("Conviva.assetName")) : assetName;
                adMetadata.put("Conviva.assetName", assetName);
            }

            // The framework duration is used only when the ad supplied none.
            if (!adMetadata.containsKey("Conviva.duration")) {
                if (frameworkInfoMap != null && frameworkInfoMap.get("Conviva.duration") != null)
                    adMetadata.put("Conviva.duration", String.valueOf(frameworkInfoMap.get("Conviva.duration")));
            }

            // Only when there is a framework map: each of the live flag, default resource and
            // frame rate is copied from the stream map when the framework map lacks that key. When
            // the framework map has the key, its value is not copied here.
            if (frameworkInfoMap != null) {
                if (frameworkInfoMap.get("Conviva.isLive") == null) {
                    boolean isLive = Boolean.valueOf(String.valueOf(streamInfoMap.get("Conviva.isLive")));
                    adMetadata.put("Conviva.isLive", isLive ? "true" : "false");
                }

                if (frameworkInfoMap.get("Conviva.defaultResource") == null) {
                    Object defaultResourceObj = streamInfoMap.get("Conviva.defaultResource");
                    if (defaultResourceObj != null)
                        adMetadata.put("Conviva.defaultResource", String.valueOf(defaultResourceObj));
                }

                if (frameworkInfoMap.get("Conviva.encodedFrameRate") == null) {
                    Object encodedFrameRate = streamInfoMap.get("Conviva.encodedFrameRate");
                    if (encodedFrameRate != null)
                        adMetadata.put("Conviva.encodedFrameRate", String.valueOf(encodedFrameRate));
                }

            }
        }
        return adMetadata;
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        // Returns silently when the event, the error, its type or its code is null; only a
        // complete error reaches i().
        if (adErrorEvent == null) return;

        AdError error = adErrorEvent.getError();
        if (error == null) return;
        AdError.AdErrorType errorType = error.getErrorType();
        AdError.AdErrorCode errorCode = error.getErrorCode();
        if (errorType == null || errorCode == null) return;
        String message = "Code: " + errorCode.toString() + "; Type: " + errorType.toString() + "; Message: " + error.getMessage();

        ContentMetadata contentMetadata = new ContentMetadata();
        contentMetadata.assetName = "Ad Failed";
        i();
    }
}
