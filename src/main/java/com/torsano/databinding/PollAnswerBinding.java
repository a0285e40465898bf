/*
 * Binds one poll answer: an image and a text inside a LinearLayout root. ImageFourAnswerBinding
 * builds one of these from each included answer view through bind, and inflate does the same for a
 * freshly inflated layout.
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
 * The view binding of the layout poll_answer (one answer of a poll layout).
 */
public final class PollAnswerBinding implements ViewBinding {
    /**
     * When bound from an include, this is the included view the outer binding found.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView storytellerPollAnswerImage;
    @NonNull
    public final AppCompatTextView storytellerPollAnswerText;

    private PollAnswerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView storytellerPollAnswerImage, @NonNull AppCompatTextView storytellerPollAnswerText) {
        this.rootView = rootView;
        this.storytellerPollAnswerImage = storytellerPollAnswerImage;
        this.storytellerPollAnswerText = storytellerPollAnswerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind receives it rather than
        // parent.
        View root = inflater.inflate(R.layout.poll_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static PollAnswerBinding bind(@NonNull View rootView) {
        // The image id is checked first, so a layout lacking both views reports
        // storyteller_poll_answerImage; the root is cast to LinearLayout.
        return new PollAnswerBinding((LinearLayout) rootView, find(rootView, R.id.storyteller_poll_answerImage), find(rootView, R.id.storyteller_poll_answerText));
    }

    private static <T extends View> T find(View rootView, int id) {
        // A null result means the id is absent, and the check below turns it into a
        // NullPointerException with the id's full resource name.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
