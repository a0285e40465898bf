/*
 * Base for the team and player overview cards. Each constructor calls init, which inflates a
 * shared layout holding a title, an action button and three ItemOverViewView rows, and stores them
 * in protected fields. Subclasses override init, call super.init first and then fill the title and
 * button. They also fill the rows and read mListener when clicked.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.statshub.listener.StatsHubListener;

public abstract class OverviewView extends FrameLayout {

    /**
     * This is the two-part title template. Subclasses style the first part by its length, which
     * relies on that part starting at index 0.
     */
    protected static final String FORMAT_TITLE = "%s - %s";

    protected TextView mTitle;
    protected TextView mButton;
    /**
     * Null until setListener is called, so readers must check it first.
     */
    protected StatsHubListener mListener;

    protected ItemOverViewView mFirstItem;
    protected ItemOverViewView mSecondItem;
    protected ItemOverViewView mThirdItem;

    public OverviewView(Context context) {
        super(context);
        // init is overridable and called from the constructor, so a subclass's init runs before
        // that subclass's own field initializers.
        init(context, null);
    }

    public OverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OverviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OverviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.overview_view, this, true);
        // Forces full width and content height whatever params the view was created with.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));

        mButton = ((TextView) findViewById(R.id.overview_view_action_button));
        mTitle = ((TextView) findViewById(R.id.overview_view_title));

        // The layout must contain ItemOverViewView views with these ids, otherwise the cast fails.
        mFirstItem = ((ItemOverViewView) findViewById(R.id.overview_view_item_1));
        mSecondItem = ((ItemOverViewView) findViewById(R.id.overview_view_item_2));
        mThirdItem = ((ItemOverViewView) findViewById(R.id.overview_view_item_3));
    }

    public void setListener(StatsHubListener statsHubListener){
        mListener = statsHubListener;
    }
}
