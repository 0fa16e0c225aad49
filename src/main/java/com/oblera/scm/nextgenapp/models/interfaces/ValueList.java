package com.oblera.scm.nextgenapp.models.interfaces;

import com.oblera.scm.nextgenapp.models.internal.ValueListItem;

/**
 * An indexed list of values (key and label) that a selector shows.
 */
public interface ValueList {

    ValueListItem get(int index);

    int size();
}
