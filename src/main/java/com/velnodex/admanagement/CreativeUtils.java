package com.velnodex.admanagement;

import com.velnodex.admanagement.util.ConversionUtils;

import java.util.List;

/** Checks shared by the parser's non-linear and companion creatives. */
public final class CreativeUtils {
    private CreativeUtils() {
    }

    /** VAST requires a width and a height for non-linear and companion creatives: both positive. */
    public static boolean hasValidProperties(List<VASTProperty> properties) {
        if (properties == null) {
            return false;
        }
        boolean width = false;
        boolean height = false;
        for (VASTProperty property : properties) {
            Integer value = ConversionUtils.parseIntOrNull(property.value);
            if (value == null || value <= 0) {
                continue;
            }
            if ("width".equals(property.name)) {
                width = true;
            } else if ("height".equals(property.name)) {
                height = true;
            }
        }
        return width && height;
    }
}
