/*
 * Shows one labeled row of up to three round player images. setPlayers handles each slot on its
 * own: a present player is shown and loaded from its square image URL, and a null one is hidden
 * behind the placeholder. The row label comes from the label XML attribute, read once in
 * initialize.
 */
package com.bradara.euro2016.playerhub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingEvolutionItemView extends RelativeLayout {

    private CircleImageView mFirstPlayerImageView;
    private CircleImageView mSecondPlayerImageView;
    private CircleImageView mThirdPlayerImageView;

    public RankingEvolutionItemView(Context context) {
        super(context);
        // No attributes are given here, so the label text view keeps the text from the layout.
        initialize(context, null);
    }

    public RankingEvolutionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public RankingEvolutionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RankingEvolutionItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    public void setPlayers(@Nullable Player first, @Nullable Player second, @Nullable Player third) {
        updatePlayerImageView(first, mFirstPlayerImageView);
        updatePlayerImageView(second, mSecondPlayerImageView);
        updatePlayerImageView(third, mThirdPlayerImageView);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.ranking_evolution_item_view, this);

        mFirstPlayerImageView = (CircleImageView) findViewById(R.id.ranking_evolution_item_first_player);
        mSecondPlayerImageView = (CircleImageView) findViewById(R.id.ranking_evolution_item_second_player);
        mThirdPlayerImageView = (CircleImageView) findViewById(R.id.ranking_evolution_item_third_player);

        // The styled attributes are read and recycled before the label is used; the label is null
        // when the attribute is absent.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RankingEvolutionItemView,
                    0, 0);
            String label = a.getString(R.styleable.RankingEvolutionItemView_label);
            a.recycle();

            TextView mLine = (TextView) findViewById(R.id.ranking_evolution_line_label);
            mLine.setText(label);
        }
    }

    private void updatePlayerImageView(@Nullable Player player, CircleImageView imageView) {
        if (player != null) {
            imageView.setVisibility(VISIBLE);
            loadPlayerImage(imageView, player);
        } else {
            imageView.setVisibility(INVISIBLE);
            // Loading the placeholder through Picasso replaces any pending request on this image
            // view, so a late image for an earlier player cannot reappear.
            Picasso.with(getContext()).load(R.drawable.placeholder_player).fit().centerCrop().into(imageView);
        }
    }

    private void loadPlayerImage(ImageView imageView, Player player) {

        // A non-empty URL loads center-cropped to the view's size, with the placeholder shown in
        // the meantime.
        if (!TextUtils.isEmpty(player.getSquare())) {

            Picasso.with(getContext()).load(player.getSquare()).fit().centerCrop().placeholder(R.drawable.placeholder_player).into(imageView);

        } else {

            // Cancel first so an earlier request for this view cannot overwrite the placeholder
            // set next.
            Picasso.with(getContext()).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.placeholder_player);

        }

    }


}
