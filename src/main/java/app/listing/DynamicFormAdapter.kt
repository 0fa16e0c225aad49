/*
 * Shows a list of report form fields in a RecyclerView, with one row type each for dropdowns, text
 * inputs and terms text, plus a blank row for any other field. Dropdown and input rows report
 * edits through onValueChanged, which stores the value under the field's type in a shared map and
 * passes the whole map to the listener set by setOnChangeListener. Call setOnChangeListener before
 * the user edits so that no change is missed. getValues exposes the same map at any time.
 */
package app.listing

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cl.evveria.R
import app.databinding.FormEditTextBinding
import app.databinding.FormLegalBinding
import app.databinding.LayoutFormDropdownBinding
import com.renvarix.encuentra24.presentation.utils.CommonUtils
import com.renvarix.encuentra24.utils.LaunchUtilsBase
import app.forms.ReportForm
import kotlin.reflect.KFunction2
import org.xml.sax.XMLReader

/**
 * The diff callback gets two selector lists: the field type alone in the first, and the label,
 * value and subtype-specific content in the second.
 */
class DynamicFormAdapter : ListAdapter<ReportForm.Field, DynamicFormAdapter.ViewHolder>(
    DiffCallback(
        listOf({ it.type }),
        listOf(
            { it.label },
            { it.value },
            { (it as? ReportForm.Field.Dropdown)?.selectedValue },
            { (it as? ReportForm.Field.Dropdown)?.options },
            { (it as? ReportForm.Field.Input)?.text }
        )
    )
) {

    // Receives the full values map after every change, not just the changed entry.
    private var onChangeListener: ((Map<String, String>) -> Unit)? = null
    // Keyed by field type, so two fields with the same type write to one entry and the later edit
    // wins.
    private val values = mutableMapOf<String, String>()

    // For example, typing "Ana" into a field of type "name" sets values["name"] = "Ana", then
    // calls the listener with every value entered so far.
    private fun onValueChanged(key: String, value: String) {
        values[key] = value
        onChangeListener?.invoke(values)
    }

    fun setOnChangeListener(function: (Map<String, String>) -> Unit) {
        onChangeListener = function
    }

    fun getValues(): Map<String, String> = values

    // These numbers must match the branches of onCreateViewHolder: 1 dropdown, 2 input, 3 terms, 0
    // anything else.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ReportForm.Field.Dropdown -> 1
        is ReportForm.Field.Input -> 2
        is ReportForm.Field.Terms -> 3
        else -> 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each safe cast goes with the view type chosen above, and EmptyViewHolder rows are left
        // unbound.
        when (val item = getItem(position) ?: return) {
            is ReportForm.Field.Dropdown -> (holder as? ViewHolder.DropdownViewHolder)?.bind(item)
            is ReportForm.Field.Terms -> (holder as? ViewHolder.TermsViewHolder)?.bind(item)
            is ReportForm.Field.Input -> (holder as? ViewHolder.InputViewHolder)?.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        1 -> ViewHolder.DropdownViewHolder(
            LayoutFormDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ::onValueChanged
        )
        2 -> ViewHolder.InputViewHolder(
            FormEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ::onValueChanged
        )
        3 -> ViewHolder.TermsViewHolder(
            FormLegalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> ViewHolder.EmptyViewHolder(parent.context)
    }

    // The private constructor allows only the nested holder classes to extend this type.
    abstract class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

        class InputViewHolder(
            private val bindings: FormEditTextBinding,
            private val onValueChanged: (key: String, value: String) -> Unit,
        ) : ViewHolder(bindings.root) {

            private var textWatcher: TextWatcher? = null

            /**
             * The when only sets the icon and keyboard type for the field type, and the run block
             * then does the steps shared by every branch.
             */
            fun bind(item: ReportForm.Field.Input) = when (item.type) {

                "name" -> {
                    bindings.imageIcon.visibility = View.VISIBLE
                    bindings.imageIcon.setImageResource(R.drawable.ic_form_name)
                    bindings.inputText.inputType = InputType.TYPE_CLASS_TEXT
                }
                "email" -> {
                    bindings.imageIcon.visibility = View.VISIBLE
                    bindings.imageIcon.setImageResource(R.drawable.ic_form_email)
                    bindings.inputText.inputType =
                        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                }
                "phone" -> {
                    bindings.imageIcon.visibility = View.VISIBLE
                    bindings.imageIcon.setImageResource(R.drawable.ic_form_phone)
                    bindings.inputText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                else -> {
                    // Unknown types hide the icon but keep its space (INVISIBLE, not GONE), and
                    // get multi-line text that shows at most 4 lines.
                    bindings.imageIcon.visibility = View.INVISIBLE
                    bindings.inputText.apply {
                        inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                        maxLines = 4
                    }
                }
            }.run {
                // The previous item's watcher must come off before setText on a recycled row, or
                // it would report the new row's text under the old field's key.
                bindings.inputText.removeTextChangedListener(textWatcher)
                bindings.inputText.setText(item.text)
                // The new watcher is added after setText, so filling in the bound text doesn't
                // itself send a change to the values map.
                textWatcher = AfterTextChangedWatcher { onValueChanged(item.type, it.toString()) }
                bindings.inputText.addTextChangedListener(textWatcher)
                bindings.inputText.hint = item.label
            }

            /**
             * Adapts a single lambda to TextWatcher and ignores the before and during callbacks.
             */
            class AfterTextChangedWatcher(
                private val afterTextChangedListener: (s: Editable) -> Unit
            ) : TextWatcher {

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(editable: Editable) = afterTextChangedListener(editable)

            }

        }

        class DropdownViewHolder(
            private val bindings: LayoutFormDropdownBinding,
            private val onDataChangedListener: KFunction2<String, String, Unit>
        ) : ViewHolder(bindings.root) {

            /**
             * A new popup is built on every bind, with options and listeners tied to this item.
             */
            fun bind(item: ReportForm.Field.Dropdown) = with(bindings.root.context) {
                // Options with an empty value are dropped. Popup positions index into this
                // filtered list, so the label and value picked always come from the same option.
                val options = item.options.filter { it.value.isNotEmpty() }
                val popup = ListPopupWindow(this).apply {
                    anchorView = bindings.dropdownContainer
                    setOnItemClickListener { _, _, position, _ ->
                        bindings.valueText.text = options[position].label
                        // Sends the option's value, not its label, under the field's type.
                        onDataChangedListener(item.type, options[position].value)
                        dismiss()
                    }
                    setAdapter(ArrayAdapter(
                        this@with,
                        R.layout.layout_form_dropdown_item,
                        options.map { it.label }
                    ))
                    setOnDismissListener { dismiss() }
                    setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    setListViewConfiguration {
                        configureListView(this)
                    }
                }
                bindings.labelText.text = item.label
                // Shows the label of the option whose value equals selectedValue, or leaves the
                // text empty if none matches or it was filtered out.
                bindings.valueText.text = options.firstOrNull { it.value == item.selectedValue }?.label
                bindings.dropdownContainer.setOnClickListener { popup.show() }
            }

            /**
             * Gives the popup list a 2dp tinted divider and 8dp padding on every side.
             */
            private fun configureListView(listView: ListView) {
                listView.divider = ColorDrawable(
                    ContextCompat.getColor(bindings.root.context, R.color.color_263238_A12)
                )
                listView.dividerHeight = CommonUtils.dpToPx(2).toInt()
                val padding = CommonUtils.dpToPx(8).toInt()
                listView.setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
            }

        }

        class TermsViewHolder(private val bindings: FormLegalBinding) : ViewHolder(bindings.root) {

            /**
             * The root's layout params must be MarginLayoutParams or the cast throws. They are set
             * back on the root so the 32dp top margin takes effect.
             */
            fun bind(field: ReportForm.Field.Terms) = bindings.let {
                (it.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = CommonUtils.dpToPx(32).toInt()
                }.also { p -> it.root.layoutParams = p }
                // Without LinkMovementMethod the ClickableSpans below would show but not react to
                // taps.
                it.text.movementMethod = LinkMovementMethod.getInstance()
                // Flags are 0 and there is no image getter. Tags that HtmlCompat doesn't handle
                // itself go to applyTermsSpans.
                it.text.text = HtmlCompat.fromHtml(field.label, 0, null, TagHandler::applyTermsSpans)
            }

            /**
             * Tapping opens an activity through LaunchUtilsBase with argument 0.
             */
            class TermsConditionsSpan : ClickableSpan() {
                override fun onClick(widget: View) {
                    LaunchUtilsBase.launchAcercaActivity(
                        widget.context,
                        0
                    )
                }
            }

            /**
             * Tapping opens an activity through LaunchUtilsBase with argument 0.
             */
            class PrivacyPolicySpan : ClickableSpan() {
                override fun onClick(widget: View) {
                    LaunchUtilsBase.launchAcercaActivity(
                        widget.context,
                        0
                    )
                }
            }

            // Turns the custom <terms-conditions> and <privacy-policy> tags into clickable spans.
            private object TagHandler {

                /**
                 * Each opening tag leaves a zero-length mark span at the current end of the
                 * output. The closing tag finds the first span of that class and sets a new span
                 * from that span's start to the current end, so the text between the tags becomes
                 * clickable.
                 */
                fun applyTermsSpans(
                    opening: Boolean,
                    tag: String,
                    output: Editable,
                    reader: XMLReader
                ) = when (tag) {
                    "terms-conditions" -> if (opening) {
                        output.setSpan(
                            TermsConditionsSpan(),
                            output.length,
                            output.length,
                            Spannable.SPAN_MARK_MARK
                        )
                    } else {
                        // If no opening mark exists, firstOrNull gives null and the closing tag
                        // adds nothing.
                        output.getSpans(0, output.length, TermsConditionsSpan::class.java)
                            .firstOrNull()
                            ?.also { span ->
                                output.setSpan(
                                    TermsConditionsSpan(),
                                    output.getSpanStart(span),
                                    output.length,
                                    Spannable.SPAN_MARK_MARK
                                )
                            }
                    }
                    "privacy-policy" -> if (opening) {
                        output.setSpan(
                            PrivacyPolicySpan(),
                            output.length,
                            output.length,
                            Spannable.SPAN_MARK_MARK
                        )
                    } else {
                        output.getSpans(0, output.length, PrivacyPolicySpan::class.java)
                            .firstOrNull()
                            ?.also { span ->
                                output.setSpan(
                                    PrivacyPolicySpan(),
                                    output.getSpanStart(span),
                                    output.length,
                                    Spannable.SPAN_MARK_MARK
                                )
                            }
                    }
                    else -> Unit
                }

            }

        }

        /**
         * A bare View gives fields with no known row type an empty row.
         */
        class EmptyViewHolder(context: Context) : ViewHolder(View(context))


    }

    companion object

}
