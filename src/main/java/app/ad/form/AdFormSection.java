/*
 * Drives one section of the ad form screen. It finds a title, a hint text, a list area, a
 * container and a state icon inside the given root view, then switches between two states: a
 * placeholder state set by reset, and a filled state. In the filled state the list shows one
 * HTML-rendered line per value (bindOverview, bindFields, showDescription), or the title and text
 * show a summary (showSummary). Sections of type 3 also get a highlight button and an option list.
 * bindOptions fills that list, stores the context used for colours and takes that same context as
 * the OptionSelectListener. Clicking an option moves the single visible marker and enables the
 * button, whose click reports the chosen item.
 */
package app.ad.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdOption;
import com.renvarix.encuentra24.model.AdOptionItem;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.Currency;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.ArrayList;
import java.util.HashMap;

import util2.StringUtils;

import resources.ResourceStrings;

import app.bridge.AppPreferences;

public class AdFormSection {

    private final TextView title;
    private final TextView text;
    private final LinearLayout content;
    private final ImageView icon;
    private final ViewGroup container;
    private final String defaultTitle;
    private final int sectionType;

    /**
     * Looked up, shown and wired only for section type 3; for every other type it stays null, as
     * does optionContainer.
     */
    private Button highlightButton;
    private LinearLayout optionContainer;
    /**
     * Item reported by the highlight button; set by option clicks or setSelectedItem, and may
     * still be null when the button is pressed.
     */
    private AdOptionItem selectedItem;
    /**
     * Marker view of the currently selected option, kept so that the previous marker can be hidden
     * and at most one stays visible.
     */
    private View selectedView;
    private OptionSelectListener listener;
    /**
     * Assigned in bindOptions; enableHighlight reads it for the text colour, so that method only
     * works after bindOptions has run.
     */
    private Context context;


    /**
     * All common views are looked up in rootView, so its layout must contain these ids; the given
     * title is shown now and kept as defaultTitle for reset.
     */
    public AdFormSection(ViewGroup rootView, String title, int sectionType) {
        this.icon = rootView.findViewById(R.id.ad_add_main_section_icon);
        this.title = rootView.findViewById(R.id.ad_add_main_section_title);
        this.title.setText(title);
        this.defaultTitle = title;
        this.sectionType = sectionType;
        this.text = rootView.findViewById(R.id.ad_add_main_section_text);
        this.content = rootView.findViewById(R.id.ad_add_main_section_content);
        this.container = rootView.findViewById(R.id.ad_add_main_section_txtselected_container);

        // Type 3 is the highlight section: its button gets its label, visibility and click handler
        // here, before any option is bound.
        if (sectionType == 3) {
            this.highlightButton = rootView.findViewById(R.id.btn_resaltar);
            this.highlightButton.setVisibility(View.VISIBLE);
            this.highlightButton.setText(ResourceStrings.getString(R.string.TR_RESALTAR));
            this.highlightButton.setOnClickListener(v -> onHighlightClick(v));
            this.optionContainer = rootView.findViewById(R.id.ll_ad_option_container);
        }
    }

    /**
     * Needs the context from bindOptions; turns the button on and colours its text orange once an
     * option is chosen or already active.
     */
    private void enableHighlight() {
        highlightButton.setEnabled(true);
        highlightButton.setTextColor(ContextCompat.getColor(context, R.color.orange));
    }

    /**
     * Returns an empty string when there is no number. Otherwise the number is parsed as a double
     * and formatted with the price format for the given code, and if parsing or formatting throws,
     * the raw text is kept. For example, code USD with number 1500 gives USD followed by the
     * formatted 1500, while abc gives USD abc.
     */
    private String formatPrice(String currencyCode, String number) {
        if (StringUtils.isEmpty(number)) {
            return "";
        }

        try {
            number = StaticResources.getInstance().getPriceFormat(currencyCode).format(Double.valueOf(number));
        } catch (Exception e) {
            // Keep the raw number if it cannot be formatted
        }

        // The fallback currency only sets the prefix, because formatting above already ran with
        // the empty code; the first currency of the current country is used when that country has
        // any.
        if (StringUtils.isEmpty(currencyCode)) {
            Country country = AppPreferences.getInstance().getCurrentCountry();
            if (country != null && country.getCurrencies() != null && !country.getCurrencies().isEmpty()) {
                currencyCode = ((Currency) country.getCurrencies().get(0)).getName();
            }
        }

        return currencyCode + " " + number;
    }

