/*
 * Three display states of the phone button: gone, shown, loading.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact;

public enum PhoneButtonStates {
	GONE,
	SHOWN,
	LOADING
}
