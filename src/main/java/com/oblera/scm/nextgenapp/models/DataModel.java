package com.oblera.scm.nextgenapp.models;

import android.os.Parcelable;

/**
 * Base of the models the API sends and takes: Jackson maps them, screens pass them in parcels.
 */
public interface DataModel extends Parcelable {
}
