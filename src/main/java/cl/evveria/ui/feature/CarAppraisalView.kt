package cl.evveria.ui.feature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cl.evveria.ui.R
import cl.evveria.ui.databinding.CarAppraisalViewBinding
import cl.evveria.ui.extension.gone
import cl.evveria.ui.extension.toDisplay
import cl.evveria.ui.extension.visible
import java.util.Locale

class CarAppraisalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defines the different type of buttons that can be clicked in the
     * [CarAppraisalView]:
     * - [MIN_BUTTON] For the minimum price
     * - [AVG_BUTTON] For the average price
     * - [MAX_BUTTON] For the maximum price
     */
    enum class CarAppraisalButtonType {
        MIN_BUTTON,
        AVG_BUTTON,
        MAX_BUTTON
    }

    /**
     * The data class that represents the [CarAppraisalView]
     */
    data class AppraisalView(
        val vehicleName: String,
        val minPrice: Int,
        val avgPrice: Int,
        val maxPrice: Int
    )

    /**
     * Passing this as the parent attaches the inflated layout as this view's children.
     */
    private val binding = CarAppraisalViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * The setter updates the UI before storing the value, and a null value hides the view.
     */
    var appraisalView: AppraisalView? = null
        set(view) {
            setData(view)
            field = view
        }

    /**
     * Stays hidden until data is set.
     */
    init {
        gone()
    }

    /**
     * Hides the view by removing its data and then [gone]
     */
    fun hide() {
        // Clearing the data also turns later button clicks into no-ops, since the listeners read
        // appraisalView.
        appraisalView = null
        gone()
    }

    /**
     * Set the data by setting each of the data parameters in the [AppraisalView] to the correct
     * place
     */
    private fun setData(view: AppraisalView?) {
        if (view == null) {
            gone()
            return
        }

        // Prices use the compact format, for example 1500000 shows as "$ 1.5 M". The buttons'
        // setText(String) replaces the label that an earlier check or uncheck kept.
        binding.carAppraisalButtonMin.setText("$ ${view.minPrice.toDisplay()}")
        binding.carAppraisalButtonAvg.setText("$ ${view.avgPrice.toDisplay()}")
        binding.carAppraisalButtonMax.setText("$ ${view.maxPrice.toDisplay()}")
        // Upper-cases with the device locale, so the result follows that locale's casing rules.
        binding.carAppraisalModelLabel.text = view.vehicleName.uppercase(Locale.getDefault())
        visible()
    }

    /**
     * Sets the On Click event when any of the buttons is clicked, it returns both the price set
     * on that button, as well as which type of button it is
     */
    fun setOnClick(block: (price: Int, type: CarAppraisalButtonType) -> Unit) {
        // Each check change reports the price from the current data of the checked button.
        binding.carAppraisalButtonGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // When no data is set nothing is reported, and ids other than these three are
                // ignored.
                R.id.car_appraisal_button_min -> appraisalView?.apply {
                    block(minPrice, CarAppraisalButtonType.MIN_BUTTON)
                }
                R.id.car_appraisal_button_avg -> appraisalView?.apply {
                    block(avgPrice, CarAppraisalButtonType.AVG_BUTTON)
                }
                R.id.car_appraisal_button_max -> appraisalView?.apply {
                    block(maxPrice, CarAppraisalButtonType.MAX_BUTTON)
                }
            }
        }
    }
}
