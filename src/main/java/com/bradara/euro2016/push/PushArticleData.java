/*
 * Push payload for an article: it adds the article to the base type and subtype and writes it to
 * the parcel after the base fields. When opened it builds a two-screen back stack with the home
 * screen under the article detail screen. The public constructor stamps the article type, which
 * the receiver's switch uses for routing.
 */
package com.bradara.euro2016.push;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.editorialcontent.EditorialDetailActivity;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;
import com.bradara.euro2016.home.HomeActivity;

class PushArticleData extends PushData {

    public static final String TYPE = "article";
    /**
     * Rebuilds instances through the parcel constructor, so the base fields are read before the
     * article.
     */
    public static final Parcelable.Creator<PushArticleData> CREATOR = new Parcelable.Creator<PushArticleData>() {
        @Override
        public PushArticleData createFromParcel(Parcel in) {
            return new PushArticleData(in);
        }

        @Override
        public PushArticleData[] newArray(int size) {
            return new PushArticleData[size];
        }
    };
    private EditorialContentNews mArticle;

    public PushArticleData() {
        setType(TYPE);
    }

    PushArticleData(Parcel in) {
        super(in);
        // Read after super so it follows the order writeToParcel uses: base strings first, then
        // the article.
        mArticle = in.readParcelable(EditorialContentNews.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mArticle, flags);
    }

    @Override
    public void startWithBackStack(Context context) {

        TaskStackBuilder builder = TaskStackBuilder.create(context);
        // Home goes on the stack first, so pressing back from the detail screen lands on home
        // instead of leaving the app.
        builder.addNextIntent(HomeActivity.getStartIntent(context));

        builder.addNextIntent(EditorialDetailActivity.getStartIntent(context, mArticle));

        builder.startActivities();
    }

    public void setArticle(EditorialContentNews mArticle) {
        this.mArticle = mArticle;
    }

}