    /**
     * Passes the stored selection, not the clicked view, to the listener; nothing happens until
     * bindOptions has set a listener.
     */
    private void onHighlightClick(View v) {
        if (listener != null) {
            listener.onOptionSelected(selectedItem);
        }
    }

    /**
     * Records the clicked item, hides the previous marker, shows this row's marker and enables the
     * highlight button.
     */
    private void selectOption(AdOptionItem item, View optionSelectedView, View v) {
        selectedItem = item;
        if (selectedView != null) {
            selectedView.setVisibility(View.GONE);
        }
        selectedView = optionSelectedView;
        selectedView.setVisibility(View.VISIBLE);
        enableHighlight();
    }

    /**
     * Switches the section to its filled state: container, content and selected icon are shown.
     * The text stays visible only if it already holds something, so callers set or clear text
     * before calling. Content is emptied first, then one inflated TextView is added per entry,
     * rendered as HTML. A null entry shows as empty, and an empty list leaves the area visible but
     * blank.
     */
    private void showOverviewItems(ArrayList<String> overviewItems) {
        container.setVisibility(View.VISIBLE);
        icon.setSelected(true);
        content.setVisibility(View.VISIBLE);
        text.setVisibility(StringUtils.isEmpty(text.getText().toString()) ? View.GONE : View.VISIBLE);
        content.removeAllViews();

        if (!overviewItems.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(content.getContext());
            for (String overviewItem : overviewItems) {
                TextView itemTextView = (TextView) inflater.inflate(R.layout.item_ad_add_description_overview, null);
                itemTextView.setText(GenericUtils.fromHtml(StringUtils.orEmpty(overviewItem)));
                content.addView(itemTextView);
            }
        }
    }

