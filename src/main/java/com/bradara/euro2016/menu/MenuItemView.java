package com.bradara.euro2016.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.MenuItem;

/**
 * One menu row showing an icon and a label taken from a MenuItem.
 */
class MenuItemView extends FrameLayout {

    private ImageView mIconView;
    private TextView mLabel;
    private MenuItem mItem;

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     */
    public MenuItemView(final Context context) {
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
    public MenuItemView(final Context context, final AttributeSet attrs) {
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
    public MenuItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * A null item, or an item without icon or label, leaves the matching view showing whatever it
     * held before.
     */
    public void bind(MenuItem item) {
        this.mItem = item;

        if (this.mItem != null) {
            if (this.mItem.hasIcon()) {
                // Picasso loads asynchronously into the icon view.
                Picasso.with(getContext()).load(this.mItem.getIconResId()).into(this.mIconView);
            }
            if (this.mItem.hasLabel()) {
                this.mLabel.setText(this.mItem.getLabelResId());
            }
        }

    }

    /**
     * Init method for internal initialization.
     *
     * @param context
     *            the context to be used.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.menu_item_view, this);
        mIconView = (ImageView) findViewById(R.id.menu_item_view_icon);
        mLabel = (TextView) findViewById(R.id.menu_item_view_lable);
        // The label carries the pressed and selected selector background, not the whole row.
        mLabel.setBackgroundResource(R.drawable.selector_menu_item);
    }
}
