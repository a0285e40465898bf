/*
 * Abstract base for a tile with a circular logo, a name and a delete button, bound to a model of
 * type T. Every constructor calls initialize, which inflates the shared layout, finds the three
 * child views, registers this view as the click listener for the logo and the delete button, and
 * sets the background and vertical orientation. The base setModel only stores the model, so
 * subclasses override it to fill the logo and name. Logo and delete clicks reach the
 * ItemViewListener together with the current model.
 */
package com.bradara.euro2016.onboarding.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DimenRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Item Logo + Name + Delete button custom view
 */
public abstract class ItemView<T> extends LinearLayout implements View.OnClickListener {

    protected CircleImageView mLogo;

    protected TextView mName;

    protected ImageView mDeleteButton;

    protected ItemViewListener<T> mListener;

    protected T mModel;

    public ItemView(Context context) {
        super(context);
        initialize(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public ItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * Called from the superclass constructors, so an override runs before the subclass's own field
     * initializers; overrides must call super first, because that call assigns mLogo, mName and
     * mDeleteButton.
     */
    protected void initialize(final Context context, final AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.on_boarding_item_view, this);
        mDeleteButton = (ImageView) findViewById(R.id.on_boarding_delete_button);
        mLogo = (CircleImageView) findViewById(R.id.on_boarding_favorite_item_logo);
        mName = (TextView) findViewById(R.id.on_boarding_favorite_item_name);

        mLogo.setOnClickListener(this);
        mDeleteButton.setOnClickListener(this);
        setBackgroundResource(R.drawable.on_boarding_background_team_selected_d);
        setOrientation(VERTICAL);
    }

    public void setDeleteButtonVisibility(int visibility) {
        mDeleteButton.setVisibility(visibility);
    }

    /**
     * Both sides use the same dimension, so the logo stays square; the float size is truncated, so
     * 56.7px becomes 56.
     */
    public void setLogoSize(@DimenRes int dimenId) {
        Resources resources = getResources();

        ViewGroup.LayoutParams layoutParams = mLogo.getLayoutParams();
        layoutParams.width = (int) resources.getDimension(dimenId);
        layoutParams.height = (int) resources.getDimension(dimenId);
        mLogo.setLayoutParams(layoutParams);
    }

    public T getModel() {
        return mModel;
    }

    public void setModel(final T model) {
        mModel = model;
    }

    public void setListener(final ItemViewListener<T> listener) {
        mListener = listener;
    }

    /**
     * Without a listener, every click is ignored. Only the logo and the delete button register
     * this listener here, and any other id throws.
     */
    @Override
    public void onClick(final View v) {
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.on_boarding_favorite_item_logo:
                    mListener.onLogoClicked(mModel);
                    break;
                case R.id.on_boarding_delete_button:
                    mListener.onDeleteButtonClicked(mModel);
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown view id");
            }
        }
    }
}
