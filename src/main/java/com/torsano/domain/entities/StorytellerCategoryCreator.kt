/*
 * Rebuilds a StorytellerCategory from a Parcel by reading values in a fixed sequence: four
 * strings, an int count followed by that many external ids, then flags, optional values and a
 * label string. Each optional value is preceded by an int marker. The sequence must match how the
 * category was written, or every later field is misread.
 */
package com.torsano.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.torsano.remote.dtos.PlacementDto
import com.torsano.remote.dtos.StoryCategoryExternalId
import unnamed.BuilderHelpers
import java.util.ArrayList

class StorytellerCategoryCreator : Parcelable.Creator<StorytellerCategory> {
    override fun newArray(size: Int): Array<StorytellerCategory?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: android.os.Parcel): StorytellerCategory {
        val name0 = parcel.readString()
        val title1 = parcel.readString()
        val titleIcon2 = parcel.readString()
        val displayName3 = parcel.readString()
        val length4 = parcel.readInt()
        // The count read just before sizes the list, and the loop below runs until the returned
        // index equals that count exactly.
        val externalId5 = ArrayList<StoryCategoryExternalId>(length4)
        var listParcel6 = 0
        // Reads one item into the list and returns the advanced index
        while (listParcel6 != length4) {
            listParcel6 = BuilderHelpers.readInto(
                StoryCategoryExternalId.CREATOR,
                parcel,
                externalId5,
                listParcel6,
                1
            )
        }
        // Named arguments are evaluated in written order, so each read takes the next parcel
        // value; a flag is true for any nonzero int.
        return StorytellerCategory(
            name = name0,
            title = title1,
            titleIcon = titleIcon2,
            displayName = displayName3,
            externalId = externalId5,
            enableListRanking = parcel.readInt() != 0,
            count = if (parcel.readInt() == 0) {
                // A zero marker gives null and reads nothing more for this field.
                null
            } else {
                parcel.readLong()
            },
            placement = if (parcel.readInt() == 0) {
                null
            } else {
                PlacementDto.CREATOR.createFromParcel(parcel)
            },
            shadowComments = parcel.readInt() != 0,
            isHighlightHidden = parcel.readInt() != 0,
            isPlayShuffleHidden = parcel.readInt() != 0,
            playAllOption = if (parcel.readInt() == 0) {
                null
            } else {
                Action.CREATOR.createFromParcel(parcel)
            },
            playAllLabel = parcel.readString(),
        )
    }
}
