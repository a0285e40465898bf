/*
 * Wraps the quiz_summary layout, whose root is a CardView holding a single required score text.
 * inflate creates the tree and forwards to bind; bind casts the root and looks up the score view,
 * throwing if it is absent.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.euro2016.R;

/**
 * The view binding of the layout quiz_summary (a quiz's summary page, QuizQuestionRenderer).
 */
public final class QuizSummaryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * The only child this binding exposes. Any other views in the layout are reachable only
     * through getRoot.
     */
    @NonNull
    public final AppCompatTextView storytellerQuizSummaryScore;

    private QuizSummaryBinding(@NonNull CardView rootView, @NonNull AppCompatTextView storytellerQuizSummaryScore) {
        this.rootView = rootView;
        this.storytellerQuizSummaryScore = storytellerQuizSummaryScore;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the CardView itself is returned; it is added to parent
        // only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.quiz_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static QuizSummaryBinding bind(@NonNull View rootView) {
        // A root that is not a CardView throws ClassCastException here before the score lookup
        // runs.
        return new QuizSummaryBinding((CardView) rootView, find(rootView, R.id.storyteller_quiz_summaryScore));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