    /**
     * Builds overview lines for a section key from a map of field name to display value. An
     * f_title entry replaces the title first. The switch then picks the fields that make up each
     * line; missing values become empty strings, so the line is still added. Unlisted keys add no
     * lines, but the section is still switched to the filled state.
     */
    public void bindOverview(String seccion, HashMap<String, String> fields) {
        ArrayList<String> overviewItems = new ArrayList<>();

        if (fields.containsKey("f_title")) {
            title.setText(GenericUtils.fromHtml(fields.get("f_title")));
        }

        // A Java string switch throws NullPointerException on a null key, and matching is
        // case-sensitive, which is why both Moto and moto are listed.
        switch (seccion) {
            case "general":
            case "wholesale":
            case "boat":
            case "autoaccessories":
                String price = formatPrice(fields.get("f_currency"), fields.get("f_price"));
                overviewItems.add(price);
                break;
            case "Truck1":
            case "Moto":
            case "auto":
            case "moto":
            case "truck":
                // Example: make X, model Y, mileage 50000 and no year give the lines X Y and 50000
                // km with a trailing space, followed by the formatted price.
                String make = StringUtils.orEmpty(fields.get("f_make"));
                String model = StringUtils.orEmpty(fields.get("f_model"));
                overviewItems.add(String.format("%s %s", make, model));

                String mileage = StringUtils.orEmpty(fields.get("f_mileage"));
                String year = StringUtils.orEmpty(fields.get("f_year"));
                overviewItems.add(String.format("%s km %s", mileage, year));

                String vehiclePrice = formatPrice(fields.get("f_currency"), fields.get("f_price"));
                overviewItems.add(vehiclePrice);
                break;

            // Rooms and baths go through a localized format string with two placeholders; f_rent
            // is shown as stored, without formatPrice.
            case "rent":
            case "vacationes":
                overviewItems.add(String.format(ResourceStrings.getFormat(R.string.TR_AD_DESCRIPTION_OVERIEW_PROJECT_PLACEHOLDER),
                        StringUtils.orEmpty(fields.get("f_rooms")), StringUtils.orEmpty(fields.get("f_bath"))));
                String square2 = StringUtils.orEmpty(fields.get("f_square"));
                String rent = StringUtils.orEmpty(fields.get("f_rent"));
                overviewItems.add(String.format("%s m2 %s", square2, rent));
                break;

            case "projects":
            case "property":
                overviewItems.add(String.format(ResourceStrings.getFormat(R.string.TR_AD_DESCRIPTION_OVERIEW_PROJECT_PLACEHOLDER),
                        StringUtils.orEmpty(fields.get("f_rooms")), StringUtils.orEmpty(fields.get("f_bath"))));
                String square = StringUtils.orEmpty(fields.get("f_square"));
                String propertyPrice = formatPrice(fields.get("f_currency"), fields.get("f_price"));
                overviewItems.add(String.format("%s m2 %s", square, propertyPrice));
                break;
            case "job":
                overviewItems.add(StringUtils.orEmpty(fields.get("f_title")));
                overviewItems.add(StringUtils.orEmpty(fields.get("f_position")));
                // Text is set before showOverviewItems because that method shows or hides text
                // based on its current content; an empty salary range hides it.
                text.setText(StringUtils.orEmpty(fields.get("f_salary_range")));
                break;

            case "comercial":
                String comercialPrice = formatPrice(fields.get("f_currency"), fields.get("f_price"));
                String comercialSquare = StringUtils.orEmpty(fields.get("f_square"));
                overviewItems.add(String.format("%s m2 %s", comercialSquare, comercialPrice));
                break;

            case "curriculum":
                overviewItems.add(StringUtils.orEmpty(fields.get("f_title")));
                // Clearing text makes showOverviewItems hide the text line for this section.
                text.setText(null);
                break;
        }

        showOverviewItems(overviewItems);
    }

    /**
     * Returns to the placeholder state: default title, a hint chosen by sectionType, visible text,
     * hidden content and an unselected icon. Types outside 0 to 4 keep whatever text was last set.
     * The container visibility and the inflated lines are left as they were.
     */
    public void reset() {
        title.setText(defaultTitle);

        if (sectionType == 0) {
            text.setText(ResourceStrings.getString(R.string.TR_SELECCIONE_CATEGORIA));
        } else if (sectionType == 1) {
            text.setText(ResourceStrings.getString(R.string.TR_INTRODUZCA_DESCRIPCION));
        } else if (sectionType == 2) {
            text.setText(ResourceStrings.getString(R.string.TR_INTRODUZCA_CONTACTO));
        } else if (sectionType == 3) {
            text.setText(ResourceStrings.getString(R.string.TR_RESALTAR_ANUNCIO_DESCR));
        } else if (sectionType == 4) {
            text.setText(ResourceStrings.getString(R.string.TR_SELECCIONE_PLAN));
        }

        text.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        icon.setSelected(false);
    }

