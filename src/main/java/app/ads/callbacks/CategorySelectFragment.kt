package app.ads.callbacks

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.adapters.CategoryItem
import app.ads2.PublishAdsCategoriesViewModel
import app.databinding.FragmentPublishSelectCategoryBinding
import cl.evveria.R
import com.renvarix.encuentra24.model.Category
import com.renvarix.encuentra24.model.Node
import com.renvarix.encuentra24.utils.LaunchUtilsBase
import app.bridge.AppPreferences
import java9.util.function.Consumer
import android.content.Intent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment that turns a chosen category node into a stored Category, opens the add-ad section
 * through an activity-result launcher, and tells its host when that launch returns.
 */
class CategorySelectFragment : HiltBaseFragment(R.layout.fragment_publish_select_category) {

    // 01. View/Binding
    private var listener: CategoryPickListener? = null
    // fragment-ktx 1.3's viewModels() passes no creation extras, which Hilt's factory needs: the fragment's own are passed
    private val viewModel: PublishAdsCategoriesViewModel by ViewModelLazy(PublishAdsCategoriesViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    // 02. Callbacks
    private fun notifyListener() {
        listener?.onCategoryPicked()
    }

    /**
     * The host context implements this to hear when the launched add-ad flow returns; onAttach is
     * the only place it is picked up.
     */
    interface CategoryPickListener {
        fun onCategoryPicked()
    }

    // 03. Listeners
    private val categoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs for every returned result, including a cancelled one, because the result code is
        // never checked.
        notifyListener()
    }

    // 04. Handler
    private fun toCategory(item: Node<CategoryItem>): Category {
        // Both item.data and item.parent.data must be Category instances, otherwise these casts
        // throw.
        val category = item.data as Category
        // The parent's fieldset is copied onto the child as its root fieldset before the child is
        // stored.
        category.setRootFielset((item.parent.data as Category).fieldset)
        category.iconResource = item.imageResource
        category.path = item.path

        return category
    }

    private fun selectNode(node: Node<CategoryItem>) {
        launchAddAd(toCategory(node))
    }

    // 05. Actions
    private fun launchAddAd(category: Category) {
        val preferences = AppPreferences.getInstance3()
        // With no stored category, the slug comparison below is null against the picked slug, so
        // the fields are cleared and the new category is saved.
        val currentCategory: Category? = preferences.getAddCategory()
        // Only reset the stored ad data when a different category is picked
        if (currentCategory?.slug != category.slug) {
            preferences.setAddDescriptionFields(
                null
            )
            preferences.setAddCategory(category)
        }

        val context = context
        // The launch intent goes to categoryLauncher, so returning from the add-ad section
        // triggers notifyListener.
        LaunchUtilsBase.launchAddAdSection(
            context,
            @Suppress("UNCHECKED_CAST") (IntentLauncherConsumer(categoryLauncher) as Consumer<Intent>),
            false
        )
    }

    fun selectBySlug(categorySlug: String) {
        // This synthetic root holds the top-level categories as children, so a single search
        // covers the whole tree.
        val currentNode = Node<CategoryItem>()
        viewModel.categoriesState.value.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            currentNode.addChild(it as Node<CategoryItem>)
        }

        // An empty categories state leaves the root childless, so nothing is found and nothing is
        // launched.
        val findChildWithSlug = Node.findChildWithSlug(currentNode, categorySlug)

        // A top-level match has the synthetic root as parent, whose data is not a Category, so it
        // is skipped.
        findChildWithSlug?.takeIf { it.parent?.data is Category }?.let {
            selectNode(findChildWithSlug)
        }
    }

    // 07. Overrides
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface gets no notification.
        if (context is CategoryPickListener) {
            this.listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPublishSelectCategoryBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Collection is scoped to the view lifecycle, and every node that passes the filter
        // launches the add-ad section.
        viewModel.nodeFlow.filterNotNull()
            .filter {
                // Only nodes with data and a parent can be turned into a category
                it.getData() != null && it.getParent() !== null
            }
            .onEach {
                @Suppress("UNCHECKED_CAST")
                selectNode(it as Node<CategoryItem>)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.setViewModel(viewModel)
    }

}
