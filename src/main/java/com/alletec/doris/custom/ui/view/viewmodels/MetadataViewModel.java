package com.alletec.doris.custom.ui.view.viewmodels;

import com.alletec.doris.custom.ui.entity.annotation.Annotation;
import com.alletec.doris.custom.ui.entity.watermark.WatermarkImage;
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseView Metadata class.
 */
public class MetadataViewModel {

    /**
     * Interface for custom MetadataView changes.
     */
    public interface OnChangeListener {
        /**
         * Called when the metadata changes.
         */
        default void onMetadataChanged() {
        }
    }

    /**
     * Metadata change listeners.
     */
    public final ArrayList<OnChangeListener> listeners = new ArrayList<>();

    /**
     * Title.
     */
    public String title = null;
    /**
     * Description.
     */
    public String description = null;

    /**
     * The content's poster image, shown before the video renders.
     */
    public String imageUrl = null;
    /**
     * Watermark image.
     */
    public WatermarkImage watermarkImage = null;
    /**
     * Watermark label.
     */
    public WatermarkLabel watermarkLabel = null;
    /**
     * Annotations list.
     */
    public ArrayList<Annotation> annotations = null;
    /**
     * Markers list.
     */
    public ArrayList markers = null;

    /**
     * True as soon as one annotation has a type other than RECTANGLE. A null list, an empty list
     * or a list of only rectangles gives false.
     */
    public final boolean hasNonRectangleAnnotations() {
        // Reads the field once, so the loop walks a single list even if annotations is reassigned
        // meanwhile.
        final List<Annotation> annotations = this.annotations;
        if (annotations != null) {
            for (final Annotation annotation : annotations) {
                if (annotation.type != Annotation.Type.RECTANGLE) {
                    return true;
                }
            }
        }

        return false;
    }

    public static class Builder {

    }
}
