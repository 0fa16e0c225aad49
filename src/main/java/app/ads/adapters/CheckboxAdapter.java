/*
 * Shows a list of checkable options and tracks the keys of the checked ones in selectedValues.
 * Items may be AdFieldChoice or PossibleValues; each bind reads the label and key from whichever
 * type the item is and sets its box from selectedValues, and a tap on the row updates both the
 * list and the box.
 */
package app.ads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckboxAdapter extends RecyclerView.Adapter<CheckboxAdapter.CheckboxHolder>
{

    private final List items;
    /**
     * The caller's preselected list itself when one is given, so taps change that list too; a new
     * empty list when it is null.
     */
    private List selectedValues;

    public CheckboxAdapter(Context context, List items, ArrayList preSelectedValues, CheckboxListener listener) {
        this.items = items;
        this.selectedValues = preSelectedValues;
        if(selectedValues == null) selectedValues = new ArrayList<>();

    }

    /**
     * Reads the box before flipping it: an unchecked box adds the key, a checked one removes the
     * first equal key.
     */
    private void onItemClicked(CheckboxHolder holder, String value, View view) {
        if(!holder.getCheckBox().isChecked()){
            selectedValues.add(value);
        }else{
            selectedValues.remove(value);
        }
        holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());
    }

    @Override
    public int getItemCount() {
        return (items != null)? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(CheckboxHolder holder, int position)
    {
        bindItem(holder, position);
    }

    public void bindItem(CheckboxHolder holder, int position){
        String itemValue = "";
        String itemKey = "";
        // AdFieldChoice shows its label and is keyed by its value; PossibleValues shows its value
        // and is keyed by its key; any other type shows an empty label with an empty key.
        if(items.get(position) instanceof AdFieldChoice){
            final AdFieldChoice item = (AdFieldChoice) items.get(position);
            itemValue = item.getLabel();
            itemKey = item.getValue();
        }else if(items.get(position) instanceof  PossibleValues) {
            final PossibleValues item = (PossibleValues) items.get(position);
            itemValue = item.getValue();
            itemKey = item.getKey();
        }
        // Set on every bind, both ways, since a recycled holder still carries the previous row's
        // check state.
        if(selectedValues.contains(itemKey)){
            holder.getCheckBox().setChecked(true);
        }else{
            holder.getCheckBox().setChecked(false);
        }
        holder.getLabelView().setText(GenericUtils.fromHtml(itemValue));
        final String key = itemKey;
        // The whole row layout takes the tap, and the key is captured here at bind time.
        holder.getLayout().setOnClickListener(view -> onItemClicked(holder, key, view));
    }

    @Override
    public CheckboxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_field_checkbox_item, parent, false);
        return new CheckboxHolder(itemView);
    }

    public interface CheckboxListener
    {

    }

    public static class CheckboxHolder extends RecyclerView.ViewHolder {

        private final AppCompatCheckBox checkBox;
        private final TextView labelView;
        private final RelativeLayout layout;

        CheckboxHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.checkbox_layout);
            checkBox = itemView.findViewById(R.id.cb_checkbox_item);
            labelView = itemView.findViewById(R.id.tv_checkbox_item);
        }

        public AppCompatCheckBox getCheckBox()
        {
            return checkBox;
        }

        public RelativeLayout getLayout() { return layout;}

        public TextView getLabelView() { return labelView; }



    }
}
