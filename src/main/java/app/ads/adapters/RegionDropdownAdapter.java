/*
 * Shows a flat list of region tree nodes and reports taps by adapter position, split by whether
 * the tapped node has children. setNodes swaps the list and chooses whether each row shows the
 * node's full path or its region name, then redraws everything. Nodes with children show an arrow
 * and trigger the parent callback; leaves hide the arrow and trigger the leaf callback.
 */
package app.ads.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.List;

public class RegionDropdownAdapter extends RecyclerView.Adapter
{
    private final NodeClickListener listener;
    private       List              nodes;
    /**
     * true shows each node's path; false shows the name of the Region held as the node's data.
     */
    private       boolean           showPath;

    public RegionDropdownAdapter(List nodes, NodeClickListener listener)
    {
        this.nodes    = nodes;
        this.listener = listener;
    }

    private void onNodeClick(Node node, RegionViewHolder holder, View view)
    {
        // Decided by the child count at tap time, not at bind time.
        if (node.countChildren() > 0)
        {
            listener.onNodeParentClick(holder.getBindingAdapterPosition());
        }
        else
        {
            listener.onNodeLeafClick(holder.getBindingAdapterPosition());
        }
    }

    public Node getNode(int position)
    {
        // Returns null for out-of-range positions, including NO_POSITION (-1) from a holder whose
        // item is gone.
        return position >= 0 && position < nodes.size() ? (Node) nodes.get(position) : null;
    }

    @Override
    public int getItemCount()
    {
        return nodes != null ? nodes.size() : 0;
    }

    public void bindNode(RegionViewHolder holder, int position)
    {
        final Node node = (Node) nodes.get(position);
        if (showPath)
        {
            holder.nameView.setText(node.getPath());
        }
        else
        {
            // Name mode requires each node's data to be a Region. The name is parsed as HTML
            // before display.
            holder.nameView.setText(GenericUtils.fromHtml(((Region) node.getData()).getName()));
        }
        if (node.countChildren() > 0)
        {
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.arrowView.setVisibility(View.GONE);
        }
        // The holder is captured so the callback reports its current position, not the bound one.
        View.OnClickListener clickListener = view -> RegionDropdownAdapter.this.onNodeClick(node, holder, view);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RegionViewHolder(LayoutInflater.from(parent.getContext())
                                                  .inflate(R.layout.item_dropdown_region, null));
    }

    public void setNodes(List nodes, boolean showPath)
    {
        // Keeps a reference to the given list rather than a copy.
        this.nodes    = nodes;
        this.showPath = showPath;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindNode((RegionViewHolder) holder, position);
    }

    public interface NodeClickListener
    {
        void onNodeLeafClick(int i);

        void onNodeParentClick(int i);
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageView arrowView;
        private final TextView  nameView;

        RegionViewHolder(View itemView)
        {
            super(itemView);
            nameView  = itemView.findViewById(R.id.tv_item_dropdown_option);
            arrowView = itemView.findViewById(R.id.btn_goto_childs);
        }
    }
}
