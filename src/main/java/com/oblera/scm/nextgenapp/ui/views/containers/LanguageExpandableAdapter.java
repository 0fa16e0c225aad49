/*
 * Builds the language selection group. Each locale name becomes a text row labelled through
 * Utils.getItemLabel, and the header is titled with the currently configured application language.
 * Tapping a row passes its locale string to the group listener.
 */
package com.oblera.scm.nextgenapp.ui.views.containers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.List;

public class LanguageExpandableAdapter extends ExpandableBaseAdapter<String> {

    ViewGroup mParentLayout;

    public LanguageExpandableAdapter(Context context, String groupTitle, List<String> localesName,
            ViewGroup parentLayout) {
        super(context, groupTitle, localesName);
        this.mParentLayout = parentLayout;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        TextView languageView = null;

        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The parent supplies layout params only and the row is not attached;
        // ExpandableLinearLayout adds it itself.
        languageView = (TextView) inflater.inflate(R.layout.menu_expanded_item, parent, false);
        final String itemInLocale = subItems.get(position);
        languageView.setText(Utils.getItemLabel(mContext, itemInLocale));
        // The listener is read when the row is clicked, so one set after the rows were built is
        // still used.
        languageView.setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onClick(v, itemInLocale);
            }
        });

        return languageView;
    }

    @Override
    public View getHeaderView() {

        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mParentLayout only supplies layout params; the header is not attached here.
        RelativeLayout headerLayout = (RelativeLayout) inflater
                .inflate(R.layout.select_language_expandable_header, mParentLayout, false);
        TextView textView = (TextView) headerLayout.findViewById(R.id.item_title);
        textView.setText(getTitle());
        // Keeps the title from taking the touch, so taps reach the click listener that
        // ExpandableLinearLayout puts on the header.
        textView.setClickable(false);
        return headerLayout;
    }

    private String getTitle() {
        // Reads the language from the global config each time a header is built, so a header
        // rebuilt after a language change shows the new language.
        return mContext.getString(R.string.selected_language) + ": "
                + Utils.getItemLabel(mContext,
                        ConfigContainer.getConfig().getApplicationLanguage());
    }

}
