/*
 * Backs a dropdown list in a RecyclerView with three row kinds: region tree nodes with tri-state
 * checkboxes, multi-select checkbox rows, and plain option rows. Region selection lives in a
 * shared set of Node objects, where a node counts as selected if it is in the set or if a non-root
 * ancestor is selected. Checking a node folds its descendants into it and may promote the choice
 * to its parent, while unchecking hands a selected parent's selection down to the siblings that
 * remain. Checkbox rows add and remove plain string values in a caller-supplied list, and option
 * rows and expandable regions report the clicked position to an OnNodeActionListener.
 */
package app.ui.dropdown;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.model.SubdataValues;
import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import java9.util.Optional;
import java9.util.function.Predicate;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import app.glide.GlideApp;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import util2.StringUtils;


    public class DropdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final private Context context;
        final private OnNodeActionListener listener;
        /**
         * Raw list that may hold Node, PossibleValues, AdFieldChoice or SubdataValues objects; the
         * runtime type of each element picks its row layout and binding.
         */
        private List items;
        /**
         * Explicit selections only; children of a selected non-root node are not added, because
         * isSelected walks up the ancestors to find them.
         */
        private Set<Node> selectedNodes;
        /**
         * Stays false until setItems sets it; when true, region rows show the node's full path
         * instead of its region name.
         */
        private boolean showPath;
        /**
         * Values of the checked checkbox rows, changed in place by onCheckboxToggled; it must be
         * non-null whenever checkbox rows are bound.
         */
        private final List selectedValues;
        private final boolean checkboxMode;
    
        /**
         * A null selectedNodes becomes a new empty set; otherwise the caller's set is kept and
         * changed in place, and getSelectedNodes hands back that same set.
         */
        public DropdownAdapter(Context context, List items, Set<Node> selectedNodes, OnNodeActionListener listener, boolean checkboxMode, List selectedValues) {
            this.context = context;
            this.items = items;
            this.selectedNodes = selectedNodes;
            if (this.selectedNodes == null) {
                this.selectedNodes = new HashSet<>();
            }
            this.listener = listener;
            this.checkboxMode = checkboxMode;
            this.selectedValues = selectedValues;
        }

        /**
         * Returns null for any position outside 0 to size minus one instead of throwing.
         */
        public Object getItem(int position){
            if(position >= 0 && position < items.size()) {
                return items.get(position);
            } else {
                return null;
            }
        }

        /**
         * Replaces the whole list and rebinds every row, so a change to showPath also shows on
         * rows that are already visible.
         */
        public void setItems(List items, boolean showPath) {
            this.items = items;
            this.showPath = showPath;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Node items always map to type 0; other items map to type 2 in checkbox mode and type 1
         * otherwise, so one adapter never mixes checkbox and option rows.
         */
        @Override
        public int getItemViewType(final int position) {
            if (items.get(position) instanceof Node) {
                return 0;
            } else if (checkboxMode) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Any type other than 1 or 2, including 0, gets a region row.
            if (viewType == 1) {
                return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown_option, parent, false));
            } else if (viewType == 2) {
                return new CheckboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_field_checkbox_item, parent, false));
            } else {
                return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown_option_region, parent, false));
            }
        }

        /**
         * Used by deselectNode to make every child of a selected parent an explicit selection.
         */
        private void addAllToSet(final Stream<Node> stream) {
            stream.forEach(selectedNodes::add);
        }
    
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            switch (getItemViewType(position)) {
                case 0: {
                    final RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
                    final Node node = (Node) items.get(position);
                    if (showPath) {
                        regionViewHolder.label.setText(GenericUtils.fromHtml(node.getPath()));
                    } else {
                        regionViewHolder.label.setText(GenericUtils.fromHtml(((Region) node.getData()).getName()));
                    }
                    regionViewHolder.gotoChildsButton.setVisibility(node.isLeaf() ? View.GONE : View.VISIBLE);
                    final DropdownAdapter adapter = this;
                    final View.OnClickListener onRegionClick = view -> adapter.onRegionClicked(node, regionViewHolder, holder, view);
                    final CompoundButton.OnCheckedChangeListener onRegionCheckedChanged = (buttonView, isChecked) -> adapter.onRegionCheckChanged(node, regionViewHolder, holder, buttonView, isChecked);
                    regionViewHolder.label.setOnClickListener(onRegionClick);
                    // The listener is removed before setChecked so that a recycled holder does not
                    // run onRegionCheckChanged for this node, or for the node it showed before.
                    regionViewHolder.checkBox.setOnCheckedChangeListener(null);
                    // A parent shows as checked when any descendant is selected, even if the
                    // parent itself is not selected.
                    regionViewHolder.checkBox.setChecked(hasPartialSelection(node) || isSelected(node));
                    // The checked color is the accent only for a fully selected node; a partly
                    // selected parent keeps the checked mark but is drawn in 0xFF82888B, the same
                    // color as the unchecked state.
                    regionViewHolder.checkBox.setButtonTintList(
                            new ColorStateList(
                                new int[][]{
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{-android.R.attr.state_checked},
                                },
                                    new int[]{isSelected(node)? ContextCompat.getColor(context, R.color.accent): 0xFF82888B, 0xFF82888B}));
                    regionViewHolder.checkBox.setOnCheckedChangeListener(onRegionCheckedChanged);
                    break;
                }
                case 2: {
                    final CheckboxViewHolder checkboxHolder = (CheckboxViewHolder) holder;
                    final String value;
                    final String name;
                    if (items.get(position) instanceof AdFieldChoice) {
                        final AdFieldChoice choice = (AdFieldChoice) items.get(position);
                        name = choice.getLabel();
                        value = choice.getValue();
                    } else if (items.get(position) instanceof PossibleValues) {
                        final PossibleValues choice = (PossibleValues) items.get(position);
                        // PossibleValues holds the label in value, as the option rows show it.
                        name = choice.getValue();
                        value = choice.getValue();
                    } else if (items.get(position) instanceof SubdataValues) {
                        final SubdataValues subdata = (SubdataValues) items.get(position);
                        name = subdata.getKey();
                        value = subdata.getKey();

                        String imgUrl = subdata.getLogo();
                        if (!StringUtils.isEmpty(imgUrl)) {
                            checkboxHolder.logo.setVisibility(View.VISIBLE);
                            GlideUrl request = new GlideUrl(
                                    imgUrl,
                                    (new LazyHeaders.Builder()).addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build()
                            );
                            GlideApp.with(context).load(request).transition(DrawableTransitionOptions.withCrossFade()).into(checkboxHolder.logo);
                        } else {
                            checkboxHolder.logo.setVisibility(View.GONE);
                        }
                    } else {
                        // Items of an unknown type get an empty label, and they count as checked
                        // only if selectedValues contains the empty string.
                        name = "";
                        value = "";
                    }
                // The checked state comes only from selectedValues, so a recycled row always shows
                // the state of its current value.
                if (selectedValues.contains(value)) {
                    checkboxHolder.checkBox.setChecked(true);
                } else {
                    checkboxHolder.checkBox.setChecked(false);
                }
                checkboxHolder.label.setText(GenericUtils.fromHtml(name));
                final DropdownAdapter adapter = this;
                // Clicks are taken on the whole row layout rather than on the checkbox.
                checkboxHolder.checkboxLayout.setOnClickListener(view -> adapter.onCheckboxToggled(checkboxHolder, value, view));
                    break;
                }
                default:
                    final OptionViewHolder optionHolder = (OptionViewHolder) holder;

                    if (items.get(position) instanceof PossibleValues) {
                        final PossibleValues possibleValues = (PossibleValues) items.get(position);
                        // an empty value marks a group header
                        if (possibleValues.getValue().isEmpty()) {
                            optionHolder.label.setText(GenericUtils.fromHtml(possibleValues.getKey()));
                            optionHolder.label.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                            optionHolder.label.setOnClickListener(null);
                            optionHolder.separator.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_9b));
                        } else {
                            // The typeface is reset to normal because a recycled holder may still
                            // be bold from an earlier header row.
                            optionHolder.label.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                            optionHolder.label.setText(GenericUtils.fromHtml(possibleValues.getValue()));
                            final DropdownAdapter adapter = this;
                            optionHolder.label.setOnClickListener(view -> adapter.onOptionClicked(holder, view));
                            optionHolder.separator.setBackgroundColor(ContextCompat.getColor(context, R.color.separator_filter));
                        }
                    } else if (items.get(position) instanceof AdFieldChoice) {
                        AdFieldChoice adFieldChoice = (AdFieldChoice) items.get(position);
                        optionHolder.label.setText(GenericUtils.fromHtml(adFieldChoice.getLabel()));

                        String imgUrl = adFieldChoice.getLogo();
                        if (!StringUtils.isEmpty(imgUrl)) {
                            optionHolder.logo.setVisibility(View.VISIBLE);
                            GlideUrl request = new GlideUrl(
                                    imgUrl,
                                    (new LazyHeaders.Builder()).addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build()
                            );
                            GlideApp.with(context).load(request).transition(DrawableTransitionOptions.withCrossFade()).into(optionHolder.logo);
                        } else {
                            optionHolder.logo.setVisibility(View.GONE);
                        }

                        final DropdownAdapter adapter = this;
                        // Brand rows report the clicked position through the same onItemSelected
                        // callback that plain options use.
                        optionHolder.label.setOnClickListener(view -> adapter.onTitleClicked(holder, view));
                    }
                    break;
            }
        }
    
        /**
         * Unchecking clears the node, its subtree and its non-root ancestors. Checking selects the
         * node and then reapplies the tint, since the node may now count as fully selected.
         * Example: at adapter position 3 in a list of 10, the range refresh rebinds positions 4 to
         * 9, which is 6 rows.
         */
        private void onRegionCheckChanged(final Node node, final RegionViewHolder regionHolder, final RecyclerView.ViewHolder holder, final CompoundButton buttonView, final boolean isChecked) {
            if (!isChecked) {
                deselectNode(node);
            } else {
                checkNode(node);
                regionHolder.checkBox.setButtonTintList(
                        new ColorStateList(
                                new int[][]{
                                        new int[]{android.R.attr.state_checked},
                                        new int[]{-android.R.attr.state_checked}
                                },
                                new int[]{
                                        isSelected(node)? ContextCompat.getColor(context, R.color.accent): 0xFF82888B,
                                        0xFF82888B}
                        ));
            }
            // in path mode the following rows may show children whose state just changed
            if (node.countChildren() > 0 && showPath) {
                notifyItemRangeChanged(holder.getBindingAdapterPosition() + 1, items.size() - (holder.getBindingAdapterPosition() + 1));
            }
        }

        private void onRegionClicked(final Node node, final RegionViewHolder regionHolder, final RecyclerView.ViewHolder holder, final View view) {
            // A leaf label click only flips its checkbox, and the checked-change listener set in
            // bind then does the selection work. A non-leaf click is passed to the listener so it
            // can expand the node.
            if (node.isLeaf()) {
                regionHolder.checkBox.setChecked(!regionHolder.checkBox.isChecked());
            } else {
                listener.onItemExpand(holder.getBindingAdapterPosition());
            }
        }

        private void onCheckboxToggled(final CheckboxViewHolder holder, String value, View view) {
            // The state is read before the flip: an unchecked box adds the value, a checked one
            // removes it, and then the box is toggled to match.
            if (!holder.checkBox.isChecked()) {
                selectedValues.add(value);
            } else {
                selectedValues.remove(value);
            }
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        }

        private void onOptionClicked(final RecyclerView.ViewHolder holder, final View view) {
            listener.onItemSelected(holder.getBindingAdapterPosition());
        }

        private void onTitleClicked(final RecyclerView.ViewHolder holder, final View view) {
            listener.onItemSelected(holder.getBindingAdapterPosition());
        }


        /**
         * Example: P is selected and is not a direct child of the root, with children A, B and C.
         * Unchecking B first adds A, B and C to the set, then removes B and P and B's subtree,
         * which leaves A and C selected.
         */
        private void deselectNode(final Node node) {
            // a selected parent hands its selection down to its children before this node is removed
            Optional.ofNullable(node.getParent()).filter(Predicate.not(parent -> parent.getParent() == null)).filter(this::isSelected).map(Node::getChildren).map(children -> StreamSupport.stream(children)).ifPresent(this::addAllToSet);
            // Removing the ancestors is needed because isSelected would otherwise still see this
            // node as selected through an ancestor.
            deselectParents(node);
            deselectChildren(node);
        }

        private void checkNode(final Node node) {
            selectNode(node);
        }

        /**
         * Removes the node and every descendant from the explicit set, skipping null children.
         */
        private void deselectChildren(final Node node) {
            selectedNodes.remove(node);
            StreamSupport.stream((List<Node>) node.getChildren()).filter(Objects::nonNull).forEach(this::deselectChildren);
        }

        /**
         * Walks up from the node and stops before the root, so the root itself is never removed by
         * this walk.
         */
        private void deselectParents(final Node node) {
            selectedNodes.remove(node);
            Optional.ofNullable(node.getParent()).filter(Predicate.not(parent -> parent.getParent() == null)).ifPresent(this::deselectParents);
        }

        private void selectNode(final Node node) {
            // when this node completes its parent, the parent is selected instead
            if (Optional.ofNullable(node.getParent()).filter(this::hasData).filter(this::hasSingleSelectedChild).map(this::findSelectedChild).filter(Predicate.isEqual(node)).isPresent()) {
                selectNode(node.getParent());
            } else {
                // The subtree is cleared before the node is added, so the set keeps only the
                // highest selected node of a branch and not its descendants as well.
                deselectChildren(node);
                selectedNodes.add(node);
            }
        }

        /**
         * Returns the first child that isSelected reports as false; selectNode only calls this
         * after hasSingleSelectedChild has confirmed there is exactly one such child.
         */
        private Node findSelectedChild(final Node node) {
        return StreamSupport.stream((List<Node>) node.getChildren()).filter(Predicate.not(this::isSelected)).findFirst().orElseGet(null);
        }

        private boolean hasSingleSelectedChild(final Node node) {
            // Counts the children that are not selected; the result is true when exactly one of
            // them is left.
            return StreamSupport.stream((List<Node>) node.getChildren()).filter(Predicate.not(this::isSelected)).count() == 1L;
        }

        private boolean hasPartialSelection(final Node node) {
            // Recursive: true when any child is selected or itself has a selected descendant. A
            // leaf is never partly selected.
            return !node.isLeaf() && StreamSupport.stream((List<Node>) node.getChildren()).anyMatch(((Predicate<Node>) this::isSelected).or(this::hasPartialSelection));
        }

        private boolean hasData(Node node) {
            return node.getData() != null;
        }

        private boolean isSelected(final Node node) {
        // Selection passes down from any ancestor except the root, so the root's direct children
        // are selected only by being in the set themselves. Example: root, then A, then B; B is
        // selected if B is in the set or A is in the set.
        return selectedNodes.contains(node) || Optional.ofNullable(node.getParent()).filter(Predicate.not(parent -> parent.getParent() == null)).filter(this::isSelected).isPresent();
        }

        /**
         * Returns the live set, explicit selections only, without the descendants that inherit
         * selection.
         */
        public Set<Node> getSelectedNodes() {
            return selectedNodes;
        }

    /**
     * Implemented by the owner of the dropdown; both callbacks receive the holder's binding
     * adapter position at the moment of the click.
     */
    public interface OnNodeActionListener {
        void onItemSelected(int position);

        void onItemExpand(int position);
    }

    static class RegionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The disabled state is listed first, so it wins over checked; after that comes the accent
         * for checked and a default for all other states. Binding later replaces the button tint
         * for each node.
         */
        final ColorStateList tintList;
        private final TextView label;
        private final AppCompatCheckBox checkBox;
        private final ImageView gotoChildsButton;

        RegionViewHolder(final View itemView) {
            super(itemView);
            final int[][] states = {
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            };
            final int[] colors = {
                    ContextCompat.getColor(Encuentra24Application.getAppContext(), R.color.green_selected),
                    ContextCompat.getColor(Encuentra24Application.getAppContext(), R.color.accent),
                    ContextCompat.getColor(Encuentra24Application.getAppContext(), R.color.checkbox)
            };

            tintList = new ColorStateList(states, colors);

            this.label = itemView.findViewById(R.id.tv_item_dropdown_option);
            this.checkBox = itemView.findViewById(R.id.cb_checkbox_item);
            this.gotoChildsButton = itemView.findViewById(R.id.btn_goto_childs);
            checkBox.setSupportButtonTintList(tintList);
        }

    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;
        private final ImageView logo;
        private final View separator;

        OptionViewHolder(final View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.tv_item_dropdown_option);
            this.logo = itemView.findViewById(R.id.iv_brand_logo);
            this.separator = itemView.findViewById(R.id.separator);
        }
    }

    static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatCheckBox checkBox;
        private final TextView label;
        private final ImageView logo;
        private final RelativeLayout checkboxLayout;

        CheckboxViewHolder(final View itemView) {
            super(itemView);
            this.checkboxLayout = itemView.findViewById(R.id.checkbox_layout);
            this.checkBox = itemView.findViewById(R.id.cb_checkbox_item);
            this.label = itemView.findViewById(R.id.tv_checkbox_item);
            this.logo = itemView.findViewById(R.id.iv_brand_logo);
        }
    }
}
