/*
 * URLSpan whose click can be redirected to a listener that receives the widget and the span's URL.
 */
package com.renvarix.encuentra24.utils;

import android.text.style.URLSpan;
import android.view.View;

public class CustomClickURLSpan extends URLSpan {
	private OnClickListener mOnClickListener;

	public interface OnClickListener {
		void onClick(View widget, String url);
	}

	public CustomClickURLSpan(String url) {
		super(url);
	}

	@Override
	public void onClick(View widget) {
		// Without a listener the default URLSpan handling runs.
		if (mOnClickListener == null)
			super.onClick(widget);
		else
			mOnClickListener.onClick(widget, getURL());
	}

	public void setOnClickListener(OnClickListener onClickListener){
		mOnClickListener = onClickListener;
	}
}
