/*
 * Callback that receives the position of a tapped search parameter.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

public interface SearchParameterListener {

    public void onSearchParameterClick(int position);
}
