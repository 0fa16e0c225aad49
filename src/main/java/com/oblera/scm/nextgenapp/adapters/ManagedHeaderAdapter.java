/*
 * Adds section headers to HeaderAdapter from the groups held by a RemoteListManager. getHeaderId
 * turns a row position into a group index by adding up group counts in order, and
 * onBindHeaderViewHolder looks up that group's label from the index.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

public abstract class ManagedHeaderAdapter<T extends TypedViewHolder, V> extends HeaderAdapter<T, V> {

    protected RemoteListManager mManager;

    public ManagedHeaderAdapter(RemoteListManager manager, Context context) {
        super(context);
        this.mContext = context;
        this.mManager = manager;
    }

    @Override
    public int getHeaderId(int position) {
        int headerId = -1;

        // Searches only when the position is inside rowCount and the manager has at least one
        // group; otherwise the result stays -1.
        if (rowCount()>position && mManager.getListGroups()!=null && mManager.getListGroups().size()>0)
        {
            long accumulatedCount = 0;
            boolean done = false;
            // a position past every group yields the group count
            headerId = mManager.getListGroups().size();
            for (int i = 0; i<mManager.getListGroups().size() && !done; i++) {
                // Groups own consecutive rows. With counts 3 and 5 and no header, position 4 skips
                // group 0 (4 ≥ 3) and lands in group 1 (4 < 8).
                if (position - (headerView == null ? 0 : 1) < accumulatedCount + ((ListGroup) mManager.getListGroups().get(i)).getCount()) {
                    headerId = i;
                    done = true;
                } else {
                    accumulatedCount += ((ListGroup) mManager.getListGroups().get(i)).getCount();
                }
            }
        }
        // An out-of-range position is reported to crash reporting instead of thrown, and -1 is
        // returned.
        if (rowCount() <= position) {
            CrashlyticsReportTool.logException(new IndexOutOfBoundsException("getHeaderId"));
        }
        return headerId;


    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Sets a label only when the header id is a real group index. A position past every group
        // gets the group count, which fails this check. The holder's item view is cast to
        // TextView, so the header layout must be a TextView.
        if (rowCount()>position && mManager.getListGroups()!=null && mManager.getListGroups().size()>0 && getHeaderId(position)< mManager.getListGroups().size()) {
            TextView textView = (TextView) viewholder.itemView;
            textView.setText(((ListGroup) mManager.getListGroups().get(getHeaderId(position))).getLabel(mContext));
        }
    }

}
