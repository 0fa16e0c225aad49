package com.oblera.scm.nextgenapp.utils;

public class DialogActions {

	/**
	 * The listener interface for positive action.
	 */
	public interface PositiveListener {

		void onPositiveAction();
	}

	/**
	 * The listener interface for negative action.
	 */
	public interface NegativeListener {

		void onNegativeAction();
	}

	/**
	 * The listener interface for action button.
	 */
	public interface ActionListener extends PositiveListener, NegativeListener {
	}
}
