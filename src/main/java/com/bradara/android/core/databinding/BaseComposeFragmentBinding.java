/*
 * Keeps direct references to the views of one inflated layout, so callers skip repeated lookups.
 * inflate builds the view tree and hands it to bind, which casts the root and finds the toolbar
 * and compose view by id. The root is exposed both as mainContainer and through getRoot.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of base_compose_fragment: the container that becomes the fragment's view (its
 * background is set by the screen), the base fragment's toolbar and the compose view that holds the
 * screen's content.
 */
public final class BaseComposeFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ComposeView composeView;

    private BaseComposeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        // mainContainer is the root view itself rather than a child, so anything set on it, such
        // as its background, applies to the whole inflated view.
        this.mainContainer = rootView;
        this.toolbar = toolbar;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater apply the parent's layout params,
        // and the view is added only on request. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.base_compose_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseComposeFragmentBinding bind(@NonNull View rootView) {
        return new BaseComposeFragmentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.composeView));
    }
}
