/*
 * Shows a category tree as one flat list of expandable parent rows: a header, the top-level
 * categories, and each subcategory the user drilled into, inserted as a new row below the row it
 * came from. Taps on a non-leaf child go to onNodeClicked, which inserts that node; taps on parent
 * rows go to onParentClicked, which removes inserted rows, collapses and highlights. nodes,
 * expandedPositions and highlightedPositions are all keyed by row position, so each insert or
 * removal is followed by notify calls and a range refresh to keep bound rows and their click
 * lambdas in step. Chosen leaves and settled highlights are reported to the CategoryListener.
 */
package app.ads.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.utils.GenericUtils;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import app.databinding.ItemAdAddCategoryHeaderBinding;

/**
 * Adapter de categorias
 * Muestra un adaptador expandible que simula un arbol de la siguiente manera :
 * HEADER (NON CLICKEABLE)
 * CATEGORIA HIJA #1 (PARENT)(CLICKEABLE, EXPANDIBLE)
 *  CATEGORIA NIETA (CHILD)(CLICKEABLE)
 * CATEGORIA HIJA #2 (PARENT)(CLICKEABLE, EXPANDIBLE)
 * ...
 */
public class CategoryTreeAdapter extends ExpandableRecyclerAdapter {
    /**
     * Row list handed to the base adapter; index 0 is the header whenever the input was non-empty.
     */
    private final List<Node> nodes;
    private LayoutInflater inflater;
    private CategoryTreeAdapter.CategoryListener listener;
    /**
     * Rows whose chevron is green; read while binding and when deciding what a parent tap does.
     */
    private Set<Integer> highlightedPositions;
    /**
     * Positions of rows inserted by onNodeClicked, in insertion order, each below the previous
     * one; getParentViewType reports them as type 1.
     */
    private List<Integer> expandedPositions;

    /**
     * Lets the public constructor build the header list as the argument of this call, since the
     * base constructor must run first.
     */
    private CategoryTreeAdapter(List<Node> categoryGroups) {
        super(categoryGroups);
        nodes = categoryGroups;
    }

    public CategoryTreeAdapter(Context context, List<Node> nodes, CategoryListener listener) {
        this(getHeaderList(nodes));
        this.expandedPositions = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.highlightedPositions = new HashSet<>();
    }

