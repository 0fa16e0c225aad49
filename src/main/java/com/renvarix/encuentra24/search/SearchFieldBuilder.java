/*
 * Builds the editing widget for one SearchField in an advanced-search form and keeps the field's
 * value in step with what the user enters. The constructor picks the widget from the field's
 * numeric type: a dropdown or chip cloud, a text input, a range slider, a switch, a checkbox list,
 * or cascading category levels. It then inserts that widget into the shared container. Handlers
 * write each change back as a value string plus SearchFilter entries for the filter summary, and
 * set labelText for display. Listener objects built here call back through the public static
 * methods, which forward to private handlers, while insertIndex tracks where this field's views
 * sit so that later levels or a linked dropdown land right after them.
 */
package com.renvarix.encuentra24.search;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cl.evveria.R;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.flexbox.FlexboxLayout;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Currency;
import com.renvarix.encuentra24.model.Data;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.model.SearchField;
import com.renvarix.encuentra24.model.SearchFilter;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;

import app.searchcache.PossibleValueToValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java9.util.stream.StreamSupport;

import app.bridge.AppPreferences;

import util2.DimensionUtils;
import util2.Logger;
import util2.StringUtils;
import resources.ResourceStrings;

/**
 * Holds view references for whichever widget the constructor built. Fields for other widget kinds
 * stay null, so public methods such as clearFocus, setLinkedLabel or clearDropdownSelection expect
 * the matching widget to exist.
 */
@SuppressWarnings("ConstantConditions")
class SearchFieldBuilder {

	/**
	 * Identity-only marker set on the linked dropdown view so findViewWithTag can locate it later.
	 * A plain Object equals only itself, so no other view's tag can match it.
	 */
	private static final Object RESTORE_TAG = new Object();
	/**
	 * Taken from the container and cast to Activity when the options screen is launched, so the
	 * container must be hosted in an Activity.
	 */
	private final Context context;
	/**
	 * Told true when a category directly under the root is chosen (selectCategoryNode), and false
	 * when a reset leaves only the first card (insertIndex == 1).
	 */
	private final AdvancedSearchActivity.ResultListener resultListener;
	/**
	 * Shared, mutable target that every handler writes into. setSearchField swaps it without
	 * rebuilding the views.
	 */
	private SearchField searchField;
	/**
	 * Set only by createTextInputView. commitTextValue reads it for type 1 fields.
	 */
	private EditText valueEdit;

	/**
	 * Chips of the compact cloud in possible-value order, each tagged with its key.
	 * selectCloudItem scans it for single-choice fields, and clearCloud deselects all of them.
	 */
	private List categoryViews;

	// DROPDOWN
	private boolean hasSelection;
	/**
	 * Together with hasSelection above, this decides whether a restore button clears the current
	 * choice or opens the options screen. This flag covers the linked dropdown.
	 */
	private boolean hasLinkedSelection;
	/**
	 * The restore buttons act as both clear and open controls. They are also clicked
	 * programmatically with callOnClick to run the same clear path.
	 */
	private ImageButton restoreButton;
	private ImageButton linkedRestoreButton;
	/**
	 * Shows the joined display names. setValueFromSearch writes it directly.
	 */
	private TextView selectedValueView;
	/**
	 * Non-null means a linked dropdown exists. The constructor uses this to place the main view
	 * before it, and the clear paths set it back to null after removing that view.
	 */
	private TextView linkedValueView;

	// SLIDER
	private String currencyCode = "CLP";
	/**
	 * currencyCode starts as CLP, the same key createSliderView reads from the currencies map.
	 * previousCurrency holds the code in force before the last setCurrency switch, and
	 * applyCurrencyRange uses its rate when converting a stored range into USD.
	 */
	private String previousCurrency;
	private EditText fromEdit;
	private EditText toEdit;
	private RangeBar rangeBar;
	/**
	 * sliderStep, sliderFrom and sliderTo describe the full range. A pin index maps to a value as
	 * index * sliderStep + sliderFrom.
	 */
	private int sliderStep;
	private int sliderFrom;
	private int sliderTo;
	/**
	 * -1 means no pin value yet. The focus handlers substitute the range end for a negative value.
	 */
	private int selectedFrom = -1;
	private int selectedTo = -1;
	/**
	 * Kept as a field so applyCurrencyRange can detach it while retuning the ticks and attach it
	 * again afterwards.
	 */
	private RangeBar.OnRangeBarChangeListener rangeListener;
	/**
	 * selectedIds and selectedLabels serve category mode, while selectedTags and selectedTexts
	 * serve the multi-select cloud. The tag and text lists are index-aligned and are turned into
	 * filters together.
	 */
	private List selectedIds;
	private List selectedTags;
	private List selectedTexts;
	private List selectedLabels;
	/**
	 * Human-readable summary of the current choice, read through getLabelText. Most clear paths
	 * set it back to null.
	 */
	private String labelText;
	/**
	 * Display text of the linked selection. It becomes null once that selection is cleared.
	 */
	private String pathText;
	private AdvancedSearchActivity.ValueListener valueListener;

	/**
	 * Visible only while the chosen range differs from the full range.
	 */
	private ImageButton restoreSliderButton;

	/**
	 * Position in the container where this field's next view goes. Category levels advance it by
	 * one per added card, and resetCategorySelection pulls it back.
	 */
	private int insertIndex = 0;
	private final ViewGroup container;

	/**
	 * Creates the widget for searchField right away. The value listener is stored first so that
	 * preselection replayed during view creation can already report through it.
	 */
	public SearchFieldBuilder(ViewGroup container, SearchField searchField, AdvancedSearchActivity.ResultListener resultListener, AdvancedSearchActivity.ValueListener valueListener) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		this.resultListener = resultListener;
		if (valueListener != null) {
			setValueListener(valueListener);
		}
		this.container = container;
		this.searchField = searchField;
		context = container.getContext();

		// Stays null for category mode, which adds its own views, and for types that build nothing
		// here.
		ViewGroup child = null;

		switch (searchField.getType()) {
			// A currency field with no possible values, or with just one, gets no view. With two
			// or more it gets the dropdown or cloud like any other type 0 field.
			case 0:
				//Ocultando todo lo relacionado con currency
				if (searchField.getField().equals("f_currency") && (!searchField.getField().equals("f_currency") || searchField.getPossibleValues() == null || searchField.getPossibleValues().size() <= 1)) {
					break;
				}

				// Created before createDropdownView because a stored selection is replayed by
				// clicking chips, and those clicks add to these lists.
				selectedTags = new ArrayList();
				selectedTexts = new ArrayList();
				child = createDropdownView(inflater, false);
				break;
			case 1:
				child = createTextInputView(inflater);
				break;
			case 2:
				child = createSliderView(inflater);
				break;
			case 3:
				child = createSwitchView(inflater);
				break;
			case 4:
				child = createCheckboxView(inflater);
				break;
			case 5:
			case 6:
				break;
			case 10:
				// Created first because selectCategoryNode appends to selectedLabels while the
				// stored path is replayed.
				selectedIds = new ArrayList();
				selectedLabels = new ArrayList();
				// Starts from the tree node whose slug equals the stored value and climbs to the
				// root, so cards are added from the top level down. A null node falls back to the
				// tree root inside addCategoryLevel.
				addCategoryLevel(inflater, container, searchField.getLabel(),
						Node.findChildWithSlug(searchField.getTreeDropdown(), searchField.getValue()),
						true);
				break;
		}

