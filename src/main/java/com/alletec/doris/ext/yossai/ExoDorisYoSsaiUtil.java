package com.alletec.doris.ext.yossai;

import android.text.TextUtils;

import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertBuilders;
import com.alletec.doris.common.ad.util.AdUtil;
import com.velnodex.admanagement.AdBreak;
import com.velnodex.admanagement.Advert;
import com.velnodex.admanagement.IconClickFallbackImage;
import com.velnodex.admanagement.IndustryIcon;
import com.velnodex.admanagement.Resource;
import com.velnodex.admanagement.VASTProperty;
import com.velnodex.admanagement.XmlNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers that turn Velnodex ad objects into log strings and AdvertBreakClip models.
 */
public class ExoDorisYoSsaiUtil {

    /**
     * A null break gives an empty string. The dur and start values are divided by 1000F, so 15000
     * prints as 15.0.
     */
    public static String describeAdBreak(AdBreak adBreak) {
        if (adBreak == null) return "";
        return "Break{" +
                "id=" + adBreak.g +
                ", dur=" + adBreak.d / 1000F +
                ", start=" + adBreak.c / 1000F +
                ", pos=" + adBreak.e +
                ", active=" + adBreak.c() +
                ", ads=" + adBreak.a.size() +
                describeAdverts(adBreak.a) +
                '}';
    }

    /**
     * Each advert starts with ", " so it follows the ads count. An empty list appends nothing.
     */
    private static String describeAdverts(List<Advert> adverts) {
        StringBuilder sb = new StringBuilder();
        for (Advert ad : adverts) {
            sb.append(", ").append("Ad{" +
                    "id=" + ad.b +
                    ", dur=" + ad.b() / 1000F +
                    ", start=" + ad.a / 1000F +
                    ", active=" + ad.d +
                    ", seq=" + ad.h +
                    '}');
        }
        return sb.toString();
    }

    // VAST industry icon helpers
    public static IndustryIcon findWhyThisAdIcon(final Advert advert) {
        // Returns null for a null advert or when the advert has no icons.
        final List<IndustryIcon> icons;
        if (advert == null) {
            icons = null;
        } else {
            icons = Collections.unmodifiableList(advert.q.i);
        }

        if (icons != null && !icons.isEmpty()) {
            // Use icon with `program` property with value `GoogleWhyThisAd` if there are many.
            for (IndustryIcon icon : icons) {
                final String programPropVal = getIconProperty("program", icon);
                if (programPropVal != null && "GoogleWhyThisAd".equalsIgnoreCase(programPropVal)) {
                    return icon;
                }
            }
            // If no icon with this property, then use first one.
            return icons.get(0);
        }

        return null;
    }

