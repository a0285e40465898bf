/*
 * Holds typed references to one quiz answer row: the answer text and two icons, one for a correct
 * result and one for an incorrect result. bind wraps a root that must be a LinearLayout and fails
 * unless all three children are present. QuizTextBinding.bind creates four of these, one from each
 * answer view it finds, so this class's lookups run as part of that bind.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.euro2016.R;

/**
 * The view binding of the layout quiz_answer (one answer of a quiz question).
 */
public final class QuizAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView storytellerQuizAnswerText;
    /**
     * Both icons are fields and both must exist in the layout. Choosing which one is visible is
     * left to the code using the binding.
     */
    @NonNull
    public final AppCompatImageView storytellerQuizAnswerCorrectIcon;
    @NonNull
    public final AppCompatImageView storytellerQuizAnswerIncorrectIcon;

    private QuizAnswerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView storytellerQuizAnswerText, @NonNull AppCompatImageView storytellerQuizAnswerCorrectIcon, @NonNull AppCompatImageView storytellerQuizAnswerIncorrectIcon) {
        this.rootView = rootView;
        this.storytellerQuizAnswerText = storytellerQuizAnswerText;
        this.storytellerQuizAnswerCorrectIcon = storytellerQuizAnswerCorrectIcon;
        this.storytellerQuizAnswerIncorrectIcon = storytellerQuizAnswerIncorrectIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params but returned unattached. With
        // attachToParent true, it is then added as parent's last child, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.quiz_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static QuizAnswerBinding bind(@NonNull View rootView) {
        // The cast runs before the lookups, then the three ids are checked in order: text, correct
        // icon, incorrect icon.
        return new QuizAnswerBinding((LinearLayout) rootView, find(rootView, R.id.storyteller_quiz_answerText), find(rootView, R.id.storyteller_quiz_answerCorrectIcon), find(rootView, R.id.storyteller_quiz_answerIncorrectIcon));
    }

    /**
     * Searches the descendants of rootView only. The error message uses the full resource name of
     * the missing id.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
