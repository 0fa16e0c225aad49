/*
 * Backs a list view of reasons, each a Tuple whose x is a String key and whose y is a String label
 * shown capitalized. setItems only stores the source list; rows change when refresh copies it into
 * the displayed list.
 */
package app.reason.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Tuple;

import java.util.ArrayList;
import java.util.List;

import util2.StringUtils;

public class ReasonAdapter extends BaseAdapter {

    private final List displayed = new ArrayList();
    /**
     * Held by reference, so later edits by the caller appear on the next refresh.
     */
    private List items = new ArrayList();


    public ReasonAdapter(Context context) {
    }

    public @Override
    Tuple getItem(int position) {
        return (Tuple) displayed.get(position);
    }

    /**
     * Replaces the displayed rows with the current items; until this is first called, getCount
     * reports zero.
     */
    public void refresh() {
        displayed.clear();
        displayed.addAll(items);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return displayed.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the tuple's x string, so two items with equal keys share an id; a
        // non-String x throws ClassCastException.
        return ((String) ((Tuple) displayed.get(position)).getX()).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated when nothing is recycled or the recycled view's tag is not a
        // ViewHolder.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason,
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.reasonText = (TextView) convertView.findViewById(R.id.tv_item_reason_text);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Tuple item = getItem(position);
        viewHolder.reasonText.setText(
                StringUtils.capitalize((String) item.getY())
        );
        return convertView;
    }

    private static class ViewHolder {
        TextView reasonText;
    }

}
