/*
 * Shows category headers in a RecyclerView and turns a tap into a new Filter of withcat search
 * filters, which is handed to FilterListener. setCategories and setFilter both mark items selected
 * from the current filter's withcat entries before redrawing. In single-select mode, selected
 * icons are drawn at full alpha and others at 0.65. There, selectedViews remembers the highlighted
 * icons so a tap can dim them, and the tap locks selection until CategoryFadeListener sees the
 * fade-in end. Multi-select mode leaves icon alpha alone and reports through onFilterApplied
 * instead of onFilterReplaced.
 */
package app.listing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Filter;
import com.renvarix.encuentra24.model.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import resources.ResourceStrings;

import util2.DimensionUtils;

public class CategoryAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final boolean multiSelect;
    private final FilterListener listener;
    /**
     * Raw list of Category objects; it is null until setCategories, and getItemCount treats null
     * as empty.
     */
    private List items;
    /**
     * Icon views currently drawn at full alpha in single-select mode; a tap dims them all and
     * clears the list.
     */
    private final List selectedViews;
    /**
     * Source of the selected state: its withcat search filters mark matching categories in
     * syncSelection.
     */
    private Filter filter;
    /**
     * Position of the last item that slid in, which decides the slide direction; -1 makes the
     * first bound item count as moving forward.
     */
    private int lastPosition = -1;
    /**
     * Set by a single-select tap and cleared by CategoryFadeListener, so taps during the 350 ms
     * fade are ignored.
     */
    private boolean selectionLocked;
    private boolean animateItems;

    public CategoryAdapter(Context context, FilterListener listener, boolean multiSelect) {
        this.context = context;
        this.multiSelect = multiSelect;
        this.filter = new Filter();
        this.selectedViews = new ArrayList();
        this.listener = listener;
    }

    /**
     * Static setter that lets CategoryFadeListener release the lock.
     */
    static void setSelectionLocked(CategoryAdapter adapter, boolean locked) {
        adapter.selectionLocked = locked;
    }

    /**
     * Clears and recomputes each item's selected flag: a category is selected when any withcat
     * search filter carries its slug. If the filter list or the items are null, nothing changes
     * and earlier flags stay. Example: a single withcat filter with slug cars selects only the
     * item whose slug is cars.
     */
    private void syncSelection() {
        ArrayList<SearchFilter> searchFilters = this.filter.getSearchFiltersList();
        if (searchFilters != null && this.items != null) {
            for (Category category : (List<Category>) this.items) {
                category.setSelected(false);
                for (SearchFilter searchFilter : searchFilters) {
                    if (searchFilter.getField().equals("withcat") && category.getSlug().equals(searchFilter.getSlug())) {
                        category.setSelected(true);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public void bindItem(CategoryViewHolder holder, int position) {
        Category category = (Category) this.items.get(position);
        CategoryViewHolder.getTitleView(holder).setText(category.getName());
        CategoryViewHolder.getIconView(holder).setImageResource(category.getHeaderImageResource());
        // Only the category whose icon equals icon-shoperia gets the new badge; every other
        // binding hides it, so recycled views do not keep a stale badge.
        if (category.getIcon().equals("icon-shoperia")) {
            CategoryViewHolder.getBadgeView(holder).setText(ResourceStrings.getString(R.string.TR_NUEVO));
            CategoryViewHolder.getBadgeView(holder).setVisibility(View.VISIBLE);
        } else {
            CategoryViewHolder.getBadgeView(holder).setVisibility(View.GONE);
        }
        // Alpha highlighting applies only in single-select mode. Removing the icon of an
        // unselected item keeps a recycled view that now shows another category out of
        // selectedViews.
        if (!this.multiSelect) {
            CategoryViewHolder.getTitleView(holder).setTextColor(ContextCompat.getColor(this.context, R.color.white));
            if (!category.isSelected()) {
                CategoryViewHolder.getIconView(holder).setAlpha(0.65f);
                this.selectedViews.remove(CategoryViewHolder.getIconView(holder));
            } else {
                CategoryViewHolder.getIconView(holder).animate().alpha(1.0f).setDuration(350L);
                this.selectedViews.add(CategoryViewHolder.getIconView(holder));
            }
        }
        holder.itemView.setClickable(true);
        holder.itemView.setOnClickListener(view -> {
            // In single-select mode, clicks are ignored until the fade-in animation ends
            if (this.multiSelect || !this.selectionLocked) {
                Category parentCategory;
                ArrayList<SearchFilter> searchFilters;
                Filter newFilter;
                searchFilters = new ArrayList<SearchFilter>();
                // Single-select puts the parent category's filter first, so the list reads parent
                // then tapped category; findCategoryBySlug must find the parent.
                if (!this.multiSelect) {
                    this.selectionLocked = true;
                    for (ImageView selectedView : (List<ImageView>) this.selectedViews) {
                        selectedView.setAlpha(0.65f);
                    }
                    this.selectedViews.clear();
                    CategoryViewHolder.getIconView(holder).animate().alpha(1.0f).setDuration(350L).setListener(new CategoryAdapter.CategoryFadeListener(this));
                    this.selectedViews.add(CategoryViewHolder.getIconView(holder));
                    parentCategory = Encuentra24Application.getInstanceOrNull().findCategoryBySlug(category.getParent());
                    SearchFilter searchFilter2 = new SearchFilter();
                    searchFilter2.setField("withcat");
                    searchFilter2.setSlug(parentCategory.getSlug());
                    searchFilter2.setParentSlug(parentCategory.getParent());
                    searchFilter2.setName(parentCategory.getName());
                    searchFilters.add(searchFilter2);
                }
                SearchFilter searchFilter1 = new SearchFilter();
                searchFilter1.setField("withcat");
                searchFilter1.setSlug(category.getSlug());
                searchFilter1.setParentSlug(category.getParent());
                searchFilter1.setName(category.getName());
                searchFilters.add(searchFilter1);
                newFilter = new Filter();
                newFilter.setCategorySlug(category.getSlug());
                newFilter.setHasMap(category.isHasMap());
                newFilter.setSearchFiltersList(searchFilters);
                // Jobs categories append the jobs root, picked by language en versus any other,
                // and the filter's slug and map flag switch to that root. Example: a single-select
                // tap on a jobs child yields parent, child, jobs root, with the root's slug.
                if (category.isJobs()) {
                    parentCategory = Encuentra24Application.getInstanceOrNull().findCategoryBySlug(AppPreferences.getInstance3().getLanguage().equals("en") ? "jobs-work-employ-job-offers" : "empleos-ofertas-de-trabajos");
                    SearchFilter searchFilter2 = new SearchFilter();
                    searchFilter2.setField("withcat");
                    searchFilter2.setSlug(parentCategory.getSlug());
                    searchFilter2.setParentSlug(parentCategory.getParent());
                    searchFilter2.setName(parentCategory.getName());
                    searchFilters.add(searchFilter2);
                    newFilter.setCategorySlug(parentCategory.getSlug());
                    newFilter.setHasMap(parentCategory.isHasMap());
                    newFilter.setSearchFiltersList(searchFilters);
                }
                // Multi-select always passes true as replace to onFilterApplied; single-select
                // calls onFilterReplaced.
                if (this.multiSelect) {
                    this.listener.onFilterApplied(newFilter, true);
                } else {
                    this.listener.onFilterReplaced(newFilter);
                }
            }
        });
        if (this.animateItems) {
            animateItem(holder.itemView, position);
        }
    }

    /**
     * Slides in from the right when moving to a higher position than last time and from the left
     * for a lower one, updating lastPosition each time. Rebinding the same position clears any
     * running animation. Example: after setCategories, lastPosition is -1, so position 0 slides
     * from the right.
     */
    private void animateItem(View imageView, int position) {
        if (position > this.lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.ads_slide_from_right_fade_in_7);
            imageView.startAnimation(animation);
            this.lastPosition = position;
            return;
        }
        if (position < this.lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.ads_slide_from_left_fade_in_7);
            imageView.startAnimation(animation);
            this.lastPosition = position;
            return;
        }
        imageView.clearAnimation();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_new_header, parent, false);
        // With two or fewer items, each item gets half of the parent's measured width minus
        // dpToPx(80), and height -2 (WRAP_CONTENT). Example: a 1080 px parent with dpToPx(80) of
        // 240 gives 420 px items.
        if (getItemCount() <= 2) root.setLayoutParams(new RecyclerView.LayoutParams((parent.getMeasuredWidth() - DimensionUtils.dpToPx(80)) / 2, -2));
        return new CategoryViewHolder(root);
    }

    /**
     * Starts a fade-out on the detaching item, then runs the base adapter's
     * onViewDetachedFromWindow, because the override below routes here instead.
     */
    public void fadeOutItem(CategoryViewHolder holder) {
        Animation animation = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_out);
        holder.itemView.startAnimation(animation);
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Selection is recomputed against the current filter. lastPosition is then reset and animation
     * enabled, so every item slides in again.
     */
    public void setCategories(List categories) {
        this.items = categories;
        syncSelection();
        this.lastPosition = -1;
        this.animateItems = true;
        notifyDataSetChanged();
    }

    /**
     * Selection is recomputed for the new filter, and animated decides whether rebound items slide
     * in.
     */
    public void setFilter(Filter filter, boolean animated) {
        this.filter = filter;
        syncSelection();
        this.animateItems = animated;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CategoryViewHolder) holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        fadeOutItem((CategoryViewHolder) holder);
    }

    /**
     * Holds the icon, title and badge views; the adapter reads them through the static accessors.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;
        private final TextView badgeView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_category);
            this.titleView = itemView.findViewById(R.id.tv_item_category_title);
            this.badgeView = itemView.findViewById(R.id.tv_new_category);
        }

        static ImageView getIconView(CategoryViewHolder holder) {
            return holder.iconView;
        }

        static TextView getBadgeView(CategoryViewHolder holder) {
            return holder.badgeView;
        }

        static TextView getTitleView(CategoryViewHolder holder) {
            return holder.titleView;
        }
    }

    // Unlocks category selection once the fade-in animation has finished
    static class CategoryFadeListener extends AnimatorListenerAdapter {
        /**
         * Adapter whose selection lock is released.
         */
        final CategoryAdapter adapter;

        CategoryFadeListener(CategoryAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Fires when the clicked icon's fade to full alpha ends.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            CategoryAdapter.setSelectionLocked(adapter, false);
            super.onAnimationEnd(animation);
        }
    }

    /**
     * Receives filters built from taps; this adapter always passes true as replace to
     * onFilterApplied.
     */
    public interface FilterListener {
        void onFilterApplied(Filter f, boolean replace);

        void onFilterReplaced(Filter f);
    }
}
