/*
 * Shows a category tree in a RecyclerView through a SectionCategoryAdapter, reading lists from the
 * application's category map: key "0" holds the root list, a slug key holds that category's
 * children. The fragment keeps the selected category and a history list of breadcrumb entries;
 * clicks and selectCategory move down the tree, and navigateUp moves up and drops the last entry.
 * Every change is reported to the host, which must implement CategoryListener because onAttach
 * casts it. onCreateView builds the list and calls loadCategories, which creates the adapter and
 * history; selectCategory, navigateUp and onCategoryClick use the adapter and layout manager
 * without null checks.
 */
package com.renvarix.encuentra24.ads.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.CategoryNonNullPredicate;
import com.renvarix.encuentra24.activities.CategorySlugFunction;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.SearchFilter;
import com.renvarix.encuentra24.utils.SpaceDividerItemDecoration;

import app.functions.ListStreamFunction;

import app.ads.list.CategoryFunction;
import app.ads.list.CategorySelectOperator;
import app.ads.list.ListAddAllConsumer;
import app.ads.list.SearchResultConsumer;

import app.listing.SectionCategoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java9.util.Comparators;
import java9.util.Optional;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import util2.DimensionUtils;

import java9.util.function.Predicate;

public class SelectCategoryFragment extends Fragment implements SectionCategoryAdapter.OnCategoryClickListener {
    private RecyclerView recyclerView;
    /**
     * Breadcrumb list: onCategoryClick appends a SearchFilter, navigateUp removes the last entry,
     * and selectCategory and showRootCategories replace the whole list.
     */
    private ArrayList history;
    private SectionCategoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Category selectedCategory;
    private CategoryListener listener;

    /**
     * Static entry points that forward to the private helpers below with the given fragment, so
     * code that holds only a fragment reference can reach them.
     */
    public static void insertAtTop(final SelectCategoryFragment fragment, final ArrayList list, final Object o) {
        fragment.insertAtFront(list, o);
    }

    public static Category resolveParent(final SelectCategoryFragment fragment, final Category category) {
        return fragment.findParentCategory(category);
    }

    public static SearchFilter toSearchFilter(final SelectCategoryFragment fragment, final Category category) {
        return fragment.buildSearchFilter(category);
    }

    private void insertAtFront(final ArrayList list, final Object o) {
        list.add(0, o);
    }

    private Category findParentCategory(final Category category) {
        // Uses the application instance without a null check. Whatever findCategoryBySlug returns
        // for the parent slug is returned unchanged.
        return Encuentra24Application.getInstanceOrNull().findCategoryBySlug(category.getParent());
    }

    public static SelectCategoryFragment newInstance() {
        return new SelectCategoryFragment();
    }

    private SearchFilter buildSearchFilter(final Category category) {
        final SearchFilter searchFilter = new SearchFilter();
        // Sets the same four fields that onCategoryClick sets, so both build equal filters for the
        // same category.
        searchFilter.setField("withcat");
        searchFilter.setSlug(category.getSlug());
        searchFilter.setParentSlug(category.getParent());
        searchFilter.setName(category.getName());
        return searchFilter;
    }

    public void clearHistory() {
        if (this.history != null) {
            this.history.clear();
        }
    }

    public void showRootCategories() {
        // A first attempt to build the adapter. If it is still null, because the category map or
        // its root list is missing, the method does nothing.
        if (this.adapter == null) {
            this.loadCategories();
        }
        if (this.adapter == null) {
            return;
        }
        // Stream.ofNullable gives an empty stream when there is no "0" entry. Otherwise the list
        // goes through ListStreamFunction and is sorted ascending by getSort, so sorts 3, 1, 2
        // come out as 1, 2, 3. The stored list itself is not reordered.
        final List<Category> list = Stream.ofNullable((List) Encuentra24Application.getInstanceOrNull().getCategories().get("0")).flatMap(new ListStreamFunction()).sorted(Comparators.comparingInt(Category::getSort)).toList();
        this.adapter.setCategoriesWithSection(list, null);
        if (this.layoutManager != null) {
            this.layoutManager.scrollToPositionWithOffset(0, 0);
        }
        this.adapter.setSelectedSlug(null);
        this.setSelectedCategory(null);
        // A new list is assigned rather than the old one cleared, so a history list already handed
        // to the listener keeps its entries.
        this.history = new ArrayList();
    }

    public Category getSelectedCategory() {
        return this.selectedCategory;
    }

