package com.oblera.scm.nextgenapp.ui.fragments;

/**
 * A fragment that names the tag it is added under.
 */
public interface TaggableFragment {
    String getFragmentTag();
}
