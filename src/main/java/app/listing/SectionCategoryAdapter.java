/*
 * Shows a section's categories as rows in a RecyclerView. It can add one footer row after the last
 * category, which opens a statistics screen: the cars footer appears when the section is autos and
 * AppDefaults.unsetFlag is set, and the real-estate footer appears in a real-estate section. The
 * row whose slug matches selectedSlug gets a background color that depends on its category type. A
 * click on a category is passed to OnCategoryClickListener. Rows fade and slide in the first time
 * a position beyond any already animated one is bound, and lastAnimatedPosition tracks that across
 * binds until setCategoriesWithSection resets it.
 */
package app.listing;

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

import cl.evveria.R;
import app.bridge.AppDefaults;

import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.List;

import resources.ResourceStrings;

public class SectionCategoryAdapter
extends RecyclerView.Adapter {

   private final Context context;
   private final OnCategoryClickListener listener;
   private List categories;
   /**
    * Stays null after the constructor until setCategoriesWithSection runs, so no footer appears
    * before then. isAutosSection and isRealEstateSection need it non-null.
    */
   private String categorySection;
   /**
    * Compared with each category's slug to pick the highlighted row; null highlights none.
    */
   private String selectedSlug;

   /**
    * Highest position that has played the entry animation; -1 means none yet, so position 0
    * animates.
    */
   private int lastAnimatedPosition = -1;

   public SectionCategoryAdapter(Context context, List list, OnCategoryClickListener listener) {
      this.context = context;
      this.listener = listener;
      this.categories = list;
   }

   /**
    * Only the position just past the last category can be a footer. getItemCount adds that
    * position only when the section is set, so the section checks here never meet a null section.
    * For example, 5 categories in an autos section with the flag set gives position 5 the cars
    * footer type.
    */
   @Override
   public int getItemViewType(int i) {
      // 0: category row, 1: cars footer, 2: real estate footer
      return i != this.categories.size()
         ? 0
         : this.isAutosSection() && AppDefaults.unsetFlag
            ? 1
            : this.isRealEstateSection() ? 2 : 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Each footer type inflates its own layout; any other type inflates a plain category row.
      return 1 == i
         ? new SectionCategoryAdapter.CarsFooterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_footer_autos, viewGroup, false))
         : (RecyclerView.ViewHolder)(
            2 == i
               ? new SectionCategoryAdapter.RealEstateFooterHolder(
                  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_footer_bienes_raices, viewGroup, false)
               )
               : new SectionCategoryAdapter.CategoryHolder(
                  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false)
               )
         );
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Footer holders get no data here; their text is set once in their constructors.
      if (viewHolder instanceof SectionCategoryAdapter.CategoryHolder) {
         SectionCategoryAdapter.CategoryHolder categoryHolder = (SectionCategoryAdapter.CategoryHolder)viewHolder;
         Category category = (Category)this.categories.get(position);
         // The background color is reapplied on every bind, so a recycled row does not keep an old
         // highlight.
         SectionCategoryAdapter.CategoryHolder.getBackgroundView(categoryHolder)
            .setBackgroundColor(this.categoryColor(SectionCategoryAdapter.CategoryHolder.getBackgroundView(categoryHolder).getContext(), category));
         SectionCategoryAdapter.CategoryHolder.getTitleView(categoryHolder).setText(category.getName());
         if (category.getIcon().equals("icon-shoperia")) {
            SectionCategoryAdapter.CategoryHolder.getNewTagView(categoryHolder).setText(ResourceStrings.getString(R.string.TR_NUEVO));
            SectionCategoryAdapter.CategoryHolder.getNewTagView(categoryHolder).setVisibility(View.VISIBLE);
         } else {
            SectionCategoryAdapter.CategoryHolder.getNewTagView(categoryHolder).setVisibility(View.GONE);
         }

         // A count of 120 shows as "120" followed by the localized ads label. A null count makes
         // the subtitle INVISIBLE, which keeps its space so row heights stay the same.
         if (category.getCountAds() != null) {
            SectionCategoryAdapter.CategoryHolder.getSubtitleView(categoryHolder)
               .setText(String.format("%s %s", category.getCountAds(), ResourceStrings.getString(R.string.TR_ANUNCIOS)));
            SectionCategoryAdapter.CategoryHolder.getSubtitleView(categoryHolder).setVisibility(View.VISIBLE);
         } else {
            SectionCategoryAdapter.CategoryHolder.getSubtitleView(categoryHolder).setVisibility(View.INVISIBLE);
         }

         SectionCategoryAdapter.CategoryHolder.getIconImage(categoryHolder).setImageResource(category.getHeaderImageResource());
         // A header image resource of 0 hides both the icon and the background image.
         SectionCategoryAdapter.CategoryHolder.getIconImage(categoryHolder)
            .setVisibility(category.getHeaderImageResource() != 0 ? View.VISIBLE : View.GONE);
         SectionCategoryAdapter.CategoryHolder.getBackgroundImage(categoryHolder)
            .setVisibility(category.getHeaderImageResource() != 0 ? View.VISIBLE : View.GONE);
         categoryHolder.itemView.setClickable(true);
         categoryHolder.itemView.setOnClickListener(view -> this.onCategoryClick(category, view));
      }

      // Runs for footers as well as category rows.
      this.animateItem(viewHolder.itemView, position);
   }

   @Override
   public int getItemCount() {
      int num = 0;
      // A null list gives 0 rows, and no footer is added.
      if (this.categories != null) {
         num = this.categories.size();
         // One extra row for the section footer
         if (this.categorySection != null && (this.isAutosSection() && AppDefaults.unsetFlag || this.isRealEstateSection())) {
            num++;
         }
      }

      return num;
   }

   @Override
   public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
      // Every row that leaves the window plays a fade-out, footers included.
      Animation loadAnimation = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_out);
      viewHolder.itemView.startAnimation(loadAnimation);
      super.onViewDetachedFromWindow(viewHolder);
   }

   public String getSelectedSlug() {
      return this.selectedSlug;
   }

   public boolean isAutosSection() {
      return this.categorySection.contains("autos") || this.categorySection.contains("cars-auto-trucks");
   }

   public boolean isRealEstateSection() {
      return this.categorySection.contains("bienes-raices") || this.categorySection.contains("real-estate");
   }

   /**
    * Resetting lastAnimatedPosition to -1 lets the new list animate again from the top.
    */
   public void setCategoriesWithSection(List list, String section) {
      this.categories = list;
      this.lastAnimatedPosition = -1;
      this.categorySection = section;
      this.notifyDataSetChanged();
   }

   /**
    * Refreshes every row, because both the old and the new highlighted rows must change color.
    */
   public void setSelectedSlug(String slug) {
      this.selectedSlug = slug;
      this.notifyDataSetChanged();
   }

   /**
    * Keeps the current section and lastAnimatedPosition, so only positions beyond those already
    * animated play the entry animation.
    */
   public void setCategories(List list) {
      this.categories = list;
      this.notifyDataSetChanged();
   }

   /**
    * Any row that is not selected is transparent. The selected row's color is chosen in order:
    * cars, then jobs, then real estate, and the primary color for anything else.
    */
   private int categoryColor(Context context, Category category) {
      if (!category.getSlug().equals(this.selectedSlug)) {
         return ContextCompat.getColor(context, android.R.color.transparent);
      } else if (category.isCars()) {
         return ContextCompat.getColor(context, R.color.autos_new);
      } else if (category.isJobs()) {
         return ContextCompat.getColor(context, R.color.empleos);
      } else {
         return category.isRealEstate()
            ? ContextCompat.getColor(context, R.color.real_estate_new)
            : ContextCompat.getColor(context, R.color.primary);
      }
   }

   private void onCategoryClick(Category category, View view) {
      this.listener.onCategoryClick(category);
   }

   private void animateItem(View view, int i) {
      // Example: after positions 0 to 7 have animated, scrolling back to 3 clears any running
      // animation, and reaching 8 animates it and records 8.
      if (i > this.lastAnimatedPosition) {
         Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.recycler_fade_slide_in);
         view.startAnimation(loadAnimation);
         this.lastAnimatedPosition = i;
      } else {
         view.clearAnimation();
      }
   }

   /**
    * Footer holder for the cars section; its button, title and subtitle text are fixed, so they
    * are set once when it is created.
    */
   static class CarsFooterHolder extends RecyclerView.ViewHolder {

      public CarsFooterHolder(View view) {
         super(view);
         // The whole footer is clickable and opens the statistics screen with the "car" key.
         view.setOnClickListener(clicked -> openStats(clicked));
         view.<TextView>findViewById(R.id.b_tools).setText(ResourceStrings.getString(R.string.TR_BLUEBOOK_BUTTON));
         view.<TextView>findViewById(R.id.tv_tools_title).setText(ResourceStrings.getString(R.string.TR_BLUEBOOK_TITLE));
         view.<TextView>findViewById(R.id.tv_tools_subtitle).setText(ResourceStrings.getString(R.string.TR_BLUEBOOK_DESCRIPTION));
      }

      private static void openStats(View view) {
         LaunchUtilsBase.launchStatsActivity(view.getContext(), "car");
      }
   }

   static class RealEstateFooterHolder extends RecyclerView.ViewHolder {

      /**
       * Footer holder for the real-estate section; it sets only the title and subtitle and opens
       * statistics with the "realestate" key.
       */
      RealEstateFooterHolder(View view) {
         super(view);
         view.setOnClickListener(clicked -> openStats(clicked));
         view.<TextView>findViewById(R.id.tv_tools_title).setText(ResourceStrings.getString(R.string.TR_TITLE_STATS_BIENES_RAICES));
         view.<TextView>findViewById(R.id.tv_tools_subtitle).setText(ResourceStrings.getString(R.string.TR_DESCR_STATS_BIENES_RAICES));
      }

      private static void openStats(View view) {
         LaunchUtilsBase.launchStatsActivity(view.getContext(), "realestate");
      }
   }

   public interface OnCategoryClickListener {
      void onCategoryClick(Category category);
   }

   /**
    * Holds the views of one category row. The static accessors let the adapter reach its private
    * fields.
    */
   static class CategoryHolder extends RecyclerView.ViewHolder {

      private final ImageView backgroundImage;
      private final ImageView iconImage;
      private final View backgroundView;
      private final TextView titleView;
      private final TextView subtitleView;
      private final TextView newTagView;

      CategoryHolder(View view) {
         super(view);
         this.backgroundImage = view.<ImageView>findViewById(R.id.img_item_category_background);
         this.iconImage = view.<ImageView>findViewById(R.id.img_item_category);
         this.backgroundView = view.findViewById(R.id.view_background);
         this.titleView = view.<TextView>findViewById(R.id.tv_item_category_title);
         this.subtitleView = view.<TextView>findViewById(R.id.tv_item_category_subtitle);
         this.newTagView = view.<TextView>findViewById(R.id.tv_new_category);
      }

      static ImageView getIconImage(CategoryHolder holder) {
         return holder.iconImage;
      }

      static ImageView getBackgroundImage(CategoryHolder holder) {
         return holder.backgroundImage;
      }

      static TextView getNewTagView(CategoryHolder holder) {
         return holder.newTagView;
      }

      static TextView getSubtitleView(CategoryHolder holder) {
         return holder.subtitleView;
      }

      static TextView getTitleView(CategoryHolder holder) {
         return holder.titleView;
      }

      static View getBackgroundView(CategoryHolder holder) {
         return holder.backgroundView;
      }
   }
}