		if (child != null) {
			// createDropdownView may already have appended a linked dropdown for a stored single
			// value. Inserting at childCount - 1 puts the main view just before it. Example: with
			// two earlier views plus the linked one at index 2, the main view takes index 2 and
			// the linked view moves to 3.
			if (linkedValueView != null) {
				container.addView(child, container.getChildCount() - 1);
			} else {
				container.addView(child);
			}

			// Only widget types with a single child view set insertIndex here. Category mode
			// advances it inside addCategoryLevel.
			insertIndex = container.indexOfChild(child);
		}
	}

	/**
	 * Adds the card for one tree level. With checkParent true it recurses to the parent first, so
	 * upper levels are added before this one and the stored path is restored from the top down.
	 * With checkParent false it only lists node's children as chips below a clicked category.
	 * Example: a stored slug c under b under the root runs call(c), then call(b), then call(root).
	 * The root card shows b as chosen and is added first. b's card follows, with c highlighted if
	 * c is a leaf matching the value.
	 */
	private void addCategoryLevel(LayoutInflater inflater, ViewGroup container, String label, Node node, boolean checkParent) {

		ViewGroup categoryLayout = (ViewGroup) inflater.inflate(R.layout.layout_category_container, container, false);
		((CardView) categoryLayout.findViewById(R.id.card_view_layout)).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
		TextView tvCategory = categoryLayout.findViewById(R.id.tv_category);
		tvCategory.setText(label);
		RelativeLayout.LayoutParams tvLabelParams = (RelativeLayout.LayoutParams) tvCategory.getLayoutParams();
		TextView tvCategorySelected = categoryLayout.findViewById(R.id.tv_category_selected);
		View separator = categoryLayout.findViewById(R.id.separator);
		FlexboxLayout flexBox = categoryLayout.findViewById(R.id.filter_category_flexbox_layout);
		ImageButton ibReset = categoryLayout.findViewById(R.id.btn_retore_category);
		// The reset listener receives node as passed in, which may still be null at this point.
		ibReset.setOnClickListener(new SearchItemClickListener(this,
				tvLabelParams, tvCategory, tvCategorySelected, ibReset, flexBox, separator, container, categoryLayout, node));

		if (node == null) {
			// A null node stands for the top level of the tree.
			node = searchField.getTreeDropdown();
		}

		// Child-listing path, used when toggleCategory drills into a category.
		if (!checkParent && node != null) {
			// if it's to render the childs, dont check the parent categories
			addChildCategories(flexBox, node, inflater, container, categoryLayout);
		}

		if (checkParent && node != null) {
			// Renderizar el padre seleccionado
			if (node.getParent() != null) {
				// Records which child the parent level should show as chosen, before that level is
				// built.
				node.getParent().setSelectedChildNode(node);
				addCategoryLevel(inflater, container, label, node.getParent(), true);
			}
			/**
			 * Renderizar todos los nodos segun path hasta llegar al valor
			 * guardado en searchfield, es necesario que el algoritmo se detenga
			 * y cree envie el padre de la busqueda y los hijos para llegar al
			 * valor actual, si no, no se puede seleccionar un padre. Una forma
			 * de hacer esto y evitar tantas iteraciones seria tener el slug del
			 * padre.
			 */

			if (!node.isLeaf()) {
				// seteando categoria al portal request
				if (node.getSelectedChildNode() != null && node.getSelectedChildNode().getData() != null)
					searchField.setValue(((Category) node.getSelectedChildNode().getData()).getSlug());
				// Each level writes its chosen child's slug. Inner recursive calls finish first,
				// so the deepest level with a chosen child writes last, and its slug is the value
				// left in place.
				addChildCategories(flexBox, node, inflater, container, categoryLayout);
			}

			// A chosen child that has children of its own collapses this card to a chosen label.
			// The exception is a child whose slug is one of the withcat values; those are shown as
			// highlighted chips instead.
			if (node.getSelectedChildNode() != null && !node.getSelectedChildNode().isLeaf()) {
				if (searchField.getWithCatValues() == null || node.getSelectedChildNode().getData() == null
						|| (searchField.getWithCatValues() != null && !Arrays.asList(searchField
						.getWithCatValues()).contains(((Category) node.getSelectedChildNode().getData()).getSlug()))) {
					selectCategoryNode(node.getSelectedChildNode(), categoryLayout, true);
				}

				Node selectedNode = node.getSelectedChildNode();

				// A withcat filter for the chosen child is recorded even when the card stays open.
				// It carries the parent slug when the parent has data.
				SearchFilter filter = new SearchFilter();
				filter.setField("withcat");
				filter.setSlug(((Category) selectedNode.getData()).getSlug());
				filter.setName(GenericUtils.fromHtml(((Category) selectedNode.getData()).getName()).toString().trim());
				if (selectedNode.getParent() != null && selectedNode.getParent().getData() != null) {
					filter.setParentSlug(((Category) selectedNode.getParent().getData()).getSlug());
				}
				searchField.addValueToShowOnFilter(filter);

			}

		}

		// Si la longitud del node es 0, seria la última categoria. En caso
		// contrario, habrá hijos narices
		if (node != null && !node.isLeaf() && (!checkParent || (searchField.getWithCatValues() == null
				|| node.getData() == null || (searchField.getWithCatValues() != null && !Arrays.asList(searchField
				.getWithCatValues()).contains(((Category) node.getData()).getSlug()))))) {
			// The card is added only when the node has children and, while restoring, its own slug
			// is not a withcat value, so leaves get no card. Inserting at insertIndex and then
			// advancing it keeps the levels in top-down order, one right after another.
			container.addView(categoryLayout, insertIndex);
			insertIndex++;
		}
	}

	/**
	 * Builds one row per possible value. A stored comma-separated value is replayed by clicking
	 * matching rows, so preselection runs through toggleCheckbox and fills the filters and summary
	 * the same way a user tap would. Example: the value "a,c" clicks the rows keyed a and c,
	 * leaving the value "a,c" and both names in the summary.
	 */
	@SuppressLint("DefaultLocale")
	private ViewGroup createCheckboxView(LayoutInflater inflater) {
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_search_field_checkbox, container, false);

		LinearLayout checkboxLayout = layout.findViewById(R.id.checkbox_container);

		// checkedOnes holds the checked PossibleValues, and checkboxes holds the widgets checked
		// through toggleCheckbox. The reset handler unchecks the boxes listed there.
		final List checkedOnes = new ArrayList();
		final List checkboxes = new ArrayList();

		TextView label = layout.findViewById(R.id.tv_item_checkbox_label);
		label.setText(searchField.getLabel());
		final TextView selectedOnes = layout.findViewById(R.id.tv_item_checkbox_value);
		final ImageButton ibReset = layout.findViewById(R.id.btn_retore);
		ibReset.setOnClickListener(view -> {
			clearCheckboxes(checkedOnes, selectedOnes, ibReset, checkboxes, view);
		});

		String[] currentSelection = null;

		if (searchField.getValue() != null) {
			currentSelection = searchField.getValue().split(",");
		}

		for (PossibleValues value : searchField.getPossibleValues()) {
			View view = inflater.inflate(R.layout.layout_search_field_checkbox_item, null);

			final RelativeLayout checkboxItemLayout = view.findViewById(R.id.checkbox_layout);
			final AppCompatCheckBox checkbox = view.findViewById(R.id.cb_checkbox_item);
			final TextView checkboxLabel = view.findViewById(R.id.tv_checkbox_item);

			// The whole row is clickable, not just the box. Its listener forwards to
			// toggleCheckboxStatic.
			checkboxItemLayout.setOnClickListener(new SearchCheckboxClickListener(this, value, checkbox, checkedOnes, checkboxes, selectedOnes, ibReset));

			// Keys are matched exactly after splitting on commas, so a space around a key prevents
			// a match.
			if (currentSelection != null && Arrays.asList(currentSelection).contains(value.getKey())) {
				checkboxItemLayout.callOnClick();
			}

			checkboxLabel.setText(value.getValue());
			checkboxLayout.addView(view);
		}

		return layout;
	}

	/**
	 * Fills the compact chip cloud used for short option lists. Options whose display value is
	 * empty are skipped, and each chip is tagged with its key. A stored selection is replayed by
	 * clicking matching chips, so selectCloudItem sets the summary and filters.
	 */
	private void fillCategoryCloud(LayoutInflater inflater, ViewGroup layout) {
		// initializing
		TextView tv = layout.findViewById(R.id.tv_category);
		tv.setText(searchField.getLabel());
		// choosen categories target text view
		final TextView tvCategorySelected = layout.findViewById(R.id.tv_category_selected);
		final FlexboxLayout flexbox = layout.findViewById(R.id.filter_category_flexbox_layout);
		final ImageButton btn = layout.findViewById(R.id.btn_retore_category);
		// Reset clears the value, filters and chip highlight through clearCloud.
		btn.setOnClickListener(clearView -> {
			clearCloud(tvCategorySelected, btn, clearView);
		});
		List<String> currentSelection = null;
		if (searchField.getValue() != null) {
			currentSelection = new ArrayList<>(Arrays.asList(searchField.getValue().split(",")));
		}
		// Replaced on each fill. selectCloudItem and clearCloud act on the current list.
		categoryViews = new ArrayList();
		for (PossibleValues possibleValues : searchField.getPossibleValues()) {
			if (!possibleValues.getValue().isEmpty()) {
				TextView v = (TextView) inflater.inflate(R.layout.item_filter_category_cloud_compact, null);
				v.setText(GenericUtils.fromHtml(possibleValues.getValue()).toString().trim());
				v.setTag(possibleValues.getKey());
				v.setOnClickListener(new SearchValueClickListener(this, v, possibleValues, tvCategorySelected, btn));
				flexbox.addView(v);
				categoryViews.add(v);

				// si el tag que tenemos coincide con el de la lista,
				// simularemos un click al elemento.
				if (searchField.getValue() != null && currentSelection != null && currentSelection.contains(possibleValues.getKey())) {
					// The click runs selectCloudItem. For single-choice fields a later match moves
					// the highlight; for other fields it adds to the selection.
					v.callOnClick();
				}
			}
		}
	}

	/**
	 * Chooses between a full dropdown that opens the options screen and the compact chip cloud.
	 * The full dropdown is used for region fields, fields without possible values, fields with
	 * more than 7 values, and fields with subdata; all others get the cloud. Example: 5 plain
	 * values give a cloud and 8 give a dropdown. With linked true it builds the secondary Modelo
	 * dropdown, bound to the linked value.
	 */
	private ViewGroup createDropdownView(LayoutInflater inflater, boolean linked) {

		if (searchField.getField().equals("region") || searchField.getPossibleValues() == null || (searchField.getPossibleValues().size() > 7 || searchField.getSubdataValues() != null)) {
			ViewGroup dropdown = (ViewGroup) inflater.inflate(R.layout.layout_item_drop_down, container, false);
			((CardView) dropdown.findViewById(R.id.card_view_layout)).setOnClickListener(view -> {
				// The card opens the options screen for either the main value or the linked value.
				openDropdownOptions(linked, view);
			});

			TextView tvDropdownLabel = dropdown.findViewById(R.id.tv_label);
			if (!linked) {
				tvDropdownLabel.setText(searchField.getLabel());
				// choosen categories target text view
				selectedValueView = dropdown.findViewById(R.id.tv_value_selected);
				restoreButton = dropdown.findViewById(R.id.btn_retore_go);
				// The main restore button clears a selection if there is one, and otherwise opens
				// the options screen.
				restoreButton.setOnClickListener((view -> onDropdownClick(dropdown, view)));
			} else {
				tvDropdownLabel.setText("Modelo");
				linkedValueView = dropdown.findViewById(R.id.tv_value_selected);
				linkedRestoreButton = dropdown.findViewById(R.id.btn_retore_go);
				linkedRestoreButton.setOnClickListener((view -> onLinkedDropdownClick(view)));
			}

			if (!linked) {
				// Restores a stored selection, building one SearchFilter per resolvable key and a
				// comma-separated display string.
				if (searchField.getValue() != null) {
					String[] values = searchField.getValue().split(",");

					ArrayList<String> valuesToShow = new ArrayList<>();

					ArrayList<SearchFilter> filterList = new ArrayList<>();

					// Tree-backed fields resolve each slug in the region tree. Slugs that are not
					// found are left out of both the filters and the display text.
					if (searchField.getTreeDropdown() != null) {
						for (String v : values) {
							Node node = Node.findChildWithSlug(searchField.getTreeDropdown(), v);
							if (node != null) {
								SearchFilter f = new SearchFilter();
								f.setSlug(v);
								f.setName(GenericUtils.fromHtml(((Region) node.getData()).getName()).toString().trim());
								if (node.getParent() != null && node.getParent().getData() != null) {
									f.setParentSlug(((Region) node.getParent().getData()).getSlug());
								}
								f.setField(searchField.getField());
								filterList.add(f);

								valuesToShow.add(GenericUtils.fromHtml(((Region) node.getData()).getName()).toString());
							}
						}


						// Replaces any earlier filters for this field with the rebuilt list.
						searchField.setValuesToShowOnFilter(filterList);

						String valueText = GenericUtils.fromListToCommaSpaceString(valuesToShow);
						selectedValueView.setText(valueText);
						setDisplayText(valueText);
					} else {
						for (String key : values) {

							// Looks up the display text for key among the possible values. With no
							// match, the raw key is shown.
							String keyValue = (String) StreamSupport.stream(searchField.getPossibleValues())
									.filter(new PossibleValuesFilter(key))
									.findFirst().map(new PossibleValueToValue())
									.orElse(key);

							SearchFilter f = new SearchFilter();
							f.setSlug(key);
							f.setName(GenericUtils.fromHtml(keyValue).toString().trim());
							f.setField(searchField.getField());
							filterList.add(f);
							valuesToShow.add(GenericUtils.fromHtml(keyValue).toString());
						}

						searchField.setValuesToShowOnFilter(filterList);

						String valueText = GenericUtils.fromListToCommaSpaceString(valuesToShow);
						selectedValueView.setText(valueText);
						setDisplayText(valueText);

						// A linked dropdown is added only for exactly one stored value with a
						// non-empty model list. The models are looked up by the display text
						// computed above.
						if (searchField.getSubdataValues() != null && values.length == 1 && searchField.getModels(valueText) != null && searchField.getModels(valueText).size() != 0) {
							ViewGroup linkedDropdown = createDropdownView(LayoutInflater.from(container.getContext()), true);
							linkedDropdown.setTag(RESTORE_TAG);
							// Appended at the end of the container; the constructor then inserts
							// the main view before it. The tag lets later code find and remove it.
							container.addView(linkedDropdown);
						}
					}

					selectedValueView.setVisibility(View.VISIBLE);
					restoreButton.setImageResource(2131231409);
					// hasSelection switches the restore button to its clear behaviour.
					hasSelection = true;
				}
			} else {
				if (searchField.getLinkedValue() != null) {
					// Linked values are shown as their raw keys, with no lookup.
					String[] values = searchField.getLinkedValue().split(",");


					ArrayList<String> valuesToShow = new ArrayList<>();
					ArrayList<SearchFilter> filterList = new ArrayList<>();

					for (String key : values) {

						String keyValue = key;

						SearchFilter f = new SearchFilter();
						f.setSlug(key);
						f.setName(GenericUtils.fromHtml(keyValue).toString().trim());
						// Filters for the linked value carry the linked field name, not the main
						// field name.
						f.setField(searchField.getLinked());
						filterList.add(f);
						valuesToShow.add(GenericUtils.fromHtml(keyValue).toString());
					}

					searchField.setLinkedValuesToShowOnFilter(filterList);

					String valueText = GenericUtils.fromListToCommaSpaceString(valuesToShow);
					linkedValueView.setText(valueText);
					// pathText carries the linked display text for callers of getPathText.
					setPathText(valueText);


					linkedValueView.setVisibility(View.VISIBLE);
					linkedRestoreButton.setImageResource(2131231409);
					hasLinkedSelection = true;
				}
			}

			return dropdown;

		} else {
			ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_advanced_search_dropdown_compact, container, false);

			fillCategoryCloud(inflater, layout);
			return layout;
		}

	}

	/**
	 * Builds a single toggle row. Any non-null stored value turns it on through a simulated click,
	 * which also records the filter.
	 */
	private ViewGroup createSwitchView(LayoutInflater inflater) {
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_search_field_switch, container, false);

		LinearLayout switchLayout = layout.findViewById(R.id.switch_container);

		TextView label = layout.findViewById(R.id.tv_item_switch_label);
		// The header comes from a string resource; the field label goes on the switch row instead.
		label.setText(ResourceStrings.getString(R.string.TR_VER_ANUNCIO));

		View switchItemLayout = inflater.inflate(R.layout.layout_search_field_switch_item, null);
		final RelativeLayout switchItem = switchItemLayout.findViewById(R.id.switch_layout);
		final SwitchCompat switchCompat = switchItemLayout.findViewById(R.id.switch_item);
		final TextView switchLabel = switchItemLayout.findViewById(R.id.tv_switch_item);

		switchItem.setOnClickListener(view -> {
			onSwitchToggled(switchCompat, view);
		});

		switchLabel.setText(searchField.getLabel());

		if (searchField.getValue() != null) {
			switchItem.callOnClick();
		}

		switchLayout.addView(switchItemLayout);

		return layout;
	}

	/**
	 * Builds the numeric range slider. With a currencies map it uses the CLP entry through
	 * applyCurrencyRange; otherwise it uses the field's Data range. A stored value of the form
	 * from-to or from- sets the pins and texts. Later edits flow back through the range listener
	 * and the two focus handlers.
	 */
	@SuppressLint("DefaultLocale")
	private ViewGroup createSliderView(LayoutInflater inflater) {

		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_item_slider, container, false);
		TextView sliderLabel = layout.findViewById(R.id.tv_item_slider_label);
		sliderLabel.setText(searchField.getLabel());
		toEdit = layout.findViewById(R.id.et_item_slider_result_to);
		toEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		fromEdit = layout.findViewById(R.id.et_item_slider_result_from);
		fromEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

		restoreSliderButton = layout.findViewById(R.id.btn_retore);
		restoreSliderButton.setOnClickListener(view -> {
			resetSlider(view);
		});

		rangeBar = layout.findViewById(R.id.rangebar);
		if (searchField.getCurrencies() != null && !searchField.getCurrencies().isEmpty()) {
			Data currencyData = (Data) searchField.getCurrencies().get("CLP");
			if (currencyData != null) {
				applyCurrencyRange(currencyData, false);
			}
		} else if (searchField.getData() != null) {
			// The tick span is first widened, then set to the field's own interval, start and end.
			rangeBar.setTickStart(-1e7f);
			rangeBar.setTickEnd(1e7f);

			sliderStep = searchField.getData().getStep();
			sliderFrom = searchField.getData().getFrom();
			sliderTo = searchField.getData().getTo();
			rangeBar.setTickInterval(sliderStep);
			rangeBar.setTickStart(sliderFrom);
			rangeBar.setTickEnd(sliderTo);

			// Default texts: only f_price uses the price format here, and neither branch adds a
			// currency symbol. The upper text ends with + to mark an open top.
			if (searchField.getField().equals("f_price")) {
				fromEdit.setText(StaticResources.getInstance().getPriceFormat(currencyCode).format(sliderFrom));
				toEdit.setText(String.format("%s+", StaticResources.getInstance().getPriceFormat(currencyCode).format(sliderTo)));
			} else {
				fromEdit.setText(String.valueOf(sliderFrom));
				toEdit.setText(String.format("%s+", String.valueOf(sliderTo)));
			}


			// Example: "100-500" gives pins 100 and 500, cont true and the slug "100-500". "100-"
			// splits into one part, so the upper pin stays at sliderTo and the upper text gets a
			// trailing +.
			if (!StringUtils.isEmpty(searchField.getValue()) && searchField.getValue().contains("-")) {
				String[] values = searchField.getValue().split("-");

				try {
					selectedFrom = Math.round(Float.parseFloat(values[0]));
					selectedTo = sliderTo;

					boolean cont = false;

					if (values.length == 2) {
						selectedTo = Math.round(Float.parseFloat(values[1]));
						cont = true;
					}

					rangeBar.setRangePinsByValue(selectedFrom, selectedTo);

					if (searchField.getField().equals("f_price") || searchField.getField().equals("f_rent")) {

						String currency = currencySymbol();

						fromEdit.setText(String.format("%s%s", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedFrom)));
						toEdit.setText(String.format("%s%s%s", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedTo), cont ? "" : "+"));
					} else {
						fromEdit.setText(String.valueOf(selectedFrom));
						toEdit.setText(String.format("%s%s", String.valueOf(selectedTo), cont ? "" : "+"));
					}

					labelText = searchField.getLabel() + ": " + fromEdit.getText().toString() + " - " + toEdit.getText().toString();
					SearchFilter filter = new SearchFilter();
					// The slug is rebuilt from the rounded integers, so a stored "99.6-200"
					// becomes "100-200".
					filter.setSlug(cont ? String.format("%d-%d", selectedFrom, selectedTo) : String.format("%d-", selectedFrom));
					filter.setName(labelText);
					filter.setField(searchField.getField());
					searchField.addValueToShowOnFilter(filter);
					searchField.setValue(filter.getSlug());

					// A range equal to the full span counts as no filter, and the value and
					// filters are dropped again. Example: with sliderFrom 0 and sliderTo 1000, the
					// value "0-1000" leaves the field empty.
					if (restoreSliderButton.getVisibility() == View.GONE && (sliderFrom != selectedFrom || sliderTo != selectedTo)) {
						restoreSliderButton.setVisibility(View.VISIBLE);
					} else if (sliderFrom == selectedFrom && sliderTo == selectedTo) {
						restoreSliderButton.setVisibility(View.GONE);
						labelText = null;
						searchField.setValue(null);
						searchField.clearValuesToShowOnFilter();
					}
				} catch (IllegalArgumentException ex) {
					// NumberFormatException is an IllegalArgumentException, so unparseable parts
					// end up here. The error is logged and the default texts stay in place.
					Logger.error(String.format("Error when setting values on %s slider: %s", searchField.getLabel(), ex.getMessage()));
				}
			}
		}

		// Typed bounds are applied when a text box loses focus.
		fromEdit.setOnFocusChangeListener((view, hasFocus) -> {
			onMinFocusChanged(view, hasFocus);
		});

		toEdit.setOnFocusChangeListener((view, hasFocus) -> {
			onMaxFocusChanged(view, hasFocus);
		});

		rangeListener = new RangeBar.OnRangeBarChangeListener() {
			@Override
			public void onTouchStarted(RangeBar rangeBar) {

			}

			@Override
			public void onTouchEnded(RangeBar rangeBar) {

			}

			// Maps pin indices back to values, then rewrites the texts, value and filter on each
			// change. Example: with step 50, from 0 and sliderTo 1000, pins at indices 2 and 20
			// give 100 and 1000. The right pin at the maximum makes cont false, so the slug is
			// "100-" and the upper text ends with +.
			@Override
			public void onRangeChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex, String leftThumbValue, String rightThumbValue) {
				selectedFrom = leftThumbIndex * sliderStep + sliderFrom;
				selectedTo = rightThumbIndex * sliderStep + sliderFrom;
				boolean cont = selectedTo != sliderTo;
				if (searchField.getField().equals("f_price") || searchField.getField().equals("f_rent")) {
					String currency = currencySymbol();
					fromEdit.setText(String.format("%s%s", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedFrom)));
					toEdit.setText(String.format("%s%s%s", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedTo), cont ? "" : "+"));
				} else {
					fromEdit.setText(String.valueOf(selectedFrom));
					toEdit.setText(String.format("%s%s", String.valueOf(selectedTo), cont ? "" : "+"));
				}

				// Keeps the cursor after the rewritten lower text.
				fromEdit.setSelection(fromEdit.getText().length());

				// Cleared first so the field holds a single range filter.
				searchField.clearValuesToShowOnFilter();
				labelText = searchField.getLabel() + ": " + fromEdit.getText().toString() + " - " + toEdit.getText().toString();
				SearchFilter filter = new SearchFilter();
				filter.setSlug(cont ? String.format("%d-%d", selectedFrom, selectedTo) : String.format("%d-", selectedFrom));
				filter.setName(labelText);
				filter.setField(searchField.getField());
				searchField.addValueToShowOnFilter(filter);
				searchField.setValue(filter.getSlug());

				if (restoreSliderButton.getVisibility() == View.GONE && (sliderFrom != selectedFrom || sliderTo != selectedTo)) {
					restoreSliderButton.setVisibility(View.VISIBLE);
				} else if (sliderFrom == selectedFrom && sliderTo == selectedTo) {
					restoreSliderButton.setVisibility(View.GONE);
					labelText = null;
					searchField.setValue(null);
					searchField.clearValuesToShowOnFilter();
				}
			}
		};

		rangeBar.setOnRangeBarChangeListener(rangeListener);

		return layout;
	}

	/**
	 * Builds a labelled text box prefilled with the stored value. Typed text is copied into the
	 * field only by commitTextValue.
	 */
	private ViewGroup createTextInputView(LayoutInflater inflater) {
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_edit_text_other, container, false);

		TextView label = layout.findViewById(R.id.tv_label);
		label.setText(searchField.getLabel());
		// Tapping the label moves focus into the box.
		label.setOnClickListener(view -> {
			focusFromField(view);
		});
		valueEdit = layout.findViewById(R.id.tv_value_selected);
		valueEdit.setText(searchField.getValue());

		// The keyboard type follows the field type code. Code 2 gets a multi-line box aligned to
		// the top.
		switch (searchField.getType()) {

			case 1:
				valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
				break;
			case 5:
				valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				break;
			case 6:
				valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
				break;
			case 0:
				valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case 2:
				valueEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
				valueEdit.setGravity(Gravity.TOP);
				valueEdit.setSingleLine(false);
				break;
		}

		return layout;
	}

	/**
	 * Reports the category selection: the selected ids joined by commas, or the field's current
	 * value when no ids are selected. Example: the ids [a, b] report "a,b".
	 */
	private void notifySelectionChanged() {
		StringBuilder sbIds = new StringBuilder();
		for (String id : (List<String>) selectedIds) {
			sbIds.append(id);
			sbIds.append(",");
		}
		if (sbIds.length() > 0) {
			// Drops the trailing comma.
			sbIds = new StringBuilder(sbIds.substring(0, sbIds.length() - 1));
			valueListener.onValueSelected(sbIds.toString());
		} else {
			valueListener.onValueSelected(searchField.getValue());
		}
	}

	/**
	 * Builds the summary from the checked values in check order. Display names joined by ", " go
	 * to labelText and are returned; keys joined by "," become the value. Example: [(k1, Red),
	 * (k2, Blue)] give the value "k1,k2" and the text "Red, Blue". The list must not be empty,
	 * since trimming the separators would otherwise give a negative substring end. toggleCheckbox
	 * calls this only when at least one entry is checked.
	 */
	private String joinValues(List checkedValues) {
		StringBuilder sb = new StringBuilder();
		StringBuilder sbVal = new StringBuilder();
		for (PossibleValues possibleValues : (List<PossibleValues>) checkedValues) {
			sb.append(possibleValues.getValue());
			sb.append(", ");
			sbVal.append(possibleValues.getKey());
			sbVal.append(",");
		}
		sb = new StringBuilder(sb.substring(0, sb.length() - 2));
		sbVal = new StringBuilder(sbVal.substring(0, sbVal.length() - 1));
		searchField.setValue(sbVal.toString());
		labelText = sb.toString();
		return sb.toString();
	}

	/**
	 * Adds one chip per child of node into this level's flexbox, with selectedViews shared by this
	 * level's chips. Children listed in withCatValues, and a leaf whose slug equals the current
	 * value, are selected at once through the forced multi-select path, so they do not drill down
	 * further.
	 */
	private void addChildCategories(final FlexboxLayout flexBoxLayout,
									Node node, final LayoutInflater inflater,
									final ViewGroup container, final ViewGroup mainCategoryLayout) {
		List charList = node.getChildList();
		final List selectedViews = new ArrayList();
		for (Object o : charList) {
			Node n = (Node) o;
			TextView v = (TextView) inflater.inflate(R.layout.item_filter_category_cloud_compact, flexBoxLayout,
					false);
			String text = GenericUtils.fromHtml(((Category) n.getData()).getName())
					.toString().trim();
			v.setText(text);

			// Si concuerda el search field con los con catvalues
			// O si es leaf y contiene el valor seleccionado
			v.setOnClickListener(new SearchCategoryClickListener(this, inflater, container,
					mainCategoryLayout, selectedViews, n, v, text));
			if ((searchField.getWithCatValues() != null && Arrays.asList(searchField.getWithCatValues())
					.contains(((Category) n.getData()).getSlug()))
					|| (searchField.getValue() != null && searchField.getValue().equals(((Category) n.getData()).getSlug()) && n.isLeaf())) {
				toggleCategory(inflater, container, mainCategoryLayout, selectedViews,
						n, v, text, true);
			}
			flexBoxLayout.addView(v);
		}
	}

	/**
	 * Maps the current currency code to the prefix used in price texts. Codes not listed, CLP
	 * included, use $.
	 */
	private String currencySymbol() {
		String currency = "$";

		if ("USD".equals(currencyCode) || "NIO".equals(currencyCode)) {
			currency = "$";
		} else if ("CRC".equals(currencyCode)) {
			currency = "₡";
		} else if ("HNL".equals(currencyCode)) {
			currency = "L";
		} else if ("GTQ".equals(currencyCode)) {
			currency = "Q";
		} else if ("CLF".equals(currencyCode)) {
			currency = "UF";
		}

		return currency;
	}

	/**
	 * Handles a tap on a category chip in one of two modes. Drill-down runs when nothing is
	 * multi-selected, the call is not forced, and the node either sits directly under a parent
	 * without data or has children. In that case the level collapses to the chosen label, the new
	 * value is reported, and a child level is added. Otherwise the chip toggles in and out of the
	 * multi-select lists.
	 */
	private void toggleCategory(LayoutInflater inflater, ViewGroup container,
								ViewGroup mainCategoryLayout, List selectedViews, Node node, TextView v,
								String text, boolean forceException) {
		// clicked item slug
		SearchFilter filter = new SearchFilter();
		filter.setField("withcat");
		filter.setSlug(((Category) node.getData()).getSlug());
		filter.setName(text);
		if (node.getParent() != null && node.getParent().getData() != null) {
			filter.setParentSlug(((Category) node.getParent().getData()).getSlug());
		}
		// if parent is root and adds one item to the list => forcing
		// if node has children and adds one item to the list => forcing
		if ((node.getParent() != null && node.getParent()
				.getData() == null || node.countChildren() > 0)
				&& selectedIds.size() == 0 && !forceException) {

			selectCategoryNode(node, mainCategoryLayout, false);
			// selectedIds is empty here, so this reports the slug that selectCategoryNode just
			// stored as the value.
			notifySelectionChanged();
			searchField.addValueToShowOnFilter(filter);

			// This will recursively create new child view layouts
			if (node.countChildren() > 0) {
				// Recursion goes through addCategoryLevel with checkParent false, which lists the
				// node's children in a new card below.
				addCategoryLevel(inflater, container, ResourceStrings.getString(R.string.TR_CATEGORIA), node, false);
			}
		} else {
			if (!v.isSelected()) {
				selectedViews.add(v);
				selectedLabels.add(text);
				selectedIds.add(((Category) node.getData()).getSlug());
				searchField.addValueToShowOnFilter(filter);
				v.setSelected(true);
				v.setTextColor(ContextCompat.getColor(context, R.color.white));
				notifySelectionChanged();
			} else {
				selectedViews.remove(v);
				selectedLabels.remove(text);
				selectedIds.remove(((Category) node.getData()).getSlug());
				searchField.removeValuesToShowOnFilter(filter);
				// Deselecting a chip falls back to its parent's slug as the value when the parent
				// has data. The parent must be non-null here.
				if (node.getParent().getData() != null) {
					searchField.setValue(((Category) node.getParent().getData()).getSlug());
				}
				v.setSelected(false);
				v.setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
				notifySelectionChanged();
				// When one id remains, the remaining chip is tapped twice through toggleCategory.
				// The first pass deselects it and empties selectedIds. The second pass runs with
				// an empty list: a leaf under a parent with data is selected again, while a node
				// with children, or one under a data-less parent, takes the drill-down branch.
				if (selectedIds.size() == 1 && selectedViews.size() > 0) {
					TextView btn = (TextView) selectedViews.get(0);
					btn.callOnClick();
					btn.callOnClick();
				}
			}
		}
	}

	/**
	 * Reopens one category level after its reset button is tapped. It restores 12dp margins (the
	 * chosen state uses 14dp), shows the chips again and removes every deeper level added after
	 * this card. Example: a card at index 1 with insertIndex 4 removes the views at 2 and 3 and
	 * sets insertIndex to 2.
	 */
	private void resetCategorySelection(RelativeLayout.LayoutParams tvLabelParams, TextView tvCategory,
										TextView tvCategorySelected, ImageButton ibReset, FlexboxLayout flexBox,
										View separator, ViewGroup container, ViewGroup categoryLayout,
										Node node, View view) {
		tvLabelParams.bottomMargin = DimensionUtils.dpToPx(context, 12);
		tvLabelParams.topMargin = DimensionUtils.dpToPx(context, 12);
		tvCategory.requestLayout();
		tvCategorySelected.setVisibility(View.GONE);
		ibReset.setVisibility(View.GONE);
		flexBox.setVisibility(View.VISIBLE);
		separator.setVisibility(View.VISIBLE);
		int index = container.indexOfChild(categoryLayout);
		if (insertIndex > index + 1) {
			container.removeViews(index + 1, insertIndex - (index + 1));
			insertIndex = index + 1;
		}

		// Probe filter for this level's withcat entry. The first entry equal to it, and every
		// entry after that, are removed, which also drops entries from deeper levels.
		SearchFilter filter = new SearchFilter();
		filter.setField("withcat");
		filter.setName(tvCategorySelected.getText().toString().trim());

		ArrayList<SearchFilter> arrayList = searchField.getValuesToShowOnFilter();

		if (arrayList.size() > 0 && arrayList.indexOf(filter) >= 0) {
			arrayList.subList(arrayList.indexOf(filter), arrayList.size()).clear();
		}

		searchField.setValuesToShowOnFilter(arrayList);

		// Clearing withCatValues stops later rebuilds from highlighting the restored chips again.
		searchField.setWithCatValues(null);

		Node nNode = Node.findChildWithSlug(searchField.getTreeDropdown(), node != null && node.getData() != null ? ((Category) node.getData()).getSlug() : "");

		// Falls back to the parent's slug as the value, so a partial path still filters by the
		// last chosen level. nNode's parent must be non-null.
		if (nNode != null && nNode.getParent().getData() != null) {
			// seteando la categoria anterior por si el usuario no llegó al
			// máximo de categorias
			searchField.setValue(((Category) nNode.getParent().getData()).getSlug());
		}

		// insertIndex 1 means only the first card remains, which is reported to the result
		// listener as false.
		if (insertIndex == 1) {
			resultListener.onResult(false);
		}

		// Truncates selectedLabels from this level's label onward.
		int index2 = selectedLabels.indexOf(tvCategorySelected.getText().toString().trim());

		if (index2 > -1 && selectedLabels.size() > 0) {
			selectedLabels.subList(index2, selectedLabels.size()).clear();
		}

		// Multi-select ids are discarded. The value listener gets the slug of the node that was
		// found.
		selectedIds.clear();
		valueListener.onValueSelected(nNode != null ? ((Category) nNode.getData()).getSlug() : "");
	}

	/**
	 * Resets the checkbox group: it empties the checked values, hides the summary and reset
	 * button, clears the value and filters, and unchecks the boxes recorded in checkboxes.
	 */
	private void clearCheckboxes(List checkedOnes, TextView selectedOnes, ImageButton reset, List checkboxes, View view) {
		checkedOnes.clear();
		selectedOnes.setVisibility(View.GONE);
		reset.setVisibility(View.GONE);
		searchField.setValue(null);

		labelText = null;
		searchField.clearValuesToShowOnFilter();

		for (AppCompatCheckBox appCompatCheckBox : (List<AppCompatCheckBox>) checkboxes) {
			appCompatCheckBox.setChecked(false);
		}
	}

	/**
	 * Flips the tapped box, then moves value in or out of checkedOnes by equality. The summary and
	 * value are rebuilt with joinValues, or wiped when nothing stays checked.
	 */
	private void toggleCheckbox(PossibleValues value, AppCompatCheckBox checkbox, List checkedOnes, List checkboxes, TextView selectedOnes, ImageButton ibReset, View view) {

		SearchFilter filter = new SearchFilter();
		filter.setField(searchField.getField());
		filter.setSlug(value.getKey());
		filter.setName(value.getValue());

		checkbox.setChecked(!checkbox.isChecked());

		if (!checkedOnes.contains(value)) {
			checkedOnes.add(value);
			checkboxes.add(checkbox);
			searchField.addValueToShowOnFilter(filter);

		} else {
			checkedOnes.remove(value);
			checkboxes.remove(checkbox);
			searchField.removeValuesToShowOnFilter(filter);
		}

		if (checkedOnes.size() > 0) {
			selectedOnes.setText(joinValues(checkedOnes));

			if (ibReset.getVisibility() == View.GONE) {
				selectedOnes.setVisibility(View.VISIBLE);
				ibReset.setVisibility(View.VISIBLE);
			}
		} else {
			selectedOnes.setVisibility(View.GONE);
			ibReset.setVisibility(View.GONE);
			searchField.setValue(null);
			searchField.clearValuesToShowOnFilter();
			labelText = null;
		}
	}

	/**
	 * Handles a tap on a cloud chip. For f_currency, time and number the cloud acts as single
	 * choice: the matching chip is highlighted, the rest are cleared, and its key becomes the
	 * value. Other fields toggle the chip in selectedTags and selectedTexts, then rebuild the
	 * value, summary and filters from those lists.
	 */
	private void selectCloudItem(TextView v, PossibleValues innerValuesChild, TextView tvCategorySelected,
								 ImageButton btn, View view) {

		if (searchField.getField().equals("f_currency") || searchField.getField().equals("time") || searchField.getField().equals("number")) {
			for (TextView tv : (List<TextView>) categoryViews) {

				if (((String) tv.getTag()).equals(innerValuesChild.getKey())) {
					// Currency choices add no filter and no summary; the key goes to the value
					// listener further down instead.
					if (!searchField.getField().equals("f_currency")) {
						SearchFilter filter = new SearchFilter();
						filter.setField(searchField.getField());
						filter.setSlug(innerValuesChild.getKey());
						filter.setName(GenericUtils.fromHtml(innerValuesChild.getValue()).toString().trim());

						labelText = innerValuesChild.getValue();
						searchField.clearValuesToShowOnFilter();
						searchField.addValueToShowOnFilter(filter);

						if (tvCategorySelected.getVisibility() == View.GONE) {
							tvCategorySelected.setVisibility(View.VISIBLE);
							btn.setVisibility(View.VISIBLE);
						}
					}

					tv.setSelected(true);
					tv.setTextColor(ContextCompat.getColor(context, R.color.white));
					searchField.setValue(innerValuesChild.getKey());
					tvCategorySelected.setText(GenericUtils.fromHtml(innerValuesChild.getValue()).toString().trim());

					if (searchField.getField().equals("f_currency")) {
						if (valueListener != null) {
							valueListener.onValueSelected(innerValuesChild.getKey());
						}
					}
				} else {
					tv.setSelected(false);
					tv.setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
				}
			}
		} else {
			if (!v.isSelected()) {
				selectedTags.add(v.getTag());
				selectedTexts.add(GenericUtils.fromHtml(innerValuesChild.getValue()).toString().trim());
				v.setSelected(true);
				v.setTextColor(ContextCompat.getColor(context, R.color.white));
			} else {
				selectedTags.remove(v.getTag());
				selectedTexts.remove(GenericUtils.fromHtml(innerValuesChild.getValue()).toString().trim());
				v.setSelected(false);
				v.setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
			}

			// Example: the tags [a, b] with the texts [Red, Blue] give a value and summary built
			// from a, b and Red, Blue, plus two filters in that order.
			searchField.setValue(GenericUtils.fromListToCommaString(selectedTags));
			tvCategorySelected.setText(GenericUtils.fromListToCommaSpaceString(selectedTexts));

			labelText = GenericUtils.fromListToCommaSpaceString(selectedTexts);
			searchField.clearValuesToShowOnFilter();
			// The two lists are index-aligned, so entry i of each forms one filter.
			for (int i = 0; i < selectedTags.size(); i++) {
				String tag = (String) selectedTags.get(i);
				String text = (String) selectedTexts.get(i);

				SearchFilter filter = new SearchFilter();
				filter.setField(searchField.getField());
				filter.setSlug(tag);
				filter.setName(text);
				searchField.addValueToShowOnFilter(filter);
			}
		}
	}

	/**
	 * Unselects every cloud chip, hides the summary and reset button, and clears the value,
	 * summary text and filters.
	 */
	private void clearCloud(TextView tvCategorySelected, ImageButton btn, View v) {
		searchField.setValue(null);
		labelText = null;
		searchField.clearValuesToShowOnFilter();
		tvCategorySelected.setVisibility(View.GONE);
		btn.setVisibility(View.GONE);
		for (TextView tv : (List<TextView>) categoryViews) {
			tv.setSelected(false);
			tv.setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
		}
	}

	/**
	 * Static entry point for the category chip listener, which holds this builder and calls back
	 * here.
	 */
	public static void onCategoryClickStatic(SearchFieldBuilder builder, LayoutInflater inflater, ViewGroup container, ViewGroup mainCategoryLayout, List selectedViews, Node n, TextView v, String text, View view) {
		builder.onCategoryClickInternal(inflater, container, mainCategoryLayout, selectedViews, n, v, text, view);
	}

	/**
	 * Opens the options screen for the main value or the linked value. The context must be an
	 * Activity.
	 */
	private void openDropdownOptions(boolean linked, View view) {
		LaunchUtilsBase.launchDropdownOptionsActivity((Activity) context, true, searchField, null, null, linked);
	}

	/**
	 * With a selection, this clears it and removes the linked dropdown, which is expected directly
	 * after dropdown in the container. A linked selection is cleared through its own restore
	 * button. Without a selection, it opens the options screen.
	 */
	private void onDropdownClick(final ViewGroup dropdown, View view) {
		if (hasSelection) {
			selectedValueView.setText("");
			selectedValueView.setVisibility(View.GONE);
			restoreButton.setImageResource(2131231015);
			hasSelection = false;
			searchField.setValue(null);
			searchField.clearValuesToShowOnFilter();

			if (linkedRestoreButton != null) {
				container.removeViewAt(container.indexOfChild(dropdown) + 1);
				if (hasLinkedSelection) {
					linkedRestoreButton.callOnClick();
				}
				linkedValueView = null;
			}
		} else {
			LaunchUtilsBase.launchDropdownOptionsActivity((Activity) context, true, searchField, null, null, false);
		}
	}

	/**
	 * Same clear-or-open switch for the linked value. Clearing also drops the model filters and
	 * pathText.
	 */
	private void onLinkedDropdownClick(View view) {
		if (hasLinkedSelection) {
			linkedValueView.setText("");
			linkedValueView.setVisibility(View.GONE);
			linkedRestoreButton.setImageResource(2131231015);
			hasLinkedSelection = false;
			searchField.setLinkedValue(null);
			searchField.clearModelValuesToShowOnFilter();
			setPathText(null);
		} else {
			LaunchUtilsBase.launchDropdownOptionsActivity((Activity) context, true, searchField, null, null, true);
		}
	}

	/**
	 * Public bridge to keyMatches for code outside this class.
	 */
	public static boolean matchesKey(String key, PossibleValues it) {
		return keyMatches(key, it);
	}

	/**
	 * Exact key match using equals, so it.getKey() must not be null.
	 */
	private static boolean keyMatches(String key, PossibleValues it) {
		return it.getKey().equals(key);
	}

	/**
	 * Flips the switch itself. When on, it stores "on" with a filter named after the label; when
	 * off, it clears the value and filters.
	 */
	private void onSwitchToggled(SwitchCompat switchCompat, View view) {
		switchCompat.setChecked(!switchCompat.isChecked());

		if (switchCompat.isChecked()) {
			searchField.setValue("on");
			labelText = searchField.getLabel();
			SearchFilter filter = new SearchFilter();
			filter.setField(searchField.getField());
			filter.setSlug("on");
			filter.setName(searchField.getLabel());
			searchField.addValueToShowOnFilter(filter);
		} else {
			searchField.setValue(null);
			searchField.clearValuesToShowOnFilter();
		}
	}

	/**
	 * Static entry point for the cloud chip listener.
	 */
	public static void selectCloudItemStatic(SearchFieldBuilder builder, TextView v, PossibleValues possibleValues, TextView tvCategorySelected, ImageButton btn, View view) {
		builder.selectCloudItem(v, possibleValues, tvCategorySelected, btn, view);
	}

	/**
	 * Moves both pins to the tick start and end, restores the default texts with a trailing +, and
	 * clears the value, summary and filters.
	 */
	private void resetSlider(View v) {
		selectedFrom = (int) rangeBar.getTickStart();
		selectedTo = (int) rangeBar.getTickEnd();

		rangeBar.setRangePinsByValue((float) selectedFrom, (float) selectedTo);
		if (searchField.getField().equals("f_price") || searchField.getField().equals("f_rent")) {
			String currency = currencySymbol();
			fromEdit.setText(String.format("%s%s", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedFrom)));
			toEdit.setText(String.format("%s%s+", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedTo)));
		} else {
			fromEdit.setText(String.valueOf(selectedFrom));
			toEdit.setText(String.format("%s+", String.valueOf(selectedTo)));
		}
		labelText = null;
		searchField.clearValuesToShowOnFilter();
		searchField.setValue(null);
		restoreSliderButton.setVisibility(View.GONE);
	}

	/**
	 * On blur, strips everything except digits and dots, parses the rest, and clamps it into the
	 * range before moving the pins. Example: with sliderFrom 0, sliderTo 1000 and selectedTo 400,
	 * typing "$600" sets from to 600 and pushes the upper pin to 1000. Typing "abc", or leaving
	 * the box empty, resets the lower pin to sliderFrom.
	 */
	private void onMinFocusChanged(View v, boolean hasFocus) {
		if (!hasFocus) {
			try {
				float from = Float.parseFloat(fromEdit.getText().toString().replaceAll("[^\\d.]", ""));

				if (from < sliderFrom) {
					selectedFrom = sliderFrom;
				} else if (from > sliderTo) {
					// A lower bound above the range puts both pins at the top.
					selectedFrom = selectedTo = sliderTo;
				} else {
					selectedFrom = Math.round(from);

					if (from > selectedTo) {
						selectedTo = sliderTo;
					}
				}
			} catch (NumberFormatException ex) {
				selectedFrom = sliderFrom;
			} finally {
				// A negative selectedTo means there is no upper pin yet, so sliderTo is used
				// instead.
				rangeBar.setRangePinsByValue((float) selectedFrom, selectedTo >= 0 ? selectedTo : sliderTo);
			}
		}
	}

	/**
	 * Static entry point for the checkbox row listener.
	 */
	public static void toggleCheckboxStatic(SearchFieldBuilder builder, PossibleValues possibleValues, AppCompatCheckBox appCompatCheckBox, List checkedOnes, List checkboxes, TextView selectedOnes, ImageButton ibReset, View view) {
		builder.toggleCheckbox(possibleValues, appCompatCheckBox, checkedOnes, checkboxes, selectedOnes, ibReset, view);
	}

	/**
	 * Mirror of onMinFocusChanged for the upper bound. Example: with sliderFrom 100, typing 50
	 * resets both pins to the full range. Typing 300 while the lower pin is at 400 keeps 300 and
	 * moves the lower pin to sliderFrom.
	 */
	private void onMaxFocusChanged(View v, boolean hasFocus) {
		if (!hasFocus) {
			try {
				float to = Float.parseFloat(toEdit.getText().toString().replaceAll("[^\\d.]", ""));

				if (to > sliderTo) {
					selectedTo = sliderTo;
				} else if (to < sliderFrom) {
					selectedFrom = sliderFrom;
					selectedTo = sliderTo;
				} else {
					selectedTo = Math.round(to);

					if (to < selectedFrom) {
						selectedFrom = sliderFrom;
					}
				}
			} catch (NumberFormatException ex) {
				selectedTo = sliderTo;
			} finally {
				rangeBar.setRangePinsByValue(selectedFrom >= 0 ? selectedFrom : sliderFrom, selectedTo);
			}
		}
	}

	private void focusFromField(View v) {
		valueEdit.requestFocus();
	}

	/**
	 * Taps arrive here unforced, so toggleCategory may take the drill-down branch.
	 */
	private void onCategoryClickInternal(LayoutInflater inflater, final ViewGroup container, final ViewGroup mainCategoryLayout, final List selectedViews, Node n, TextView v, String text, View view) {
		toggleCategory(inflater, container, mainCategoryLayout, selectedViews,
				n, v, text, false);
	}

	/**
	 * Static entry point for a category level's reset button.
	 */
	public static void resetCategoryStatic(SearchFieldBuilder builder, RelativeLayout.LayoutParams tvLabelParams, TextView tvCategory, TextView tvCategorySelected, ImageButton ibReset, FlexboxLayout flexBox, View separator, ViewGroup container, ViewGroup categoryLayout, Node node, View view) {
		builder.resetCategorySelection(tvLabelParams, tvCategory,
				tvCategorySelected, ibReset, flexBox, separator, container, categoryLayout,
				node, view);
	}

	/**
	 * Retunes the slider to a currency's Data range and reapplies the stored range. The listener
	 * is detached while the ticks change and attached again afterwards, so tick changes made here
	 * do not reach rangeListener. With handleCurrency the stored bounds are converted: for a
	 * non-USD code they are divided by that code's rate, and for USD they are multiplied by the
	 * previous code's rate.
	 */
	private void applyCurrencyRange(Data data, boolean handleCurrency) {
		rangeBar.setOnRangeBarChangeListener(null);
		rangeBar.setTickInterval(1);
		rangeBar.setTickStart(0);
		rangeBar.setTickEnd(1e7f);

		sliderStep = data.getStep();
		sliderFrom = data.getFrom();
		sliderTo = data.getTo();
		rangeBar.setTickInterval(sliderStep);
		rangeBar.setTickStart(sliderFrom);
		rangeBar.setTickEnd(sliderTo);
		rangeBar.setOnRangeBarChangeListener(rangeListener);

		if (searchField.getField().equals("f_price") || searchField.getField().equals("f_rent")) {
			String currency = currencySymbol();
			fromEdit.setText(String.format("%s%s", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(sliderFrom)));
			toEdit.setText(String.format("%s%s+", currency, StaticResources.getInstance().getPriceFormat(currencyCode).format(sliderTo)));
		} else {
			fromEdit.setText(String.valueOf(sliderFrom));
			toEdit.setText(String.format("%s+", String.valueOf(sliderTo)));
		}

		if (!StringUtils.isEmpty(searchField.getValue()) && searchField.getValue().contains("-")) {
			String[] values = searchField.getValue().split("-");

			try {
				// Example: with a rate of 800, a stored "8000-16000" switched to that code gives
				// pins 10 and 20. Switching back to USD with the same previous rate turns "10-20"
				// into 8000 and 16000.
				Float from = Float.parseFloat(values[0]);
				Currency currency = null;

				if (handleCurrency) {
					if (!"USD".equals(currencyCode)) {
						currency = AppPreferences.getInstance().findCurrency(currencyCode);
						if (currency != null && currency.getRate() > 0f) {
							from = from / currency.getRate();
						}
					} else {
						currency = AppPreferences.getInstance().findCurrency(previousCurrency);
						if (currency != null && currency.getRate() > 0f) {
							from = from * currency.getRate();
						}
					}
				}

				// Rounded after conversion, so the new slug holds whole numbers in the new
				// currency.
				selectedFrom = Math.round(from);
				selectedTo = sliderTo;

				boolean cont = false;

				if (values.length == 2) {
					Float to = Float.parseFloat(values[1]);
					// the upper bound is converted with the same rate as the lower one
					if (handleCurrency) {
						if (!"USD".equals(currencyCode)) {
							if (currency != null && currency.getRate() > 0f) {
								to = to / currency.getRate();
							}
						} else if (currency != null && currency.getRate() > 0f) {
							to = to * currency.getRate();
						}
					}

					selectedTo = Math.round(to);
					cont = true;
				}

				rangeBar.setRangePinsByValue(selectedFrom, selectedTo);

				if (searchField.getField().equals("f_price") || searchField.getField().equals("f_rent")) {
					String currencyText = currencySymbol();
					fromEdit.setText(String.format("%s%s", currencyText, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedFrom)));
					toEdit.setText(String.format("%s%s%s", currencyText, StaticResources.getInstance().getPriceFormat(currencyCode).format(selectedTo), cont ? "" : "+"));
				} else {
					fromEdit.setText(String.valueOf(selectedFrom));
					toEdit.setText(String.format("%s%s", String.valueOf(selectedTo), cont ? "" : "+"));
				}

				labelText = searchField.getLabel() + ": " + fromEdit.getText().toString() + " - " + toEdit.getText().toString();
				SearchFilter filter = new SearchFilter();
				filter.setSlug(cont ? String.format("%d-%d", selectedFrom, selectedTo) : String.format("%d-", selectedFrom));
				filter.setName(labelText);
				filter.setField(searchField.getField());
				searchField.addValueToShowOnFilter(filter);
				searchField.setValue(filter.getSlug());

				if (restoreSliderButton.getVisibility() == View.GONE && (sliderFrom != selectedFrom || sliderTo != selectedTo)) {
					restoreSliderButton.setVisibility(View.VISIBLE);
				} else if (sliderFrom == selectedFrom && sliderTo == selectedTo) {
					restoreSliderButton.setVisibility(View.GONE);
					labelText = null;
					searchField.setValue(null);
					searchField.clearValuesToShowOnFilter();
				}
			} catch (IllegalArgumentException ex) {
				Logger.error(String.format("Error when setting values on %s slider: %s", searchField.getLabel(), ex.getMessage()));
			}
		} else {
			// Without a stored range, both pins go to the ends of the new span.
			try {
				rangeBar.setTickInterval(sliderStep);
				rangeBar.setTickStart(sliderFrom);
				rangeBar.setTickEnd(sliderTo);

				rangeBar.setRangePinsByValue((float) sliderFrom, (float) sliderTo);
			} catch (IllegalArgumentException ex) {
				Logger.error(String.format("Error when setting values on %s slider: %s", searchField.getLabel(), ex.getMessage()));
			}
		}
	}

	/**
	 * Collapses a category card to show node as chosen. It hides the chips and separator, shows
	 * the name and reset button with 14dp margins, appends the name to selectedLabels, and stores
	 * node's slug as the value and its path as labelText. The value listener is told only when
	 * selectedValue is true. The result listener gets true when node sits directly under the root.
	 */
	private void selectCategoryNode(Node node, ViewGroup container, boolean selectedValue) {
		// initializing
		View tvLabel = container.findViewById(R.id.tv_category);
		RelativeLayout.LayoutParams tvLabelParams = (RelativeLayout.LayoutParams) tvLabel.getLayoutParams();
		TextView tvCategorySelected = container.findViewById(R.id.tv_category_selected);
		ImageButton ibReset = container.findViewById(R.id.btn_retore_category);
		View separator = container.findViewById(R.id.separator);
		FlexboxLayout flexBox = container.findViewById(R.id.filter_category_flexbox_layout);
		// showing text view in layout
		tvCategorySelected.setText(GenericUtils.fromHtml(((Category) node.getData()).getName()));
		tvCategorySelected.setVisibility(View.VISIBLE);
		ibReset.setVisibility(View.VISIBLE);
		flexBox.setVisibility(View.GONE);
		separator.setVisibility(View.GONE);
		tvLabelParams.bottomMargin = DimensionUtils.dpToPx(context, 14);
		tvLabelParams.topMargin = DimensionUtils.dpToPx(context, 14);
		tvLabel.requestLayout();
		selectedLabels.add(GenericUtils.fromHtml(((Category) node.getData()).getName()).toString().trim());

		searchField.setValue(((Category) node.getData()).getSlug());
		labelText = node.getPath();

		if (valueListener != null && selectedValue) {
			valueListener.onValueSelected(((Category) node.getData()).getSlug());
		}

		// node must have a parent here.
		if (node.getParent().isRoot()) {
			resultListener.onResult(true);
		}
	}

	/**
	 * Public form of the linked clear path. linkedValueView and linkedRestoreButton must already
	 * exist.
	 */
	public void clearLinkedSelection() {
		linkedValueView.setText("");
		linkedValueView.setVisibility(View.GONE);
		linkedRestoreButton.setImageResource(2131231015);
		hasLinkedSelection = false;
		searchField.setLinkedValue(null);
		searchField.clearModelValuesToShowOnFilter();
		setPathText(null);
	}

	/**
	 * Public form of onDropdownClick's clear path, except that the linked dropdown is found by
	 * RESTORE_TAG rather than by position.
	 */
	public void clearDropdownSelection() {
		selectedValueView.setText("");
		selectedValueView.setVisibility(View.GONE);
		restoreButton.setImageResource(2131231015);
		hasSelection = false;
		searchField.setValue(null);
		searchField.clearValuesToShowOnFilter();

		if (linkedRestoreButton != null) {
			container.removeView(container.findViewWithTag(RESTORE_TAG));
			if (hasLinkedSelection) {
				// Runs the linked clear path through its button, so the linked value, model
				// filters and pathText are cleared too.
				linkedRestoreButton.callOnClick();
			}
			linkedValueView = null;
		}
	}

	/**
	 * Returns the live list, so callers see later changes to it.
	 */
	public List getSelectedLabels() {
		return selectedLabels;
	}

	public String getField() {
		return searchField.getField();
	}

	public String getPathText() {
		return pathText;
	}

	/**
	 * Commits typed text before returning the shared SearchField.
	 */
	public SearchField buildSearchField() {
		commitTextValue();
		return searchField;
	}

	public String getLabelText() {
		return labelText;
	}

	/**
	 * Dropping focus fires the focus listeners, which apply any typed bound. The slider text boxes
	 * must exist.
	 */
	public void clearFocus() {
		if (fromEdit.hasFocus()) {
			fromEdit.clearFocus();
		}

		if (toEdit.hasFocus()) {
			toEdit.clearFocus();
		}
	}

	/**
	 * Only type 1 fields are committed. The value is the raw text even when blank, but a filter is
	 * added only for non-blank text.
	 */
	public void commitTextValue() {
		SearchFilter filter = new SearchFilter();
		if (searchField.getType() == 1) {
			searchField.setValue(valueEdit.getText().toString());
			filter.setName(searchField.getValue());
			filter.setField(searchField.getField());
			if (!valueEdit.getText().toString().trim().isEmpty()) {
				searchField.addValueToShowOnFilter(filter);
			}
		}
	}

	/**
	 * Ignores null or unchanged codes. previousCurrency is recorded before the switch so
	 * applyCurrencyRange can convert from it. currencyCode changes even when the currencies map
	 * lacks the new code; the range is then left as it was.
	 */
	public void setCurrency(String code, boolean handle) {
		if (code != null && !code.equals(currencyCode)) {
			previousCurrency = currencyCode;
			currencyCode = code;

			if (searchField.getCurrencies() != null && searchField.getCurrencies().containsKey(code)) {
				applyCurrencyRange((Data) searchField.getCurrencies().get(code), handle);
			}
		}
	}

	/**
	 * Applies a choice made elsewhere to a non-currency type 0 dropdown. myValue becomes the
	 * value, or label when myValue is null. A linked dropdown is then added or removed to match
	 * the new choice.
	 */
	public void setValueFromSearch(String label, String myValue) {
		if (searchField.getType() == 0 && !searchField.getField().equals("f_currency")) {
			searchField.setValue(myValue == null ? label : myValue);
			selectedValueView.setText(label);
			selectedValueView.setVisibility(View.VISIBLE);
			restoreButton.setImageResource(2131231409);
			hasSelection = true;

			if (searchField.getValue() != null) {
				String[] values = searchField.getValue().split(",");

				// Adds a linked dropdown when none exists and exactly one value has a non-empty
				// model list, looked up by that raw value. It goes right after the main view and
				// replaces any tagged view already there.
				if (linkedValueView == null && (searchField.getSubdataValues() != null && values.length == 1 && searchField.getModels(values[0]) != null && searchField.getModels(values[0]).size() != 0)) {
					ViewGroup linkedDropdown = createDropdownView(LayoutInflater.from(container.getContext()), true);
					linkedDropdown.setTag(RESTORE_TAG);
					View existingView = container.findViewWithTag(RESTORE_TAG);

					if (existingView != null) {
						container.removeView(existingView);
					}

					container.addView(linkedDropdown, insertIndex + 1);
				} else if (container.findViewWithTag(RESTORE_TAG) != null && (searchField.getSubdataValues() != null && values.length > 1 || (searchField.getSubdataValues() != null && (searchField.getModels(values[0]) == null || searchField.getModels(values[0]).size() == 0)))) {
					container.removeViewAt(insertIndex + 1);
					if (hasLinkedSelection) {
						linkedRestoreButton.callOnClick();
					}
					linkedValueView = null;
				}
			}

			// While a linked value is still stored, the linked restore button is clicked. It
			// clears that selection when one is shown, and otherwise opens the options screen for
			// it.
			if (searchField.getLinkedValue() != null && linkedRestoreButton != null) {
				linkedRestoreButton.callOnClick();
			}
		}
	}

	public void setSearchField(SearchField searchField) {
		this.searchField = searchField;
	}

	public void setValueListener(AdvancedSearchActivity.ValueListener valueListener) {
		this.valueListener = valueListener;
	}

	/**
	 * Marks the linked dropdown as chosen. The linked views must exist.
	 */
	public void setLinkedLabel(String label) {
		linkedValueView.setText(label);
		linkedValueView.setVisibility(View.VISIBLE);
		linkedRestoreButton.setImageResource(2131231409);
		hasLinkedSelection = true;
	}

	public void setPathText(String pathText) {
		this.pathText = pathText;
	}

	/**
	 * Sets labelText, which getLabelText returns.
	 */
	public void setDisplayText(String labelText) {
		this.labelText = labelText;
	}
}
