/*
 * Holds typed references to the views of the poll_short layout: a question text, two answer cards,
 * two nested answer bindings and a thanks footer. An instance comes from inflate, which builds the
 * view tree and forwards to bind, or from bind on a root that is already inflated. bind looks up
 * each view through find and passes the two answer views to PollAnswerBinding.bind, so
 * construction either yields all six references plus the root or throws. Every field is final and
 * set once, so one binding always describes one view tree.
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
 * The view binding of the layout poll_short (a poll with two short answers, ShortPollUi).
 */
public final class PollShortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView storytellerPollQuestion;
    @NonNull
    public final CardView storytellerPollAnswerCard1;
    @NonNull
    public final CardView storytellerPollAnswerCard2;
    /**
     * A nested binding rather than a view; its root is the view with id storyteller_poll_answer1,
     * and that view's children are reached through it.
     */
    @NonNull
    public final PollAnswerBinding storytellerPollAnswer1;
    @NonNull
    public final PollAnswerBinding storytellerPollAnswer2;
    @NonNull
    public final AppCompatTextView storytellerPollFooterThanks;

    private PollShortBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView storytellerPollQuestion, @NonNull CardView storytellerPollAnswerCard1, @NonNull CardView storytellerPollAnswerCard2, @NonNull PollAnswerBinding storytellerPollAnswer1, @NonNull PollAnswerBinding storytellerPollAnswer2, @NonNull AppCompatTextView storytellerPollFooterThanks) {
        this.rootView = rootView;
        this.storytellerPollQuestion = storytellerPollQuestion;
        this.storytellerPollAnswerCard1 = storytellerPollAnswerCard1;
        this.storytellerPollAnswerCard2 = storytellerPollAnswerCard2;
        this.storytellerPollAnswer1 = storytellerPollAnswer1;
        this.storytellerPollAnswer2 = storytellerPollAnswer2;
        this.storytellerPollFooterThanks = storytellerPollFooterThanks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent so it can build layout params from it, while attach stays false
        // so the call returns the inflated root rather than parent, which bind needs. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.poll_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static PollShortBinding bind(@NonNull View rootView) {
        // Arguments run left to right, so the LinearLayout cast comes first and a root of another
        // class throws ClassCastException before any lookup; after that the first id missing in
        // argument order is the one reported.
        return new PollShortBinding((LinearLayout) rootView, find(rootView, R.id.storyteller_poll_question), find(rootView, R.id.storyteller_poll_answerCard1), find(rootView, R.id.storyteller_poll_answerCard2), PollAnswerBinding.bind(find(rootView, R.id.storyteller_poll_answer1)), PollAnswerBinding.bind(find(rootView, R.id.storyteller_poll_answer2)), find(rootView, R.id.storyteller_poll_footerThanks));
    }

    /**
     * Searches the views below rootView, not rootView itself. T is inferred from the parameter it
     * feeds, so a view of the wrong class fails with ClassCastException at the call site, not
     * inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
