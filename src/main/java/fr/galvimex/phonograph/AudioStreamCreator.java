package fr.galvimex.phonograph;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an AudioStream back from the parcel that AudioStream.writeToParcel wrote.
 */
class AudioStreamCreator implements Parcelable.Creator<AudioStream> {
    @Override
    public AudioStream createFromParcel(Parcel in) {
        return new AudioStream(in);
    }

    @Override
    public AudioStream[] newArray(int size) {
        return new AudioStream[size];
    }
}