    /**
     * Prepends a HeaderNode, so [A, B] becomes [header, A, B] and top-level categories start at
     * index 1; an empty list is returned unchanged, with no header.
     */
    private static List<Node> getHeaderList(List<Node> nodes){
        return (nodes.isEmpty()) ? nodes : Stream
                .concat(Stream.of(new HeaderNode()), StreamSupport
                        .stream(nodes))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * A marker row with no Category data. getParentViewType() maps it to view type 4.
     */
    private static class HeaderNode extends Node{

    }

    // Quita el resaltado de todas las posiciones y refresca desde cada una
    private void clearHighlights() {
        collapseAllParents();
        // Iterates a copy because the loop removes entries from the set; each removal refreshes
        // rows from that position to the end.
        List<Integer> highlighted = new ArrayList<>();
        highlighted.addAll(highlightedPositions);
        for (Integer position : highlighted) {
            highlightedPositions.remove(position);
            notifyParentRangeChanged(position, nodes.size() - position);
        }
    }

    // Resalta el padre y avisa al listener tras una breve espera
    private void highlightParent(CategoryParentHolder holder, Integer position) {
        expandParent(position);
        holder.onExpansionToggled(true);
        highlightedPositions.add(position);
        // The listener hears of the position 200 ms later, on the looper of the calling thread.
        new Handler().postDelayed(() -> notifyPositionSettled(position), 200);
    }

    /**
     * Picks one case from the tapped row's state. Highlighted top-level row: every inserted row is
     * dropped and the list returns to its first shape. Highlighted inserted row: it and every row
     * inserted after it are dropped and the row above is expanded again. Any other row while rows
     * are inserted: all inserted rows are dropped, then the tapped row, shifted up by those
     * removed above it, is highlighted. Unexpanded row with nothing inserted: it is highlighted.
     * Otherwise highlights are cleared.
     */
    private void onParentClicked(final int parentPosition, CategoryParentHolder holder,
                                 View view) {
        if(highlightedPositions.contains(parentPosition)
                && !expandedPositions.contains(parentPosition)){
            // De atras hacia adelante por el subindice de las listas
            for (int i = expandedPositions.size() - 1; i >= 0; i--){
                Integer child = expandedPositions.get(i);
                collapseParent(child);
                // intValue() selects List.remove(int), removing by index rather than by Integer
                // value.
                nodes.remove(child.intValue());
                notifyParentRemoved(child);
                notifyParentRangeChanged(child, nodes.size() - child);
            }
            expandedPositions.clear();
            clearHighlights();
        }else if(highlightedPositions.contains(parentPosition)
                && expandedPositions.contains(parentPosition))
        {
            // De atras hacia adelante por el subindice de las listas
            List<Integer> tmp = new ArrayList<>();
            tmp.addAll(expandedPositions);
            // Walks from the last inserted row back to the tapped one inclusive; with expanded [2,
            // 3], tapping 3 removes only row 3, while tapping 2 removes 3 and then 2.
            for (int i = tmp.size() - 1; i >= tmp.indexOf(parentPosition); i--){
                Integer child = tmp.get(i);
                refreshItem(child);
                // An Integer argument, so these remove the position value from the collections,
                // not an index.
                expandedPositions.remove(child);
                highlightedPositions.remove(child);
                nodes.remove(child.intValue());
                notifyParentRemoved(child);
                notifyParentRangeChanged(child, nodes.size() - child);
            }
            // Each inserted row is placed right below the row it came from, so this re-expands
            // that row to show its children again.
            expandParent(parentPosition -1);
            notifyParentChanged(parentPosition -1);
        }else if(expandedPositions.size() > 0){
            // Counts inserted rows above the tapped one, since each removal shifts it up by one;
            // with expanded [2] and a tap on row 4, the row highlighted afterwards is 3.
            int sameLevelRemovedItems = 0;
            // De atras hacia adelante por el subindice de las listas
            for (int i = expandedPositions.size() - 1; i >= 0; i--){
                Integer child = expandedPositions.get(i);
                if(child < parentPosition){
                    sameLevelRemovedItems++;
                }
                collapseParent(child);
                nodes.remove(child.intValue());
                notifyParentRemoved(child);
                notifyParentRangeChanged(child, nodes.size() - child);
            }
            expandedPositions.clear();
            clearHighlights();
            final int removedItems = sameLevelRemovedItems;
            Handler handler = new Handler();
            // Highlighting is posted 300 ms ahead on the calling thread's looper, so it runs after
            // the removals and collapses above.
            handler.postDelayed(() -> highlightParent(holder, parentPosition - removedItems), 300);
        }else if(!holder.isExpanded()){
            clearHighlights();
            Handler handler = new Handler();
            handler.postDelayed(() -> highlightParent(holder, parentPosition), 300);
        }else{
            clearHighlights();
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int parentPosition, int childPosition, Object child) {
        bindChildHolder((CategoryChildViewHolder) holder, parentPosition, childPosition, (Node) child);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, int position, Parent parent) {
        bindParentHolder((CategoryParentHolder) holder, position, (Node) parent);
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // Leaf children use type 2, others type 3; 0 comes back only when there are no rows.
        if(nodes.size() > 0){
            return (nodes.get(parentPosition).getChildAt(childPosition).isLeaf()) ?
                    2 :
                    3;
        }
        return 0;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // 0 is a plain top-level row, 1 an inserted row and 4 the header; 2 and 3 are child types.
        return viewType == 0 || viewType == 1 || viewType == 4;
    }

    /**
     * Compares with equals and returns the first match; 0 when no row matches.
     */
    public int indexOfNode(Node node) {
        for (int i = 0; i < nodes.size(); i++){
            if(node.equals(nodes.get(i))){
                return i;
            }
        }
        return 0;
    }

    public void bindChildHolder(CategoryChildViewHolder holder, final int parentPosition,
                                       final int childPosition, final Node child) {
        final Category category = (Category)child.getData();
        holder.titleView.setText(GenericUtils.fromHtml(category.getName()));
        // The lambda keeps the parent's position from bind time, which onNodeClicked uses as its
        // insertion point.
        holder.itemView.setOnClickListener(view -> onNodeClicked(category, child, parentPosition, view));
    }

    private void refreshItem(int position) {
        collapseParent(position);
    }

    public void bindParentHolder(CategoryParentHolder holder, final int position,
                                 Node parent) {
        final int viewType = getParentViewType(position);
        // The header has no Category data, so nothing is bound and it gets no click listener.
        if(viewType == 4){
            return;
        }
        final Category category = (Category)parent.getData();
        holder.titleView.setText(GenericUtils.fromHtml(category.getName()));
        // Inserted rows are type 1 holders, which never looked up the icon and subtitle views, so
        // those are skipped.
        if(!expandedPositions.contains(position)){
            if(category.getImageResource() !=0){
                holder.iconView.setImageResource(category.getImageResource());
                holder.iconView.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the icon's space in the layout when the category has no image
                // resource.
                holder.iconView.setVisibility(View.INVISIBLE);
            }
            holder.subtitleView.setText(GenericUtils.fromHtml(parent.getChildsNames()));
        }
        if(highlightedPositions.contains(position)){
            holder.onExpansionToggled(true);
        }else{
            holder.onExpansionToggled(false);
        }
        // Hides the separator under the most recently inserted row only.
        if(expandedPositions.size() > 0
                && position == expandedPositions.get(expandedPositions.size()-1)){
            holder.separatorView.setVisibility(View.GONE);
        }else{
            holder.separatorView.setVisibility(View.VISIBLE);
        }

        // The lambda keeps this bind-time position, so rows must be rebound after any shift for
        // taps to hit the right row.
        holder.itemView.setOnClickListener(view -> onParentClicked(position, holder, view));
    }

    @Override
    public CategoryChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = null;
        // Leaves (type 2) and categories with children (type 3) use different layouts.
        switch(viewType){
            case 2:
                itemView = inflater.inflate(R.layout.item_ad_add_category_child, viewGroup, false);
                break;
            case 3:
                itemView = inflater.inflate(R.layout.item_ad_add_category_child_itermediate,
                        viewGroup, false);
                break;
        }
        return new CategoryChildViewHolder(itemView, viewType);
    }

    @Override
    public CategoryParentHolder onCreateParentViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = null;
        switch(viewType){
            case 0:
                itemView = inflater.inflate(R.layout.item_ad_add_category_parent, viewGroup, false);
                break;
            case 1:
                itemView = inflater.inflate(R.layout.item_ad_add_category_parent_intermediate,
                        viewGroup, false);
                break;
            case 4:
                // The header layout is inflated through its generated view binding, keeping only
                // its root view.
                itemView = ItemAdAddCategoryHeaderBinding.inflate(inflater, viewGroup, false).getRoot();
                break;
        }
        return new CategoryParentHolder(itemView, viewType);
    }

