/*
 * Wires the category list and progress bar to a view model once both the view model and a
 * lifecycle owner are present. setViewModel stores the view model and schedules a pass. The pass
 * hooks the list's selection listener to the view model and starts two flow collectors in the
 * owner's lifecycle scope: one feeds the categories and one toggles the progress bar. Binding the
 * same view model again does nothing, and binding another cancels the old collectors first.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ads2.PublishAdsCategoriesViewModel
import com.renvarix.encuentra24.model.Category
import com.renvarix.encuentra24.model.Node
import com.renvarix.encuentra24.views.RecyclerViewAdCategories
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds fragment_publish_select_category to its view model: the categories and the progress bar
 * follow the view model's states while the lifecycle owner lives, and a picked category goes back
 * to the view model.
 */
class FragmentPublishSelectCategoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentPublishSelectCategoryBinding(bindingComponent, root, 0, bindings[1] as RecyclerViewAdCategories, bindings[2] as ProgressBar) {

    private var viewModel: PublishAdsCategoriesViewModel? = null
    /**
     * The view model the listener and collectors currently serve, compared by identity to skip
     * repeat passes.
     */
    private var bound: PublishAdsCategoriesViewModel? = null
    /**
     * Jobs of the running collectors; they also end when the owner's lifecycle scope is cancelled
     * on destroy.
     */
    private var collectors: List<Job> = emptyList()
    private var dirty = true

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    init {
        categories.tag = null
        progress.tag = null
        (bindings[0] as View).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewModel(viewModel: PublishAdsCategoriesViewModel?) {
        this.viewModel = viewModel
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        // Cleared before the checks below, so a pass that returns early still counts as done.
        synchronized(this) { dirty = false }
        val viewModel = viewModel ?: return
        // Without a lifecycle owner there is no scope to collect in, so nothing is wired until a
        // later pass.
        val owner = lifecycleOwner ?: return
        // Same instance as last time: the listener and collectors are already in place.
        if (bound === viewModel) return
        bound = viewModel
        categories.setOnCategorySelectedListener(object : RecyclerViewAdCategories.OnCategorySelectedListener {
            override fun onCategorySelected(node: Node<Category>) = viewModel.dispatchNode(node)
        })
        // Stops collecting from the previous view model before starting on the new one.
        collectors.forEach { it.cancel() }
        // A null category list shows as empty; a true requestState shows the progress bar and
        // false hides it with GONE.
        collectors = listOf(
            viewModel.categoriesState.onEach { categories.setAdCategories((it ?: emptyList()) as List<Node<Category>>) }
                .launchIn(owner.lifecycleScope),
            viewModel.requestState.onEach { progress.visibility = if (it) View.VISIBLE else View.GONE }
                .launchIn(owner.lifecycleScope),
        )
    }
}
