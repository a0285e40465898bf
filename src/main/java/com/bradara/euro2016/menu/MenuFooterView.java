package com.bradara.euro2016.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;

/**
 * Footer whose content is inflated from menu_footer_view directly into this FrameLayout.
 */
public class MenuFooterView extends FrameLayout {

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     */
    public MenuFooterView(final Context context) {
        // All constructors chain to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     * @param attrs
     *            attributes passed via xml.
     */
    public MenuFooterView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     * @param attrs
     *            attributes passed via xml.
     * @param defStyle
     *            style for this view.
     */
    public MenuFooterView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Init method for internal initialization.
     *
     * @param context
     *            the context to be used.
     */
    private void init(Context context) {
        // Passing this as root attaches the inflated layout as a child of this view.
        LayoutInflater.from(context).inflate(R.layout.menu_footer_view, this);
    }
}
