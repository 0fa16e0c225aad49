/*
 * Base for dialog fragments that hand a single Serializable result back to whoever showed them,
 * using the FragmentManager fragment result API under a key unique to each instance. showForResult
 * registers the listener and then shows the dialog. dismissWithResult delivers an explicit result,
 * while onDismiss delivers defaultResult when the dialog closes any other way.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import java9.util.function.Consumer

abstract class BaseResultDialogFragment<T : Serializable> : DialogFragment() {

    companion object {
        // Gives every instance its own fragment result request key
        private val idSequence = generateSequence(0) { it + 1 }
            .map { "FullSizeMessagingDialogFragment_$it" }
            .iterator()
    }

    /**
     * Taken from the shared sequence at construction; for example, the first instance gets suffix
     * _0 and the next gets _1.
     */
    private val requestKey: String = idSequence.next()
    private val resultKey: String = "RESULT"
    private val result: Serializable? = null

    fun dismissWithResult(result: Serializable) {
        parentFragmentManager.setFragmentResult(requestKey, Bundle().apply {
            putSerializable(resultKey, result)
        })
        // Clearing the listener here means the default result set again in onDismiss reaches no
        // callback, so the caller gets only the explicit result.
        parentFragmentManager.clearFragmentResultListener(requestKey)
        dismiss()
    }

    /**
     * Null in the base class, so the callback receives null unless a subclass overrides this.
     */
    protected open val defaultResult: Serializable?
        get() = result

    fun showForResult(
        manager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        onResult: Consumer<T?>
    ) {
        // The callback fires only while lifecycleOwner is at least STARTED.
        manager.setFragmentResultListener(
            requestKey,
            lifecycleOwner
        ) { _, result ->
            @Suppress("UNCHECKED_CAST")
            onResult.accept(result.getSerializable(resultKey) as? T)
        }
        show(manager, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.setFragmentResult(requestKey, Bundle().apply {
            putSerializable(resultKey, defaultResult)
        })
        parentFragmentManager.clearFragmentResultListener(requestKey)
    }
}
