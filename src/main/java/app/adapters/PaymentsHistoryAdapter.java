/*
 * Backs a RecyclerView with a growing list of Payment rows: appendItems adds a page and notifies
 * only the inserted range, clearItems empties it with a full refresh, and onBindViewHolder fills
 * one row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Payment;
import com.renvarix.encuentra24.utils.StaticResources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's payments as striped rows of date, detail and amount, in the order loaded.
 */
public class PaymentsHistoryAdapter extends RecyclerView.Adapter<PaymentsHistoryAdapter.PaymentViewHolder> {

    private final List<Payment> items = new ArrayList<>();

    /**
     * SimpleDateFormat is not thread-safe; here it is used only from onBindViewHolder.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");

    static class PaymentViewHolder extends RecyclerView.ViewHolder {

        final TextView dateText;
        final TextView detailText;
        final TextView amountText;

        PaymentViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_ph_date);
            detailText = itemView.findViewById(R.id.tv_ph_detail);
            amountText = itemView.findViewById(R.id.tv_ph_amount);
        }
    }

    public void appendItems(List items) {
        // The old size is the first new index; for example 10 rows plus a page of 5 notifies
        // positions 10 to 14.
        int nextItemIndex = this.items.size();
        for (Object item : items) {
            // The raw list must hold only Payment objects, or this cast throws.
            this.items.add((Payment) item);
        }
        notifyItemRangeInserted(nextItemIndex, items.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_history, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        Payment item = items.get(position);
        // Odd positions are white and even ones grey, so row 0 is grey and rows alternate from
        // there.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                position % 2 != 0 ? R.color.white : R.color.background_grey));
        // getDate can throw ParseException; the row then shows an empty date instead of failing to
        // bind.
        try {
            holder.dateText.setText(dateFormat.format(item.getDate()));
        } catch (ParseException e) {
            holder.dateText.setText("");
        }
        holder.detailText.setText(item.getDescription());
        // Every amount is formatted with the CLP price format and prefixed with "$ ".
        holder.amountText.setText("$ " + StaticResources.getInstance().getPriceFormat("CLP").format(item.getAmount()));
    }
}
