/*
 * Shows one level of a category tree from a DAO as a selectable list and lets the user walk up and
 * down it. initialize must run first: it picks the DAO by id, picks the starting node and builds
 * the rows. After that, downLevel, upLevel and setCurrentSelection all go through
 * setCurrentSelection, which reloads the branch and its children and rebuilds the rows. When the
 * branch has an "all" label, an extra first row stands for the branch itself. mOffset records
 * whether that row exists, and every position-to-child lookup subtracts it.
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
import com.oblera.scm.nextgenapp.database.dao.CategoryTreeDao;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.ui.holders.SingleViewHolder;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectTreeAdapter extends AbstractSelectTreeAdapter<String, String, View> {
    /**
     * Null until initialize runs, so every navigation or binding call before that would fail.
     */
    private CategoryTreeDao dao;
    /**
     * 1 when the first row is the branch's own "all" row, else 0. List position minus this value
     * is the index into mCurrentLeafs.
     */
    private int mOffset = 0;
    private AdapterView.OnItemClickListener mListener;
    /**
     * The node whose children are currently listed. Its parent id decides whether going up is
     * possible.
     */
    private DbCategoryNode mCurrentBranch;
    private List<DbCategoryNode> mCurrentLeafs;
    /**
     * When false, hasDownLevel always answers false, so no row ever shows a chevron.
     */
    private boolean mHasDownLevelCategories = true;
    private String categoryDaoId;

    public CategorySelectTreeAdapter(Context context, String categoryDaoId, AdapterView.OnItemClickListener listener) {
        super(context);
        this.categoryDaoId = categoryDaoId;
        mListener = listener;
    }

    public CategorySelectTreeAdapter(Context context, String categoryDaoId, AdapterView.OnItemClickListener listener, boolean hasDownLevelCategories) {
        super(context);
        this.categoryDaoId = categoryDaoId;
        mListener = listener;
        mHasDownLevelCategories = hasDownLevelCategories;
    }

    @Override
    public boolean downLevel(View view, int position, long id) {
        // With an "all" row at the top, position 3 maps to child index 2.
        String categoryId = mCurrentLeafs.get(position - mOffset).getId();
        // A child with no children of its own is not entered, and false leaves the current list as
        // it is.
        if (dao.hasChildren(categoryId)) {
            setCurrentSelection(categoryId);
            return true;
        }
        return false;
    }

    public void initialize(final String selectedNodeCategoryCode) {
        dao = M.getDaoManager().getCategoryTree(categoryDaoId);
        DbCategoryNode node;
        // An empty or null code starts at the tree root; otherwise the node is looked up by its
        // code.
        if (TextUtils.isEmpty(selectedNodeCategoryCode)) {
            node = dao.getRoot();
        } else {
            node = dao.getByCode(selectedNodeCategoryCode);
        }
        mCurrentBranch = node;
        mCurrentLeafs = dao.getChildren(mCurrentBranch.getId());
        setListItems(createListItems());
    }

    @Override
    public boolean upLevel() {
        // The result reports only whether a parent id exists. If the parent node cannot be found,
        // this still returns true but the list stays on the current branch.
        boolean hasParent = !TextUtils.isEmpty(mCurrentBranch.getParent());
        if (hasParent) {
            DbCategoryNode parentNode = dao.getNode(mCurrentBranch.getParent());
            if (parentNode != null) {
                setCurrentSelection(parentNode.getId());
            }
        }
        return hasParent;
    }

    @Override
    public boolean hasDownLevel(int position) {
        if (!mHasDownLevelCategories) {
            return false;
        } else {
            // A negative index means the "all" row, which never gets a chevron.
            if (mCurrentLeafs != null && position - mOffset >= 0) {
                return dao.hasChildren(mCurrentLeafs.get(position - mOffset).getId());
            }
            return false;
        }
    }

    @Override
    public boolean hasUpLevel() {
        return mCurrentBranch != null && !TextUtils.isEmpty(mCurrentBranch.getParent());
    }

    private List<ListItem<String>> createListItems() {
        if (mCurrentLeafs == null) {
            return null;
        }

        // Resets mOffset before rebuilding so it always matches the new row layout.
        List<ListItem<String>> list = new ArrayList<ListItem<String>>(mCurrentLeafs.size());
        mOffset = 0;
        // The "all" row is added only when the branch has children and a non-empty all-label. It
        // carries the branch's own id, label and icon.
        if (!mCurrentLeafs.isEmpty() && !TextUtils.isEmpty(mCurrentBranch.getAllLabel())) {
            list.add(new ListItem<String>(mCurrentBranch.getId(), mCurrentBranch.getAllLabel(), mCurrentBranch.getIcon()));
            mOffset = 1;
        }

        for (DbCategoryNode dbNode : mCurrentLeafs) {
            list.add(new ListItem<String>(dbNode.getId(), dbNode.getLabel(), dbNode.getIcon()));
        }

        return list;
    }

    @Override
    public void setCurrentSelection(String nodeId) {
        // Both the branch and its children are replaced together, so mCurrentLeafs always belongs
        // to mCurrentBranch.
        mCurrentBranch = dao.getNode(nodeId);
        mCurrentLeafs = dao.getChildren(nodeId);
        setListItems(createListItems());
    }

    @Override
    public void putSelection(int position, String key, Bundle bundle) {
        if (mCurrentBranch != null) {
            String categoryCode;
            // Picking the "all" row, where position minus offset is negative, stores the branch's
            // code instead of a child's. Nothing is written while no branch is loaded.
            if (position - mOffset >= 0 && mCurrentLeafs != null) {
                categoryCode = mCurrentLeafs.get(position - mOffset).getCode();
            } else {
                categoryCode = mCurrentBranch.getCode();
            }
            bundle.putString(key, categoryCode);
        }
    }

    @Override
    public TypedViewHolder getHolder(ViewGroup parent, int viewType) {
        // The row views are looked up once here and cached in a Tag on the view, so binding reuses
        // them without searching again.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_icon, null, false);
        Tag holderTag = new Tag();
        holderTag.icon = (ImageView) view.findViewById(R.id.icon);
        holderTag.text = (TextView) view.findViewById(R.id.text);
        holderTag.chevron = (ImageView) view.findViewById(R.id.chevron);
        view.setTag(holderTag);
        return new SingleViewHolder((ViewGroup) view);
    }

    @Override
    public void bindListViewHolder(TypedViewHolder holder, final int position) {
        View content = holder.getView();
        Tag tag = (Tag) content.getTag();
        tag.text.setText(getItem(position).getLabel());
        // The chevron is GONE rather than INVISIBLE, so rows without children give its space back
        // to the text.
        if (hasDownLevel(position)) {
            tag.chevron.setVisibility(View.VISIBLE);
        } else {
            tag.chevron.setVisibility(View.GONE);
        }


        // INVISIBLE keeps the icon's space, so labels line up whether or not a row has an image.
        if (TextUtils.isEmpty(getItem(position).getImageUrl())) {
            tag.icon.setVisibility(View.INVISIBLE);
        } else {
            if (getItem(position).getImageUrl() != null) {
                Picasso.get().load(getItem(position).getImageUrl()).into(tag.icon);
            }
            tag.icon.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener gets no AdapterView, and the position is the row position
                    // including the "all" row offset.
                    mListener.onItemClick(null, v, position, v.getId());
                }
            }
        });
    }

    @Override
    public int rowCount() {
        // Counts the rows last handed to setListItems, including any "all" row.
        return mList.size();
    }

    /**
     * Holds the three views of one row so bindListViewHolder can reach them directly.
     */
    private class Tag {
        public ImageView icon;
        public TextView text;
        public ImageView chevron;
    }

    @Override
    public String getParentTitle() {
        // Null before initialize has loaded a branch.
        return mCurrentBranch != null ? mCurrentBranch.getLabel() : null;
    }
}
