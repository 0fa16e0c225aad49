/*
 * Lists regions from a RegionsBrowser one level at a time, optionally prefixed with a header row
 * that selects the whole current parent or the whole country. Navigation and setCurrentSelection
 * are forwarded to the browser, which gets this adapter as its callback in the constructor.
 * beforeSelect and afterSelect post TreeDataRequestMessage on the message bus around a load, and
 * afterSelect rebuilds the list items from the browser's regions. mOffset converts adapter
 * positions to browser indices when the header is present. mTopLevel and mDeepestLevel limit how
 * far the user can move up or down.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.TreeDataRequestMessage;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.ui.holders.SingleViewHolder;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;
import com.oblera.scm.nextgenapp.utils.RegionsBrowser;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectTreeAdapter extends AbstractSelectTreeAdapter<String, RegionPathApiModel, View>
        implements RegionsBrowser.RegionsBrowserCallback {
    private static final String TAG = "RegionSelectTreeAdapter";

    private RegionsBrowser regionsBrowser;
    /**
     * 0 with no header, 1 once afterSelect has put a header at index 0; subtracted from adapter
     * positions to get indices into the browser's region list.
     */
    private int mOffset = 0;
    private boolean includeAllRegions = true;
    /**
     * Parent identifier at which hasUpLevel reports no higher level.
     */
    private String mTopLevel;
    /**
     * Region key at which hasDownLevel stops offering a lower level, even if that region has
     * children.
     */
    private String mDeepestLevel;
    private AdapterView.OnItemClickListener mListener;
    private String mWholeCountryLabel;

    public RegionSelectTreeAdapter(Context context, boolean includeAllRegions, AdapterView.OnItemClickListener listener) {
        super(context);
        this.includeAllRegions = includeAllRegions;
        regionsBrowser = new RegionsBrowser();
        mListener = listener;
        regionsBrowser.setCallback(this);
    }

    @Override
    public boolean hasDownLevel(int position) {
        //If there is an offset, the header row comes first in the list and has no lower level
        if (position - mOffset < 0) {
            return false;
        }
        // Example: with offset 1, position 3 maps to region index 2, which shows a lower level
        // only if it has children and its key is not mDeepestLevel.
        return regionsBrowser.getRegionsList() != null && regionsBrowser.getRegionsList().size() > position - mOffset
                && regionsBrowser.getRegionsList().get(position - mOffset).getChildrenNumber() > 0
                && !regionsBrowser.getRegionsList().get(position - mOffset).getKey().equals(mDeepestLevel);

    }

    @Override
    public boolean hasUpLevel() {
        // The token stays empty without a parent; the result is then false anyway, because a
        // parent is required below.
        String token = "";
        if (regionsBrowser.getParent() != null && regionsBrowser.getParent().getIdentifier().toString() != null) {
            token = regionsBrowser.getParent().getIdentifier().toString();
        }
        boolean isTopLevel = token != null && token.equals(mTopLevel);
        return regionsBrowser.getRegionsList() != null
                && regionsBrowser.getParent() != null
                && !isTopLevel;
    }

    @Override
    public boolean downLevel(View parent, int position, long id) {
        // Converts the adapter position to a browser index; callers must not pass the header row
        // here.
        regionsBrowser.drillDown(position - mOffset);
        return true;
    }

    public void setTopLevel(String value) {
        mTopLevel = value;
    }

    public void setDeepestLevel(String value) {
        mDeepestLevel = value;
    }

    @Override
    public boolean upLevel() {
        regionsBrowser.drillUp();
        return true;
    }

    @Override
    public void setCurrentSelection(RegionPathApiModel regionsPath) {
        regionsBrowser.setLevel(regionsPath);
    }

    @Override
    public String getParentTitle() {
        return regionsBrowser.getParent() != null ? regionsBrowser.getParent().getLabel() : null;
    }

    @Override
    public void putSelection(int position, String fragmentArg, Bundle args) {
        RegionPathApiModel region = null;

        if (regionsBrowser.getRegionsList() != null) {
            // A negative index means the header row: it selects the parent's path, or leaves null
            // for the whole-country header when there is no parent.
            if (position - mOffset >= 0) {
                region = regionsBrowser.getRegionPath(position - mOffset);
            } else if (regionsBrowser.getParent() != null) {
                region = regionsBrowser.getRegionPath(); //Select parent
            }
        }
        // Stores null when the regions are not loaded or the whole-country header was chosen.
        args.putParcelable(fragmentArg, region);
    }

    public void setWholeCountryLabel(String wholeCountryLabel) {
        mWholeCountryLabel = wholeCountryLabel;
    }

    @Override
    public void beforeSelect(boolean first) {
        if (first) {
            // Posts 0 for the first load and 1 for any later one.
            M.getMessageBus().post(new TreeDataRequestMessage(0));
        } else {
            M.getMessageBus().post(new TreeDataRequestMessage(1));
        }

    }

    @Override
    public void afterSelect(boolean success) {
        if (success) {
            // Builds one item per region, keyed by identifier, before the optional header is
            // prepended.
            List<ListItem<String>> results = new ArrayList<>(regionsBrowser.getRegionsList().size());
            for (RegionNode region : regionsBrowser.getRegionsList()) {
                results.add(new ListItem<>(region.getIdentifier().toString(), region.getLabel()));
            }
            if (includeAllRegions && !results.isEmpty()) {
                ListItem<String> header;
                // A parent with a non-empty identifier gives a header that selects that parent,
                // labelled with its all-label or, if that is empty, its title. Otherwise a
                // null-keyed row uses the whole-country label.
                if (regionsBrowser.getParent() != null && !TextUtils.isEmpty(regionsBrowser.getParent().getIdentifier().toString())) {
                    String headerText = regionsBrowser.getParent().getAllLabel();
                    if (TextUtils.isEmpty(headerText)) {
                        headerText = getParentTitle();
                    }
                    header = new ListItem<>(regionsBrowser.getParent().getIdentifier().toString(), headerText);
                } else {
                    header = new ListItem<>((String) null, mWholeCountryLabel);
                }
                results.add(0, header);
                mOffset = 1;
            }
            setListItems(results);
        } else {
            // On failure the list is emptied, so regions from the previous level are no longer
            // shown.
            setListItems(new ArrayList<ListItem<String>>(0));
        }

        // Posted after both success and failure, once the list items are set.
        M.getMessageBus().post(new TreeDataRequestMessage(2));

    }

    @Override
    public TypedViewHolder getHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new SingleViewHolder((ViewGroup) inflater.inflate(R.layout.list_item_default, null, false));
    }

    @Override
    public void bindListViewHolder(TypedViewHolder holder, final int position) {
        TextView titleView = (TextView) holder.getView().findViewById(R.id.text);
        ImageView chevron = (ImageView) holder.getView().findViewById(R.id.chevron);
        // The listener receives the adapter position, header included, and a null parent view, so
        // receivers must apply the same offset.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onItemClick(null, v, position, v.getId());
            }
        });

        titleView.setContentDescription(getItem(position).getLabel());
        titleView.setText(getItem(position).getLabel());
        // The chevron is shown only for rows that can be drilled into.
        if (hasDownLevel(position)) {
            chevron.setVisibility(View.VISIBLE);
        } else {
            chevron.setVisibility(View.GONE);
        }
    }

    @Override
    public int rowCount() {
        return mList.size();
    }
}
