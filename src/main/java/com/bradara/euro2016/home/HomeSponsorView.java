/*
 * Lays out sponsor logos in centered rows: regular sponsors five per row at full size, national
 * sponsors six per row at the smaller size. National rows are placed after a divider that follows
 * all regular rows. Each setSponsors call rebuilds every child from the given list, skipping
 * sponsors excluded by the configured country code. Logos load through Picasso, and sponsors with
 * a link-out URL get a click listener.
 */
package com.bradara.euro2016.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.model.Sponsor;

import java.util.ArrayList;

class HomeSponsorView extends LinearLayout {

    public HomeSponsorView(Context context) {
        this(context, null);
    }

    public HomeSponsorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSponsorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Orientation and gravity are left unset when the view is shown in the layout editor.
        if(!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * A null list leaves the current children untouched; an empty list removes them all and sets
     * the minimum height to zero.
     */
    public void setSponsors(ArrayList<Sponsor> sponsors) {
        if (sponsors != null) {
            removeAllViews();
            final int size = getResources().getDimensionPixelSize(R.dimen.sponsor_size);
            final int sizeSmall = getResources().getDimensionPixelSize(R.dimen.sponsor_size_small);
            final int margin = getResources().getDimensionPixelSize(R.dimen.sponsor_margin);
            // Sum of the heights of the rows created; margins and the divider are not counted.
            int parentSize = 0;
            int neededSize;
            int row;
            Sponsor sponsor;
            ImageView imageView;
            LinearLayout llCurrent = null;
            LinearLayout llRegular = null;
            // National rows are collected here and added only after every regular row, so they
            // always sit below the divider.
            ArrayList<LinearLayout> setNationalLayoutsList = new ArrayList<>();

            // Counts of placed regular and national sponsors; a new row starts whenever a count is
            // a multiple of that kind's row capacity.
            int rows = 0;
            int rowsNational = 0;
            InitConfig initConfig = ConfigProvider.get(getContext());
            boolean canShow;

            for (int i = 0; i < sponsors.size(); i++) {
                sponsor = sponsors.get(i);

                canShow = false;
                // A missing yes-list, or one that contains the configured country code ignoring
                // case, allows the sponsor; a no-list that contains the code then blocks it.
                // Matching is by substring, e.g. yes-list fr,de with code FR shows the sponsor
                // unless the no-list also contains FR.
                if(isNull(sponsor.getYesCountries()) || sponsor.getYesCountries().toUpperCase().contains(initConfig.getCountryCode().toUpperCase())) {
                    canShow = true;

                    if(!isNull(sponsor.getNoCountries()) && sponsor.getNoCountries().toUpperCase().contains(initConfig.getCountryCode().toUpperCase())) {
                        canShow = false;
                    }
                }

                if(canShow) {
                    imageView = new ImageView(getContext());

                    // Only sponsors with a link-out URL react to taps.
                    if (!TextUtils.isEmpty(sponsor.getLinkOutUrl())) {
                        imageView.setOnClickListener(new SponsorClickListener(this, sponsor));
                    }

                    Picasso.with(getContext())
                            .load(sponsor.getImgSrc())
                            .centerInside()
                            .fit()
                            .into(imageView);

                    // Check we have to create a new row
                    if (sponsor.isNationalSponsor()) {
                        row = 6;
                        neededSize = sizeSmall;
                    } else {
                        row = 5;
                        neededSize = size;
                    }

                    // Picks the row to append to: the last regular row, or the last national row,
                    // or null when no national row exists yet.
                    llCurrent = !sponsor.isNationalSponsor() ? llRegular : setNationalLayoutsList.isEmpty() ? null : setNationalLayoutsList.get(setNationalLayoutsList.size() - 1);
                    // Example: with seven regular sponsors, rows is 0 when the first is placed and
                    // 5 when the sixth is, so two rows are built and parentSize becomes twice
                    // sponsor_size.
                    if (!sponsor.isNationalSponsor() && rows % row == 0 ||
                            sponsor.isNationalSponsor() && rowsNational % row == 0) {
                        llCurrent = new LinearLayout(getContext());

                        // Add our row to master layout
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, neededSize);
                        llCurrent.setLayoutParams(layoutParams);
                        llCurrent.setOrientation(HORIZONTAL);
                        llCurrent.setGravity(Gravity.CENTER);

                        // If we are dealing with NationalSponsors, make an special treatment
                        // If not continue as usual

                        if (!sponsor.isNationalSponsor()) {
                            addView(llCurrent);
                            llRegular = llCurrent;
                        } else {
                            setNationalLayoutsList.add(llCurrent);
                        }

                        parentSize += neededSize;
                    }

                    // A sponsor always has the same height = imgHeight, but the width is estimated
                    LayoutParams linearParams = new LayoutParams((int) (neededSize * 1.33f), neededSize);

                    // Set margin
                    linearParams.setMargins(margin, margin, margin, margin);

                    // Reset scale
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(linearParams);

                    // add image to current row
                    if (llCurrent != null) {
                        llCurrent.addView(imageView);
                    }

                    if (sponsor.isNationalSponsor()) {
                        rowsNational++;
                    } else {
                        rows++;
                    }

                }
            }

            // Add divider and national sponsors row if needed
            if (!setNationalLayoutsList.isEmpty()) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.home_sponsor_view_divider));
                // The divider spans the estimated width of five full-size logos at the 1.33 width
                // ratio used for each logo, e.g. 5 * 100 * 1.33 = 665 px for a 100 px sponsor
                // size.
                LayoutParams params = new LayoutParams((int) (size * 5 * 1.33f), getResources().getDimensionPixelSize(R.dimen.sponsor_divider));
                divider.setLayoutParams(params);
                addView(divider);
                for (LinearLayout linearLayout : setNationalLayoutsList) {
                    addView(linearLayout);
                }
            }
            // Establish a min height from the height of all rows
            setMinimumHeight(parentSize);
        }
    }

    /**
     * Treats both null and the literal text null as absent, so either value places no country
     * restriction.
     */
    private boolean isNull(String cad) {
        return (cad == null) ? true : (cad.equals("null")) ? true : false;
    }
}
