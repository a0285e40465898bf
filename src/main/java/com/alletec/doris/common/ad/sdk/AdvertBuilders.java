/*
 * Mutable builders that create AdvertBreak and AdvertBreakClip objects, either from scratch or by
 * copying an existing break or clip. A BreakArrayBuilder collects BreakBuilders, and each
 * BreakBuilder holds indexed BreakClipBuilders, which in turn hold icon, click-through and
 * fallback-image builders. Calling build goes top down: the array builder builds each break, and
 * each break pushes its startTime into its clip builders before building them. Any builder whose
 * data fails its checks yields null, and the level above drops it, so the output arrays hold only
 * valid entries, trimmed and in their original order.
 */
package com.alletec.doris.common.ad.sdk;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AdvertBuilders {

    public static class VastIconBuilder {
        public int width;
        public int height;
        public String program;
        public String resourceUrl;
        public String creativeType;
        public long xPosition;
        public long yPosition;
        public String apiFramework;
        public ClickThroughBuilder clickThroughBuilder;
        public ClickFallbackImageBuilder fallbackImageBuilder;

        public VastIconBuilder() {
        }

        /**
         * Always creates a click-through builder and a fallback-image builder, even for a null
         * icon. BreakClipBuilder.build reads both, without null checks, whenever the icon has a
         * positive width and height.
         */
        public VastIconBuilder(AdvertBreakClip.VastIcon icon) {
            if (icon != null) {
                this.width = icon.width;
                this.height = icon.height;
                this.program = icon.program;
                this.resourceUrl = icon.resourceUrl;
                this.creativeType = icon.creativeType;
                this.xPosition = icon.xPosition;
                this.yPosition = icon.yPosition;
                this.apiFramework = icon.apiFramework;
            }
            // The nested click-through is copied into its own builder, so editing it does not
            // touch the source icon.
            this.clickThroughBuilder = new ClickThroughBuilder(icon != null ? icon.clickThrough : null);
            AdvertBreakClip.ClickFallbackImage fallbackImage = icon != null ? icon.fallbackImage : null;
            ClickFallbackImageBuilder fallbackImageBuilder = new ClickFallbackImageBuilder();
            if (fallbackImage != null) {
                fallbackImageBuilder.width = fallbackImage.width;
                fallbackImageBuilder.height = fallbackImage.height;
                fallbackImageBuilder.resourceUrl = fallbackImage.resourceUrl;
                fallbackImageBuilder.mimeType = fallbackImage.mimeType;
                fallbackImageBuilder.altText = fallbackImage.altText;
            }
            this.fallbackImageBuilder = fallbackImageBuilder;
        }
    }

    public static class ClickThroughBuilder {
        public String url;

        public ClickThroughBuilder() {
        }

        public ClickThroughBuilder(AdvertBreakClip.ClickThrough clickThrough) {
            if (clickThrough != null) {
                this.url = clickThrough.url;
            }
        }
    }

    public static class ClickFallbackImageBuilder {
        public int width;
        public int height;
        public String resourceUrl;
        public String mimeType;
        public String altText;
    }

    public static class BreakArrayBuilder {
        public BreakBuilder[] breakBuilders;
        /**
         * Index of the highest filled slot; -1 means empty.
         */
        public int lastIndex;

        public BreakArrayBuilder(int size) {
            this.breakBuilders = new BreakBuilder[Math.max(0, size)];
            this.lastIndex = -1;
        }

        /**
         * Always appends at lastIndex + 1. Because lastIndex is never below -1, the index check
         * always passes, and the array grows by one slot when full. Example: a builder of size 2
         * copies its array to length 3 on the third add.
         */
        public final void add(BreakBuilder breakBuilder) {
            int index = 1 + this.lastIndex;
            if (index >= 0) {
                if (index > this.lastIndex) {
                    this.lastIndex = index;
                }
                if (index >= this.breakBuilders.length) {
                    this.breakBuilders = Arrays.copyOf(this.breakBuilders, 1 + index);
                }
                this.breakBuilders[index] = breakBuilder;
            }
        }

        /**
         * Null builders and breaks whose build returns null (negative startTime) are skipped. Only
         * then is the result trimmed, so its length can be less than the number of adds.
         */
        public final AdvertBreak[] build() {
            int length = 1 + this.lastIndex;
            AdvertBreak[] breaks = new AdvertBreak[length];
            int count = 0;
            for (int i = 0; i < length; ++i) {
                BreakBuilder breakBuilder = this.breakBuilders[i];
                AdvertBreak advertBreak = breakBuilder == null ? null : breakBuilder.build();
                if (advertBreak != null) {
                    breaks[count++] = advertBreak;
                }
            }
            return count != length ? Arrays.copyOf(breaks, count) : breaks;
        }
    }

    public static class BreakBuilder {
        public String breakId;
        public long startTime;
        public long duration;
        public HashMap extensions;
        public BreakClipBuilder[] clipBuilders;
        public int lastIndex;

        /**
         * The size only reserves slots; lastIndex stays -1, so build yields no clips until
         * setClipBuilder fills them.
         */
        public BreakBuilder(int size) {
            this.clipBuilders = new BreakClipBuilder[Math.max(0, size)];
            this.lastIndex = -1;
        }

        /**
         * Makes an editable copy of an existing break. The extensions map is copied into a new
         * HashMap and each clip is wrapped in its own BreakClipBuilder, so the source break is not
         * changed. A null break gives an empty builder whose startTime is 0.
         */
        public BreakBuilder(AdvertBreak advertBreak) {
            if (advertBreak != null) {
                AdvertBreakClip[] clips = advertBreak.clips;
                Map extensions = advertBreak.extensions;
                this.breakId = advertBreak.breakId;
                this.startTime = advertBreak.startTime;
                this.duration = advertBreak.duration;
                this.extensions = extensions != null ? new HashMap<>(extensions) : null;
                this.clipBuilders = new BreakClipBuilder[clips.length];
                for (int i = 0; i < this.clipBuilders.length; i++) {
                    this.clipBuilders[i] = new BreakClipBuilder(clips[i]);
                }
            } else {
                this.clipBuilders = new BreakClipBuilder[0];
            }
            // All copied slots count as filled, so build considers every copied clip.
            this.lastIndex = -1 + this.clipBuilders.length;
        }

        /**
         * Negative indexes are ignored. A larger index grows the array to exactly index + 1 and
         * leaves any gap as null slots, which build skips. Example: setting index 4 on an array of
         * length 2 gives length 5, with slots 2 and 3 null.
         */
        public final void setClipBuilder(int index, BreakClipBuilder clipBuilder) {
            if (index >= 0) {
                if (index > this.lastIndex) {
                    this.lastIndex = index;
                }
                if (index >= this.clipBuilders.length) {
                    this.clipBuilders = Arrays.copyOf(this.clipBuilders, index + 1);
                }
                this.clipBuilders[index] = clipBuilder;
            }
        }

        public final AdvertBreak build() {
            // A negative start time marks the break as invalid; BreakArrayBuilder.build then
            // leaves it out.
            if (this.startTime < 0L) {
                return null;
            }

            int length = 1 + this.lastIndex;
            AdvertBreakClip[] clips = new AdvertBreakClip[length];

            int count = 0;

            // keep only the clips that build, in order
            for (int i = 0; i < length; ++i) {
                BreakClipBuilder breakClipBuilder = this.clipBuilders[i];
                if (breakClipBuilder != null) {
                    // Overwrites each clip builder's start time with the break's. Every built clip
                    // therefore starts where the break starts, and that value also forms its key.
                    // The change stays on the builder, so any startTime set on a clip builder is
                    // lost here.
                    breakClipBuilder.startTime = startTime;
                }

                // Null slots and clips that fail their own checks are dropped rather than kept as
                // null entries.
                AdvertBreakClip advertBreakClip = breakClipBuilder != null ? breakClipBuilder.build() : null;

                if (advertBreakClip != null) {
                    clips[count++] = advertBreakClip;
                }
            }

            // check if trim needed
            if (count != length) {
                clips = Arrays.copyOf(clips, count);
            }

            return new AdvertBreak(
                    this.breakId,
                    this.startTime,
                    this.duration,
                    this.extensions,
                    clips
            );
        }
    }

    public static class BreakClipBuilder {
        public String adId;
        public int sequence;
        public long startTime;
        public long endTime;
        public long duration;
        public long skipOffset;
        public VastIconBuilder iconBuilder;
        public ClickThroughBuilder clickThroughBuilder;
        public HashMap extensions;
        public long lastPlayhead;
        public boolean snapToEnd;

        /**
         * These defaults match the initial values of AdvertBreakClip, and all nested builders are
         * created so build can read them without null checks.
         */
        public BreakClipBuilder() {
            this.skipOffset = -1L;
            this.lastPlayhead = -1L;
            this.snapToEnd = true;
            this.iconBuilder = new VastIconBuilder();
            this.iconBuilder.clickThroughBuilder = new ClickThroughBuilder();
            this.iconBuilder.fallbackImageBuilder = new ClickFallbackImageBuilder();
            this.clickThroughBuilder = new ClickThroughBuilder();
        }

        /**
         * Copies the playback state (lastPlayhead and snapToEnd) along with the clip data. A clip
         * rebuilt from this builder therefore continues quartile tracking where the source left
         * off and does not report past events again. Extensions are copied into a new map, and a
         * null clip gives the same defaults as the no-arg constructor.
         */
        public BreakClipBuilder(AdvertBreakClip adClip) {
            this.skipOffset = -1L;
            this.lastPlayhead = -1L;
            this.snapToEnd = true;
            Map extensions = null;
            if (adClip != null) {
                extensions = adClip.extensions;
                this.adId = adClip.adId;
                this.sequence = adClip.sequence;
                this.startTime = adClip.startTime;
                this.endTime = adClip.endTime;
                this.duration = adClip.duration;
                this.skipOffset = adClip.skipOffset;
                this.extensions = extensions != null ? new HashMap<>(extensions) : null;
                this.lastPlayhead = adClip.lastPlayhead;
                this.snapToEnd = adClip.snapToEnd;
            }
            this.iconBuilder = new VastIconBuilder(adClip != null ? adClip.icon : null);
            this.clickThroughBuilder = new ClickThroughBuilder(adClip != null ? adClip.clickThrough : null);
        }

        public final AdvertBreakClip build() {
            // Needs endTime of at least 0 and a duration of at least 1. A zero duration would put
            // every quartile position at 0.
            if (this.endTime < 0L || this.duration < 1L) {
                return null;
            }
            long skipOffset = this.skipOffset;
            int[] quartileEventIndexes = AdvertBreakClip.quartileEventIndexes;
            String adId = this.adId;
            int sequence = this.sequence;
            long startTime = this.startTime;
            long endTime = this.endTime;
            long duration = this.duration;
            VastIconBuilder iconBuilder = this.iconBuilder;
            AdvertBreakClip.VastIcon icon = null;
            // The icon is built only when both sides are at least 1; otherwise the clip gets no
            // icon, whatever the other icon fields hold.
            if (iconBuilder.width >= 1 && iconBuilder.height >= 1) {
                String program = iconBuilder.program;
                String resourceUrl = iconBuilder.resourceUrl;
                String creativeType = iconBuilder.creativeType;
                long xPosition = iconBuilder.xPosition;
                long yPosition = iconBuilder.yPosition;
                String apiFramework = iconBuilder.apiFramework;
                ClickThroughBuilder clickThroughBuilder = iconBuilder.clickThroughBuilder;
                AdvertBreakClip.ClickThrough clickThrough;
                // TextUtils.isEmpty is true for both null and the empty string, so a blank URL
                // gives no click-through at all.
                if (TextUtils.isEmpty(clickThroughBuilder.url)) {
                    clickThrough = null;
                } else {
                    String url = clickThroughBuilder.url;
                    clickThrough = new AdvertBreakClip.ClickThrough(url);
                }
                ClickFallbackImageBuilder fallbackImageBuilder = iconBuilder.fallbackImageBuilder;
                AdvertBreakClip.ClickFallbackImage fallbackImage = null;
                // As with the icon, the fallback image needs a positive width and height;
                // otherwise it stays null.
                if (fallbackImageBuilder.width >= 1 && fallbackImageBuilder.height >= 1) {
                    int width = fallbackImageBuilder.width;
                    int height = fallbackImageBuilder.height;
                    String resourceUrl1 = fallbackImageBuilder.resourceUrl;
                    String mimeType = fallbackImageBuilder.mimeType;
                    String altText = fallbackImageBuilder.altText;
                    fallbackImage = new AdvertBreakClip.ClickFallbackImage(width, height, resourceUrl1, mimeType, altText);
                }
                icon = new AdvertBreakClip.VastIcon(
                        iconBuilder.width,
                        iconBuilder.height,
                        program,
                        resourceUrl,
                        creativeType,
                        xPosition,
                        yPosition,
                        apiFramework,
                        clickThrough,
                        fallbackImage
                );
            }
            AdvertBreakClip.ClickThrough clickThrough = null;
            ClickThroughBuilder clickThroughBuilder1 = this.clickThroughBuilder;

            // Same rule for the clip's own click-through: a null or empty URL leaves it null.
            if (!TextUtils.isEmpty(clickThroughBuilder1.url)) {
                String url = clickThroughBuilder1.url;
                clickThrough = new AdvertBreakClip.ClickThrough(url);
            }

            // Passed on as is; a null map becomes an empty one in the AdvertBreakClip constructor.
            HashMap extensions = this.extensions;
            AdvertBreakClip advertBreakClip = new AdvertBreakClip(
                    adId,
                    sequence,
                    startTime,
                    endTime,
                    duration,
                    skipOffset,
                    icon,
                    clickThrough,
                    extensions
            );

            // The constructor always starts with lastPlayhead -1 and snapToEnd true, so the
            // builder's values are copied onto the new clip afterwards.
            advertBreakClip.lastPlayhead = this.lastPlayhead;
            advertBreakClip.snapToEnd = this.snapToEnd;

            return advertBreakClip;
        }
    }
}