    private void notifyPositionSettled(Integer position){
        listener.onPositionSettled(position);
    }

    @Override
    public int getParentViewType(int position) {
        // The header test comes first, then inserted rows; every other row is a plain top-level
        // row.
        if(nodes.get(position) instanceof HeaderNode){
            return 4;
        }else if(expandedPositions.contains(position)){
            return 1;
        }
        return 0;
    }

    /**
     * A leaf goes to the listener; any other category becomes a new parent row right below its
     * parent, highlighted, expanded and opened to show its own children. Example: a non-leaf child
     * tapped under row 1 of [header, A, B] gives [header, A, child, B] with expandedPositions [2].
     */
    private void onNodeClicked(Category category, Node child, int indexOfParent, View view) {
        if (category.isLeaf()) {
            listener.onLeafSelected(child);
        } else {
            // Collapses the parent, hiding its children, before the child appears as its own row
            // below it.
            refreshItem(indexOfParent);
            int newChildPosition = indexOfParent + 1;
            nodes.add(newChildPosition, child);
            highlightedPositions.add(newChildPosition);
            expandedPositions.add(newChildPosition);
            notifyParentInserted(newChildPosition);
            // Rebinds from the parent to the end because every later index grew by one and the
            // bound click lambdas hold the old positions.
            notifyParentRangeChanged(indexOfParent, nodes.size() - indexOfParent);
            expandParent(newChildPosition);
        }
    }

    /**
     * onPositionSettled gets a highlighted row's position after the 200 ms delay; onLeafSelected
     * gets the chosen leaf node.
     */
    public interface CategoryListener{
        void onPositionSettled(int func);

        void onLeafSelected(Node child);
    }
}
