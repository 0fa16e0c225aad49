/*
 * Maps the long-press and text-handle-move haptic types onto the matching View feedback constants;
 * any other type falls through the when and produces no feedback.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

internal class ViewHapticFeedback(private val view: View) : HapticPerformer {
    override fun performHaptic(type: HapticType) {
        when {
            type == HapticType.LongPress -> view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            type == HapticType.TextHandleMove -> view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
        }
    }
}
