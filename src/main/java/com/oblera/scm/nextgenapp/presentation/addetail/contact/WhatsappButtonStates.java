/*
 * Two visibility states of the WhatsApp button: visible, gone.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact;

public enum WhatsappButtonStates {
	VISIBLE,
	GONE
}
