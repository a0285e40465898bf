/*
 * Mutable description of an overlay item: its kind, optional text or image URL, visibility,
 * opacity, a place on a three-by-three grid of vertical and horizontal positions, and an offset.
 */
package com.alletec.doris.custom.ui.entity.annotation;

public class Annotation {
    public Type type;
    public String text;
    public String imageUrl;
    public boolean visible;
    public float opacity;
    public VerticalPosition verticalPosition;
    public HorizontalPosition horizontalPosition;
    public long offset;

    public enum Type {
        RECTANGLE,
        TEXT,
        DRAWABLE
    }

    public enum VerticalPosition {
        TOP,
        CENTER,
        BOTTOM
    }

    public enum HorizontalPosition {
        START,
        CENTER,
        END
    }

    public static class Builder {
        public final Annotation annotation;

        /**
         * Gives every field a default, a visible rectangle at top center with no text or image,
         * offset 0 and opacity -1; callers then change fields on the exposed annotation.
         */
        public Builder() {
            annotation = new Annotation();
            annotation.type = Type.RECTANGLE;
            annotation.verticalPosition = VerticalPosition.TOP;
            annotation.horizontalPosition = HorizontalPosition.CENTER;
            annotation.offset = 0L;
            annotation.visible = true;
            annotation.text = null;
            annotation.imageUrl = null;
            annotation.opacity = -1f;
        }
    }
}