    public String getCurrentSlug() {
        return this.adapter.getSelectedSlug();
    }

    public boolean isCurrentSlugSelected() {
        // True only when a category is selected and its slug equals the adapter's selected slug. A
        // null selection, or a selection whose slug is null, gives an empty Optional and so false.
        return Optional.ofNullable(this.selectedCategory).map(new CategorySlugFunction()).filter(Predicate.isEqual(this.getCurrentSlug())).isPresent();
    }

    /**
     * A leaf with a null parent falls back to the root key "0". The method needs onCreateView to
     * have run, because the adapter and layout manager are used directly.
     */
    public void selectCategory(final Category category) {
        // A leaf shows its siblings, any other category shows its children
        final List<Category> list = Stream.ofNullable((List) Encuentra24Application.getInstanceOrNull().getCategories().get(category.isLeaf() ? Optional.ofNullable(category.getParent()).orElse("0") : category.getSlug())).flatMap(new ListStreamFunction()).sorted(Comparators.comparingInt(Category::getSort)).toList();
        this.adapter.setCategoriesWithSection(list, category.getSlug());
        this.adapter.setSelectedSlug(category.getSlug());
        this.layoutManager.scrollToPositionWithOffset(0, 0);
        this.setSelectedCategory(category);
        // Stream.iterate starts at the category and keeps applying CategorySelectOperator while
        // CategoryNonNullPredicate holds. Each value is mapped by CategoryFunction and gathered
        // into a fresh ArrayList through SearchResultConsumer, and that list replaces the old
        // history.
        this.history = (ArrayList) Stream.iterate(category, new CategoryNonNullPredicate(), new CategorySelectOperator(this)).map(new CategoryFunction(this)).collect(ArrayList::new, new SearchResultConsumer(this), new ListAddAllConsumer());
    }

    public void loadCategories() {
        // With no category map or no root list the adapter stays null; showRootCategories relies
        // on this to detect that nothing can be shown.
        if (Encuentra24Application.getInstanceOrNull().getCategories() != null) {
            final List<Category> categoriesFor = (List) Encuentra24Application.getInstanceOrNull().getCategories().get("0");
            if (categoriesFor != null) {
                // Sorts the application's own root list in place, so every other reader of key "0"
                // sees the new order.
                Collections.sort(categoriesFor, Comparators.comparingInt(Category::getSort));
                if (this.adapter != null) {
                    // An existing adapter was already attached by onCreateView or by an earlier
                    // call, so it only needs the new list.
                    this.adapter.setCategories(categoriesFor);
                }
                else {
                    this.adapter = new SectionCategoryAdapter(this.getActivity(), categoriesFor, this);
                    if (this.history == null) {
                        this.history = new ArrayList();
                    }
                    // recyclerView is null if this runs before onCreateView; onCreateView attaches
                    // the adapter once it exists.
                    if (this.recyclerView != null) {
                        this.recyclerView.setAdapter(this.adapter);
                    }
                }
            }
        }
    }

    public void setSelectedCategory(final Category selectedCategory) {
        this.selectedCategory = selectedCategory;
        if (this.listener != null) {
            // The listener is told on every call, even when the value is unchanged or null.
            this.listener.onSelectedCategoryChanged(selectedCategory);
        }
    }

    public void setHistory(final ArrayList list) {
        // Copied so that later edits by this fragment do not change the caller's list, and the
        // other way round.
        this.history = new ArrayList(list);
    }

    /**
     * Returns the slug of the new position, or null when nothing is selected or no list can be
     * found. For a leaf, only the highlight moves to the parent, since the list already shows its
     * siblings. For a non-leaf, the list switches to the parent's children.
     */
    public String navigateUp() {
        if (this.selectedCategory != null) {
            String s = this.selectedCategory.getParent();
            if (this.selectedCategory.isLeaf()) {
                this.adapter.setSelectedSlug(s);
            }
            else {
                List<Category> categoriesFor;
                // When the parent has no child list, for example a top-level category whose parent
                // slug has no entry, the root list is used instead.
                if ((categoriesFor = Encuentra24Application.getInstanceOrNull().getCategoriesFor(s)) == null) {
                    categoriesFor = (List) Encuentra24Application.getInstanceOrNull().getCategories().get("0");
                }
                if (categoriesFor == null) {
                    return null;
                }
                // If an entry in the new list has the adapter's current slug, that slug is used;
                // otherwise the parent slug stays.
                s = (String) StreamSupport.stream(categoriesFor).map(new CategorySlugFunction()).filter(Predicate.isEqual(this.getCurrentSlug())).findFirst().orElse(s);
                // Sorted only after the scan, and in place, so the application's stored list is
                // reordered.
                Collections.sort(categoriesFor, Comparators.comparingInt(Category::getSort));
                this.adapter.setCategoriesWithSection(categoriesFor, s);
            }
            this.layoutManager.scrollToPositionWithOffset(0, 0);
            this.setSelectedCategory(Encuentra24Application.getInstanceOrNull().findCategoryBySlug(s));
            // Drops the last breadcrumb; a null or empty history is left as it is.
            if (this.history != null && this.history.size() > 0) {
                this.history.remove(-1 + this.history.size());
            }
            return s;
        }
        return null;
    }

