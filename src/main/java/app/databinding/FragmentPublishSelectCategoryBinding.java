/*
 * Abstract binding for the category-picking screen of ad publishing. It exposes the category list
 * and the progress bar and takes the view model through setViewModel. It can either inflate the
 * layout or bind a view already inflated from it, and both paths go through the data-binding
 * library, which builds the implementation for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import com.renvarix.encuentra24.views.RecyclerViewAdCategories;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for fragment_publish_select_category: the categories to publish an ad in, while they load a progress bar.
 */
public abstract class FragmentPublishSelectCategoryBinding extends ViewDataBinding {
  public final RecyclerViewAdCategories categories;
  public final ProgressBar progress;

  protected FragmentPublishSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewAdCategories categories,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
    this.progress = progress;
  }

  /** The view model whose categories are shown and which is told the category picked. */
  public abstract void setViewModel(app.ads2.PublishAdsCategoriesViewModel viewModel);

  /**
   * For a view inflated elsewhere, such as a fragment's own view; the cast assumes the view was
   * inflated from this layout.
   */
  public static FragmentPublishSelectCategoryBinding bind(View view) {
    return (FragmentPublishSelectCategoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_publish_select_category);
  }

  public static FragmentPublishSelectCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed to binding adapters, and the layout id selects the implementation.
   */
  public static FragmentPublishSelectCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPublishSelectCategoryBinding>inflateInternal(inflater, R.layout.fragment_publish_select_category, root, attachToRoot, component);
  }
}
