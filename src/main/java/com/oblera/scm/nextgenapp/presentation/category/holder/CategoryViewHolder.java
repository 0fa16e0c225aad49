/*
 * Holds one row that shows either a category or a subcategory: its label, an optional icon loaded
 * by Picasso from the icon string, and a chevron shown only for categories that have
 * subcategories. The populate overloads record which model the row currently shows, and onClick
 * uses that to report a tap to the listener as either a category or a subcategory selection.
 */
package com.oblera.scm.nextgenapp.presentation.category.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.presentation.category.CategoryListener;
import com.squareup.picasso.Picasso;

public class CategoryViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.text)
    TextView title;
    @BindView(R.id.chevron)
    ImageView chevron;

    private CategoryModel category;
    private SubCategoryModel subCategory;

    private final CategoryListener categoryListener;

    public CategoryViewHolder(View itemView, CategoryListener categoryListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.categoryListener = categoryListener;
    }

    /**
     * Bound to the whole row, so the view check passes for taps on the row; a set category takes
     * priority over a subcategory left over from an earlier bind.
     */
    @OnClick
    public void onClick(View view) {
        if (view == itemView) {
            if (category != null) {
                categoryListener.onCategorySelected(category);
            } else if (subCategory != null) {
                categoryListener.onSubcategorySelected(subCategory);
            }
        }
    }

    public void populate(CategoryModel category) {
        this.category = category;

        title.setText(category.getLabel());
        title.setContentDescription(category.getLabel());

        // The chevron appears only when the subcategory list is non-null and non-empty, which
        // matches the adapter's rule for switching to subcategories.
        if(this.category.getSubCategoryList() != null) {
            if (this.category.getSubCategoryList().size() == 0) {
                chevron.setVisibility(View.GONE);
            } else {
                chevron.setVisibility(View.VISIBLE);
            }
        } else {
            chevron.setVisibility(View.GONE);
        }

        if(category.getIcon()!= null && !category.getIcon().isEmpty()) {
            icon.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(category.getIcon())
                    .into(icon);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            icon.setVisibility(View.INVISIBLE);
        }
    }

    public void populate(SubCategoryModel subCategory) {
        // Clearing category makes onClick report this row as a subcategory, even when the holder
        // last showed a category.
        category = null;
        this.subCategory = subCategory;

        title.setText(subCategory.getLabel());
        title.setContentDescription(subCategory.getLabel());
        chevron.setVisibility(View.GONE);

        if(subCategory.getIcon() != null && !subCategory.getIcon().isEmpty()) {
            icon.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(subCategory.getIcon())
                    .into(icon);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
    }

}
