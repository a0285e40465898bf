/*
 * Converts ad objects from the ad-management SDK into log text and AdvertBreakClip icon models.
 * describeAdBreak formats a break and its adverts with times in seconds. findWhyThisAdIcon picks
 * one icon of an advert, and buildVastIcon turns an icon into a VastIcon. It reads VAST properties
 * through getIconProperty and getImageProperty and, when the icon lists no usable fallback images,
 * looks in the advert's XML extensions instead. All methods are static and share no state.
 */
package com.alletec.doris.ext.yossai;

import android.text.TextUtils;

import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertBuilders;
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

    public static String describeAdBreak(AdBreak adBreak) {
        // A null break gives an empty string. Millisecond fields are divided by 1000F, so a
        // duration of 15000 prints as 15.0, and the id shown is the break's sourceUrl.
        if (adBreak == null) return "";
        return "Break{" +
                "id=" + adBreak.sourceUrl +
                ", dur=" + adBreak.duration / 1000F +
                ", start=" + adBreak.startPosition / 1000F +
                ", pos=" + adBreak.position +
                ", active=" + adBreak.hasActiveAdvert() +
                ", ads=" + adBreak.adverts.size() +
                describeAdverts(adBreak.adverts) +
                '}';
    }

    private static String describeAdverts(List<Advert> adverts) {
        // Each advert is prefixed with ", " so the text continues after the ads count; an empty
        // list adds nothing.
        StringBuilder sb = new StringBuilder();
        for (Advert ad : adverts) {
            sb.append(", ").append("Ad{" +
                    "id=" + ad.adId +
                    ", dur=" + ad.getDuration() / 1000F +
                    ", start=" + ad.offset / 1000F +
                    ", active=" + ad.active +
                    ", seq=" + ad.sequence +
                    '}');
        }
        return sb.toString();
    }

    // VAST industry icon helpers
    public static IndustryIcon findWhyThisAdIcon(final Advert advert) {
        // A null advert gives null. Otherwise the first icon whose program property equals
        // GoogleWhyThisAd, ignoring case, wins; with none matching, the first icon is used, and an
        // empty list gives null.
        final List<IndustryIcon> icons;
        if (advert == null) {
            icons = null;
        } else {
            icons = Collections.unmodifiableList(advert.linear.icons);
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
     * images, because advert.extensions is read then.
     */
    public static AdvertBreakClip.VastIcon buildVastIcon(IndustryIcon icon, Advert advert) {
        if (icon == null) return null;

        List<AdvertBreakClip.ClickFallbackImage> fallbackImages = new ArrayList<>();

        // Images with neither alt text nor a STATIC resource URL are skipped. A missing or
        // non-numeric width or height parses to an exception and stays 0.
        for (IconClickFallbackImage i : (List<IconClickFallbackImage>) icon.fallbackImages) {
            String altText = i.altText;
            String resUrl = i.iconResource != null && i.iconResource.resourceType == Resource.ResourceType.STATIC ? i.iconResource.getValue() : null;

            if (TextUtils.isEmpty(altText) && TextUtils.isEmpty(resUrl)) continue;

            int width = 0;
            try {
                width = Integer.parseInt(getImageProperty("width", i));
            } catch (Exception ignore) {}

            int height = 0;
            try {
                height = Integer.parseInt(getImageProperty("height", i));
            } catch (Exception ignore) {}

            String mimeType = i.iconResource != null ? i.iconResource.creativeType : null;

            fallbackImages.add(new AdvertBreakClip.ClickFallbackImage(width, height, resUrl, mimeType, altText));
        }

        // Only used when the icon yielded nothing. It takes the first extension whose type is
        // IconClickFallbackImages, then that node's first child whose program is GoogleWhyThisAd,
        // and converts each of its children; children without a size are dropped.
        if (fallbackImages.isEmpty() && advert.extensions != null && !advert.extensions.children.isEmpty()) {
            XmlNode extension = null;

            for (XmlNode ext : advert.extensions.children) {
                if ("IconClickFallbackImages".equalsIgnoreCase(ext.attributes.get("type"))) {
                    extension = ext;
                    break;
                }
            }

            if (extension != null) {
                XmlNode whyThisAd = null;
                for (XmlNode program : extension.children) {
                    if ("GoogleWhyThisAd".equalsIgnoreCase(program.attributes.get("program"))) {
                        whyThisAd = program;
                        break;
                    }
                }

                if (whyThisAd != null) {
                    for (XmlNode iconClickFallbackImage : whyThisAd.children) {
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
            // Ascending by height, so the image picked below is the shortest; heights 250 and 100
            // end up as 100 first.
            return image.height - t1.height;
        });

        int width = 0;
        try {
            // Icon width and height default to 0 when the property is absent or not an integer.
            width = Integer.parseInt(getIconProperty("width", icon));
        } catch (Exception ignore) {}

        int height = 0;
        try {
            height = Integer.parseInt(getIconProperty("height", icon));
        } catch (Exception ignore) {}

        // A position given as a word ("left", "top") or missing stays 0, as width and height do.
        long xPosition = 0;
        try {
            xPosition = Long.parseLong(getIconProperty("xPosition", icon));
        } catch (Exception ignore) {}

        long yPosition = 0;
        try {
            yPosition = Long.parseLong(getIconProperty("yPosition", icon));
        } catch (Exception ignore) {}

        // The resource is looked up under the STATIC key and its type is checked again before its
        // value is used as the image URL.
        Resource resource = (Resource) icon.resources.get(Resource.ResourceType.STATIC);
        String resUrl = resource != null && resource.resourceType == Resource.ResourceType.STATIC ? resource.getValue() : null;
        
        // A ClickThrough is always created, whatever getClickThrough returns; onViewTouched checks
        // its URL for emptiness before opening it.
        AdvertBreakClip.ClickThrough clickThrough = new AdvertBreakClip.ClickThrough(icon.getClickThrough());
        AdvertBreakClip.ClickFallbackImage fallbackImage;
        // The shortest fallback image after sorting, or null when none was found in either place.
        if (!fallbackImages.isEmpty()) {
            fallbackImage = fallbackImages.get(0);
        } else {
            fallbackImage = null;
        }

        return new AdvertBreakClip.VastIcon(width, height, getIconProperty("program", icon), resUrl,
                resource != null ? resource.creativeType : null, xPosition, yPosition,
                getIconProperty("apiFramework", icon), clickThrough, fallbackImage);
    }

    /**
     * Returns the value of the first property whose name matches key exactly, case-sensitively, or
     * null when none matches.
     */
    public static String getIconProperty(String key, IndustryIcon icon) {
        VASTProperty property = null;
        for (VASTProperty j : icon.properties) {
            if (j.name.equals(key)) {
                property = j;
                break;
            }
        }

        if (property == null) return null;
        return property.value;
    }

    /**
     * Same lookup as getIconProperty, over a fallback image's properties.
     */
    public static String getImageProperty(String key, IconClickFallbackImage image) {
        VASTProperty property = null;
        for (VASTProperty j : (List<VASTProperty>) image.properties) {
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
        AdvertBuilders.ClickFallbackImageBuilder builder = new AdvertBuilders.ClickFallbackImageBuilder();
        // A StaticResource child supplies the mime type from its creativeType attribute and the
        // URL from its text, and an AltText child supplies the alt text. Other children are
        // ignored, and a repeated child overwrites the earlier one.
        for (XmlNode p : iconClickFallbackImage.children) {
            switch (p.name) {
                case "StaticResource":
                    String mimeType = p.attributes.get("creativeType");
                    builder.mimeType = mimeType;
                    builder.resourceUrl = p.text;
                    break;
                case "AltText":
                    builder.altText = p.text;
                    break;
            }
        }

        HashMap<String, String> attributes = iconClickFallbackImage.attributes;

        int width = 0;
        try {
            // Size comes from the node's own attributes and stays 0 when missing or unparsable.
            // For example, width "300" with no height gives 0 height and a null result.
            width = Integer.parseInt(attributes.get("width"));
        } catch (Exception ignore) {}
        builder.width = width;

        int height = 0;
        try {
            height = Integer.parseInt(attributes.get("height"));
        } catch (Exception ignore) {}
        builder.height = height;

        // Build the model.
        if (builder.width >= 1 && height >= 1) {
            return new AdvertBreakClip.ClickFallbackImage(builder.width, height, builder.resourceUrl, builder.mimeType, builder.altText);
        }
        return null;
    }
}
