/*
 * Lists categories and, when a category that has subcategories is tapped, redraws the same list in
 * place with that category's subcategories. The selectedCategory field is the shared switch:
 * getItemCount and onBindViewHolder read it to pick which list to show. The inner listener given
 * to each holder sets it, and on each subcategory tap it hands the stored parent to the outer
 * listener first.
 */
package com.oblera.scm.nextgenapp.presentation.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.presentation.category.CategoryListener;
import com.oblera.scm.nextgenapp.presentation.category.holder.CategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder>{

    private final List<CategoryModel> categoryList;
    /**
     * Null while the top-level categories are shown; it is set only in the inner listener, and
     * while set, every count and bind uses its subcategory list.
     */
    private CategoryModel selectedCategory;

    private final CategoryListener categoryListener;

    public CategoryAdapter(List<CategoryModel> categoryList,
                           CategoryListener categoryListener) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.categoryList = categoryList != null ? categoryList : new ArrayList<>();
        this.categoryListener = categoryListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_category, parent, false);

        return new CategoryViewHolder(view, new CategoryListener() {
            @Override
            public void onCategorySelected(CategoryModel category) {
                // Null and empty subcategory lists are both treated as leaves and go to the outer
                // listener without changing what the list shows.
                if(category.getSubCategoryList() == null){
                    categoryListener.onCategorySelected(category);
                } else if (category.getSubCategoryList().size() == 0) {
                    categoryListener.onCategorySelected(category);
                } else {
                    // Stored only here, together with the redraw, so the count and the binding
                    // switch to the subcategories at once.
                    selectedCategory = category;
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onSubcategorySelected(SubCategoryModel subCategory) {
                // Sends the stored parent before the subcategory, so the outer listener receives
                // both in that order.
                categoryListener.setCategoryHandler(selectedCategory);
                categoryListener.onSubcategorySelected(subCategory);
            }

            @Override
            public void setCategoryHandler(final CategoryModel category) {

            }

        });
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        if (selectedCategory == null) {
            holder.populate(categoryList.get(position));
        } else {
            holder.populate(selectedCategory.getSubCategoryList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (selectedCategory == null) {
            return categoryList.size();
        } else {
            // For example, a selected category with 3 subcategories gives 3 rows, and a null list
            // gives 0, so onBindViewHolder is never asked for a row.
            if(selectedCategory.getSubCategoryList() != null) {
                return selectedCategory.getSubCategoryList().size();
            } else {
                return 0;
            }

        }
    }

}
