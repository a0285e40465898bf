// Stand-in for FragmentArgs' bundler-parceler module, which the registry does not serve: puts a
// fragment argument into its Bundle through Parceler, and takes it out again.
package com.hannesdorfmann.fragmentargs.bundler;

import android.os.Bundle;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;
import org.parceler.Parcels;

public class ParcelerArgsBundler implements ArgsBundler<Object> {

    @Override
    public void put(String key, Object value, Bundle bundle) {
        // A Parcelable is wrapped too (Parceler has a wrapper for it): the readers take every value with Parcels.unwrap.
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V get(String key, Bundle bundle) {
        Parcelable parcelable = bundle.getParcelable(key);
        return (V) (parcelable instanceof ParcelWrapper ? Parcels.unwrap(parcelable) : parcelable);
    }
}