    /**
     * Returns null for a null icon. advert must be non-null whenever the icon yields no fallback
     * images, because advert.k is read then.
     */
    public static AdvertBreakClip.VastIcon buildVastIcon(IndustryIcon icon, Advert advert) {
        if (icon == null) return null;

        List<AdvertBreakClip.ClickFallbackImage> fallbackImages = new ArrayList<>();

        for (IconClickFallbackImage i : (List<IconClickFallbackImage>) icon.c) {
            String altText = i.c;
            // A resource that is not STATIC contributes no URL.
            String resUrl = i.b != null && i.b.d == Resource.ResourceType.STATIC ? i.b.b : null;

            // Entries with neither alt text nor a URL are dropped.
            if (TextUtils.isEmpty(altText) && TextUtils.isEmpty(resUrl)) continue;

            int width = 0;
            try {
                // A missing or non-numeric width or height leaves 0, because parseInt throws on
                // null and bad text and the exception is swallowed.
                width = Integer.parseInt(getImageProperty("width", i));
            } catch (Exception ignore) {}

            int height = 0;
            try {
                height = Integer.parseInt(getImageProperty("height", i));
            } catch (Exception ignore) {}

            String mimeType = i.b != null ? i.b.a : null;

            fallbackImages.add(new AdvertBreakClip.ClickFallbackImage(width, height, altText, mimeType, resUrl));
        }

        // The extension XML is read only when the icon's own fallback images yielded none.
        if (fallbackImages.isEmpty() && advert.k != null && !advert.k.d.isEmpty()) {
            XmlNode extension = null;

            for (XmlNode ext : (List<XmlNode>) advert.k.d) {
                // The first extension of type IconClickFallbackImages wins, then its first
                // GoogleWhyThisAd program. Both matches ignore case.
                if ("IconClickFallbackImages".equalsIgnoreCase((String) ext.b.get("type"))) {
                    extension = ext;
                    break;
                }
            }

            if (extension != null) {
                XmlNode whyThisAd = null;
                for (XmlNode program : (List<XmlNode>) extension.d) {
                    if ("GoogleWhyThisAd".equalsIgnoreCase((String) program.b.get("program"))) {
                        whyThisAd = program;
                        break;
                    }
                }

                if (whyThisAd != null) {
                    for (XmlNode iconClickFallbackImage : (List<XmlNode>) whyThisAd.d) {
                        AdvertBreakClip.ClickFallbackImage fallbackImage = createFallbackImage(iconClickFallbackImage);
                        if (fallbackImage != null) {
                            fallbackImages.add(fallbackImage);
                        }
                    }
                }
            }
        }

        // Sort fallback image ads by size.
        Collections.sort(fallbackImages, (image, t1) -> {
            // Sorts by height only, ascending, so get(0) is the shortest image. Equal heights keep
            // their order because Collections.sort is stable.
            return (int) (image.height - t1.height);
        });

        int width = 0;
        try {
            width = Integer.parseInt(getIconProperty("width", icon));
        } catch (Exception ignore) {}

        int height = 0;
        try {
            height = Integer.parseInt(getIconProperty("height", icon));
        } catch (Exception ignore) {}

        String xPosition = getIconProperty("xPosition", icon);
        String yPosition = getIconProperty("yPosition", icon);
        String altText = getIconProperty("altText", icon);
        long duration = AdUtil.parseTime(getIconProperty("duration", icon));
        long offset = AdUtil.parseTime(getIconProperty("offset", icon));

        Resource resource = (Resource) icon.a.get(Resource.ResourceType.STATIC);
        // The URL is kept only when the resource stored under STATIC really is STATIC.
        String resUrl = resource != null && resource.d == Resource.ResourceType.STATIC ? resource.b : null;
        
        AdvertBreakClip.ClickThrough clickThrough = new AdvertBreakClip.ClickThrough(icon.a());
        AdvertBreakClip.ClickFallbackImage fallbackImage;
        // Null when neither the icon nor the extension gave a usable image.
        if (!fallbackImages.isEmpty()) {
            fallbackImage = fallbackImages.get(0);
        } else {
            fallbackImage = null;
        }

        return new AdvertBreakClip.VastIcon(width, height, xPosition, yPosition, altText, duration, offset, resUrl, clickThrough, fallbackImage);
    }

    /**
     * Returns the value of the first property whose name equals key exactly, case included, or
     * null if none does.
     */
    public static String getIconProperty(String key, IndustryIcon icon) {
        VASTProperty property = null;
        for (VASTProperty j : (List<VASTProperty>) icon.e) {
            if (j.name.equals(key)) {
                property = j;
                break;
            }
        }

        if (property == null) return null;
        return property.value;
    }

    public static String getImageProperty(String key, IconClickFallbackImage image) {
        VASTProperty property = null;
        for (VASTProperty j : (List<VASTProperty>) image.a) {
            if (j.name.equals(key)) {
                property = j;
                break;
            }
        }

        if (property == null) return null;
        return property.value;
    }

    // Builds a fallback image from an IconClickFallbackImage extension node, or null if it has no size.
    private static AdvertBreakClip.ClickFallbackImage createFallbackImage(XmlNode iconClickFallbackImage) {
        // StaticResource supplies the MIME type from creativeType and the URL from its text.
        // AltText supplies alt text. Other children are ignored, and a repeated child overwrites
        // the earlier one.
        AdvertBuilders.ClickFallbackImageBuilder builder = new AdvertBuilders.ClickFallbackImageBuilder();
        for (XmlNode p : (List<XmlNode>) iconClickFallbackImage.d) {
            switch (p.a) {
                case "StaticResource":
                    String mimeType = (String) p.b.get("creativeType");
                    builder.mimeType = mimeType;
                    builder.resourceUrl = p.c;
                    break;
                case "AltText":
                    builder.altText = p.c;
                    break;
            }
        }

        HashMap attributes = iconClickFallbackImage.b;

        // A missing or unparsable size stays 0, which makes this method return null.
        int width = 0;
        try {
            width = Integer.parseInt((String) attributes.get("width"));
        } catch (Exception ignore) {}
        builder.width = width;

        int height = 0;
        try {
            height = Integer.parseInt((String) attributes.get("height"));
        } catch (Exception ignore) {}
        builder.height = height;

        // Build the model.
        if (builder.width >= 1 && height >= 1) {
            return new AdvertBreakClip.ClickFallbackImage(builder.width, height, builder.altText, builder.mimeType, builder.resourceUrl);
        }
        return null;
    }
}
