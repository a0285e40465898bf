/*
 * Frame whose only content is the content_live_loader_comment_view layout; in the layout editor
 * nothing is inflated, leaving an empty frame.
 */
package com.bradara.euro2016.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;

/**
 * View to show that there is more pages to be loaded
 *
 */
public class LoadingMoreIndicatorView extends FrameLayout {
    public LoadingMoreIndicatorView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public LoadingMoreIndicatorView(Context context, AttributeSet set) {
        super(context, set);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public LoadingMoreIndicatorView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context) {
        // Inflates with this frame as root so the layout's views become its children.
        LayoutInflater.from(context).inflate(R.layout.content_live_loader_comment_view, this);
    }
}
