package com.oblera.scm.nextgenapp.backend.containers;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;
import java.util.TreeMap;

/**
 * Base of the containers of search parameters that screens pass on in parcels: they give the
 * query of the search, a label for it, and return to their defaults.
 */
public abstract class ParametersContainer implements Parcelable {

    public abstract TreeMap<String, List<String>> getQueryStringMap();

    public abstract void loadDefaultValues();

    public abstract String getLabel(Context context);
}
