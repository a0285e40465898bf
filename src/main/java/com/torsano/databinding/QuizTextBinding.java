/*
 * Holds typed references to the quiz_text layout: a question counter, the question text, four
 * answer cards and four nested QuizAnswerBinding objects. inflate builds the tree and forwards to
 * bind, which resolves all ten views through find and wraps each answer view with
 * QuizAnswerBinding.bind. Because those nested binds run their own lookups, a layout missing a
 * child of any answer row fails here too, with the child's id in the message. The result is an
 * immutable set of references to one view tree.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.euro2016.R;

/**
 * The view binding of the layout quiz_text (a quiz question, QuizQuestionRenderer).
 */
public final class QuizTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A separate text from the question itself. Both must exist, or bind throws.
     */
    @NonNull
    public final AppCompatTextView storytellerQuizQuestionCounter;
    @NonNull
    public final AppCompatTextView storytellerQuizQuestionText;
    @NonNull
    public final CardView storytellerQuizAnswerCard1;
    @NonNull
    public final CardView storytellerQuizAnswerCard2;
    @NonNull
    public final CardView storytellerQuizAnswerCard3;
    @NonNull
    public final CardView storytellerQuizAnswerCard4;
    /**
     * Its root is the view with id storyteller_quiz_answer1. Its text and icon children are
     * resolved when this binding is built, not later.
     */
    @NonNull
    public final QuizAnswerBinding storytellerQuizAnswer1;
    @NonNull
    public final QuizAnswerBinding storytellerQuizAnswer2;
    @NonNull
    public final QuizAnswerBinding storytellerQuizAnswer3;
    @NonNull
    public final QuizAnswerBinding storytellerQuizAnswer4;

    private QuizTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView storytellerQuizQuestionCounter, @NonNull AppCompatTextView storytellerQuizQuestionText, @NonNull CardView storytellerQuizAnswerCard1, @NonNull CardView storytellerQuizAnswerCard2, @NonNull CardView storytellerQuizAnswerCard3, @NonNull CardView storytellerQuizAnswerCard4, @NonNull QuizAnswerBinding storytellerQuizAnswer1, @NonNull QuizAnswerBinding storytellerQuizAnswer2, @NonNull QuizAnswerBinding storytellerQuizAnswer3, @NonNull QuizAnswerBinding storytellerQuizAnswer4) {
        this.rootView = rootView;
        this.storytellerQuizQuestionCounter = storytellerQuizQuestionCounter;
        this.storytellerQuizQuestionText = storytellerQuizQuestionText;
        this.storytellerQuizAnswerCard1 = storytellerQuizAnswerCard1;
        this.storytellerQuizAnswerCard2 = storytellerQuizAnswerCard2;
        this.storytellerQuizAnswerCard3 = storytellerQuizAnswerCard3;
        this.storytellerQuizAnswerCard4 = storytellerQuizAnswerCard4;
        this.storytellerQuizAnswer1 = storytellerQuizAnswer1;
        this.storytellerQuizAnswer2 = storytellerQuizAnswer2;
        this.storytellerQuizAnswer3 = storytellerQuizAnswer3;
        this.storytellerQuizAnswer4 = storytellerQuizAnswer4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while the inflated root, not parent, is returned. The
        // optional attach step below needs a non-null parent.
        View root = inflater.inflate(R.layout.quiz_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static QuizTextBinding bind(@NonNull View rootView) {
        // Order of checks: root cast, counter, question text, cards 1 to 4, then each answer view
        // followed by its nested bind. So a missing correct icon in answer 2 is reported only
        // after cards 1 to 4 and answer 1 have all been found.
        return new QuizTextBinding((LinearLayout) rootView, find(rootView, R.id.storyteller_quiz_questionCounter), find(rootView, R.id.storyteller_quiz_questionText), find(rootView, R.id.storyteller_quiz_answerCard1), find(rootView, R.id.storyteller_quiz_answerCard2), find(rootView, R.id.storyteller_quiz_answerCard3), find(rootView, R.id.storyteller_quiz_answerCard4), QuizAnswerBinding.bind(find(rootView, R.id.storyteller_quiz_answer1)), QuizAnswerBinding.bind(find(rootView, R.id.storyteller_quiz_answer2)), QuizAnswerBinding.bind(find(rootView, R.id.storyteller_quiz_answer3)), QuizAnswerBinding.bind(find(rootView, R.id.storyteller_quiz_answer4)));
    }

    /**
     * Looks below rootView for id. A missing view becomes a NullPointerException naming the
     * resource; a wrong class fails as ClassCastException where the result is used.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