    public AdOptionItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(AdOptionItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Uses the highlight button and option container, which exist only for a section built with
     * type 3. The context is stored and cast to OptionSelectListener, so a context that does not
     * implement it raises ClassCastException.
     */
    public void bindOptions(ArrayList<AdOption> options, Context context, Ad ad) {
        this.context = context;

        listener = (OptionSelectListener) context;

        // An ad with the Platinum Plus feature shows only the title and the selected icon; no
        // option rows are built.
        if (ad.isFeaturedPlatPlus()) {
            this.highlightButton.setVisibility(View.GONE);
            this.optionContainer.setVisibility(View.GONE);
            this.title.setText(ResourceStrings.getString(R.string.TR_RESALTADO) + " Platinum Plus");
            this.icon.setSelected(true);
            return;
        }

        // Only the second option, at index 1, supplies the rows; with one or no options the list
        // is left unchanged. Existing rows are removed first so repeated calls do not duplicate
        // them.
        if (options.size() > 1) {
            optionContainer.removeAllViews();
            ArrayList<AdOptionItem> adOptionItems = options.get(1).getItemList();
            for (AdOptionItem item : adOptionItems) {
                // Inflated against the container so its layout params apply, but not attached; it
                // is added at the end of the loop.
                View optionItem = LayoutInflater.from(context).inflate(R.layout.item_edit_ad_option, this.optionContainer, false);
                ImageView itemImageView = optionItem.findViewById(R.id.iv_option_item);
                itemImageView.setImageResource(item.getOptionImage());
                TextView itemTextView = optionItem.findViewById(R.id.ad_add_option_item_title);
                // The prefix Resaltador Prioridad is removed, so both the row and the title show
                // only the rest of the description.
                String stringToShow = item.getDescription().replace("Resaltador Prioridad ", "");
                itemTextView.setText(stringToShow);
                TextView feeTextView = optionItem.findViewById(R.id.ad_add_option_item_price);
                feeTextView.setText(item.getFeeWithCurrencyShort());
                View optionSelectedView = optionItem.findViewById(R.id.ad_option_selected);

                // A preselected item is the tier already active on the ad: its marker is tracked so
                // a click on another option hides it, but selectedItem is set only by clicks.
                if (item.isSelected(ad)) {
                    optionSelectedView.setVisibility(View.VISIBLE);
                    selectedView = optionSelectedView;
                    enableHighlight();
                    this.title.setText(ResourceStrings.getString(R.string.TR_RESALTADO) + " " + stringToShow);
                    this.icon.setSelected(true);
                }

                // Each row captures its own item and marker, so a click selects exactly that pair.
                optionItem.setOnClickListener(v -> selectOption(item, optionSelectedView, v));
                optionContainer.addView(optionItem);
            }
        }
    }

    /**
     * Shows a summary in title and text, rendered as HTML with null treated as empty, and hides
     * the list area; unlike showOverviewItems it leaves text visibility as it is.
     */
    public void showSummary(String summary, String overview) {
        container.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        this.title.setText(GenericUtils.fromHtml(StringUtils.orEmpty(summary)));
        this.text.setText(GenericUtils.fromHtml(StringUtils.orEmpty(overview)));
        this.icon.setImageResource(R.drawable.ic_ad_add_section);
        this.icon.setSelected(true);
    }

    /**
     * Collects each field's display value under its name and hands the map to bindOverview; when
     * two fields share a name, the later one wins.
     */
    public void bindFields(String section, ArrayList<AdField> fields) {
        HashMap<String, String> fieldsMap = new HashMap<>();
        for (AdField field : fields) {
            fieldsMap.put(field.getName(), field.getValueToShow());
        }

        bindOverview(section, fieldsMap);
    }

    /**
     * Uses only required fields with a non-null display value: f_contact becomes the title and
     * every other field becomes a line, in field order. Text is cleared first so showOverviewItems
     * hides it.
     */
    public void showDescription(ArrayList<AdField> fields) {
        ArrayList<String> overviewItems = new ArrayList<>();
        for (AdField field : fields) {
            if (field.isRequired() && field.getValueToShow() != null) {
                if ("f_contact".equals(field.getName())) {
                    this.title.setText(field.getValueToShow());
                } else {
                    overviewItems.add(field.getValueToShow());
                }
            }
        }

        this.text.setText(null);
        showOverviewItems(overviewItems);
    }

    public void setDefaultIcon() {
        this.icon.setImageResource(2131231760);
    }

    /**
     * Implemented by the context given to bindOptions; it receives the stored selection when the
     * highlight button is clicked, and that selection can be null.
     */
    public interface OptionSelectListener {
        void onOptionSelected(AdOptionItem selectedOption);
    }
}
