/*
 * Two kinds of contact bar for an ad: normal, or jobs.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact;

public enum ContactbarType {
	NORMAL,
	JOBS
}
