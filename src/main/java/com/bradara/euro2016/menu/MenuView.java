package com.bradara.euro2016.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu: a list with an image header row, items added through addMenuEntries, an image
 * background and a footer watched before drawing.
 */
public class MenuView extends FrameLayout {

    MenuListener mListener;
    ArrayList<MenuItem> mMenuItems;
    View mFooterView;
    ListView mInternalListView;

    private MenuHeaderView mHeaderView;
    private MenuItemAdapter mMenuItemViewAdapter;

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     */
    public MenuView(final Context context) {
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
    public MenuView(final Context context, final AttributeSet attrs) {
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
    public MenuView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Items are appended to the same list instance the adapter wraps, so duplicates are kept and
     * the adapter must be notified afterwards.
     */
    public void addMenuEntries(List<MenuItem> items){
        mMenuItems.addAll(items);
        mMenuItemViewAdapter.notifyDataSetChanged();
    }

    public void setListener(MenuListener listener){
        this.mListener = listener;
    }

    /**
     * Init method for internal initialization.
     *
     * @param context
     *            the context to be used.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.menu_view, this);

        Resources resources = context.getResources();
        mInternalListView = (ListView) findViewById(R.id.menu_view_list);
        ImageView backgroundView = (ImageView) findViewById(R.id.menu_view_background);

        int defaultPadding = resources.getDimensionPixelSize(R.dimen.default_padding);
        // Bottom padding combined with clipToPadding false lets the last rows scroll into the
        // padded area instead of being clipped.
        mInternalListView.setPadding(0, 0, 0, defaultPadding);
        mInternalListView.setClipToPadding(false);

        // Create empty list for adapter
        mMenuItems = new ArrayList<>();

        // Add header view (list item)
        mHeaderView = new MenuHeaderView(getContext());
        // The header is added before setAdapter. It occupies list position 0, so item click
        // positions are offset by one.
        mInternalListView.addHeaderView(mHeaderView);

        // The adapter keeps a reference to mMenuItems, so the list must be mutated rather than
        // replaced.
        mMenuItemViewAdapter = new MenuItemAdapter(context, mMenuItems);
        mInternalListView.setAdapter(mMenuItemViewAdapter);
        mInternalListView.setOnItemClickListener(initializeOnItemClickListener());

        Picasso.with(context).load(R.drawable.background_menu).fit().centerCrop().into(backgroundView);

        mFooterView = findViewById(R.id.menu_view_footer);
        // The pre-draw listener on the footer runs before every draw of its tree.
        mFooterView.getViewTreeObserver().addOnPreDrawListener(new MenuPreDrawListener(this));
    }

    private AdapterView.OnItemClickListener initializeOnItemClickListener() {
        return new MenuItemClickListener(this);
    }
}