    public void stopScroll() {
        if (this.recyclerView != null) {
            this.recyclerView.stopScroll();
        }
    }

    @Override
    public void onCategoryClick(final Category category) {
        // Builds the same filter that buildSearchFilter returns for this category.
        final SearchFilter filter = new SearchFilter();
        filter.setField("withcat");
        filter.setSlug(category.getSlug());
        filter.setParentSlug(category.getParent());
        filter.setName(category.getName());
        // A selected leaf is replaced rather than stacked
        if (this.selectedCategory != null && this.selectedCategory.isLeaf() && this.history.size() > 0) {
            this.history.remove(-1 + this.history.size());
        }
        // history must already exist here; loadCategories, showRootCategories, selectCategory or
        // setHistory creates it.
        this.history.add(filter);
        this.setSelectedCategory(category);
        if (!category.isLeaf()) {
            final List categoriesFor;
            // A non-leaf category with no child list is handled like a leaf: the listener gets
            // onLeafCategorySelected and the highlight is cleared.
            if ((categoriesFor = Encuentra24Application.getInstanceOrNull().getCategoriesFor(category.getSlug())) == null) {
                this.listener.onLeafCategorySelected(category, this.history, true);
                this.adapter.setSelectedSlug(null);
            }
            if (categoriesFor != null) {
                // The listener is known to be non-null here, since onAttach either sets it or
                // throws. It is notified before the adapter shows the children.
                this.listener.onSubcategoriesShown(category, this.history, true);
                // Sorts the application's child list in place before showing it.
                Collections.sort(categoriesFor, Comparators.comparingInt(Category::getSort));
                this.adapter.setCategoriesWithSection(categoriesFor, category.getSlug());
                this.layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        else {
            // The listener receives the live history list, not a copy, so later clicks and
            // navigateUp calls change what it holds.
            this.listener.onLeafCategorySelected(category, this.history, true);
            this.adapter.setSelectedSlug(category.getSlug());
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement CategoryListener fails the cast, and the exception is
            // rethrown with the host's toString in the message.
            this.listener = (CategoryListener)context;
            // Replays an existing selection to a newly attached host, so it matches the fragment's
            // state.
            if (this.listener != null && this.selectedCategory != null) {
                this.listener.onSelectedCategoryChanged(this.selectedCategory);
            }
        }
        catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement callback");
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_select_category, viewGroup, false);
        (this.recyclerView = (RecyclerView)inflate.findViewById(R.id.recycler_category)).setHasFixedSize(true);
        // The adapter can already exist when loadCategories ran before this view was created, or
        // when the view is being recreated.
        if (this.adapter != null) {
            this.recyclerView.setAdapter(this.adapter);
        }
        (this.layoutManager = new LinearLayoutManager(this.getActivity())).setOrientation(LinearLayoutManager.VERTICAL);
        // Items are spaced by 10 dp, converted to pixels for the decoration.
        this.recyclerView.addItemDecoration(new SpaceDividerItemDecoration(this.layoutManager.getOrientation(), DimensionUtils.dpToPx(10)));
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Called after the layout manager is set. On the first view it creates and attaches the
        // adapter; later it only refreshes the root list.
        this.loadCategories();
        return inflate;
    }

    /**
     * Callbacks the host must implement; every call site in this fragment passes true as the last
     * argument.
     */
    public interface CategoryListener
    {
        void onLeafCategorySelected(final Category category, final ArrayList history, final boolean hasMap);

        void onSelectedCategoryChanged(final Category category);

        void onSubcategoriesShown(final Category category, final ArrayList history, final boolean hasMap);
    }
}
