/*
 * Builds a menu group of static pages. Each page with a non-empty label becomes a text row that
 * reports its page to the group listener. The header shows the title given through setTitle.
 */
package com.oblera.scm.nextgenapp.ui.views.containers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.submodels.StaticPage;

import java.util.List;

public class NavDrawerMenuItemsAdapter extends ExpandableBaseAdapter<StaticPage> {

    ViewGroup mParentLayout;
    /**
     * Assigned only by setTitle. The constructor's groupTitle goes to the base mainItem instead,
     * so setTitle has to run before getHeaderView for the header to show text.
     */
    String mGroupTitle;

    public NavDrawerMenuItemsAdapter(Context context, String groupTitle,
            List<StaticPage> pageList, ViewGroup parentLayout) {
        super(context, groupTitle, pageList);
        this.mParentLayout = parentLayout;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        final StaticPage page = subItems.get(position);

        if (TextUtils.isEmpty(page.label)) {
            // Pages without a label get no menu item
            return null;
        }

        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The container passed in supplies layout params only; the row is not attached here.
        TextView menuView = (TextView) inflater.inflate(R.layout.menu_expanded_item, parent, false);
        menuView.setText(page.label);
        // The lambda captures this position's page, so each row reports its own page.
        menuView.setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onClick(v, page);
            }
        });

        return menuView;
    }

    @Override
    public View getHeaderView() {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Uses the parent layout given at construction for layout params only, without attaching.
        RelativeLayout headerLayout = (RelativeLayout) inflater
                .inflate(R.layout.general_info_expandable_header, mParentLayout, false);

        TextView textView = (TextView) headerLayout.findViewById(R.id.item_title);
        textView.setText(getTitle());

        return headerLayout;
    }

    private String getTitle() {
        return mGroupTitle;
    }

    /**
     * Takes effect on the next getHeaderView call; a header already built keeps its old text.
     */
    public void setTitle(String title) {
        mGroupTitle = title;
    }
}
