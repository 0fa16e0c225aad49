/*
 * RecyclerView adapter that lists credit payments, one row each. A row holds a text line built
 * from date, optional ad id and description, plus debit and credit amounts in CLP price format.
 * Rows alternate background colour. Items enter only through appendItems and leave only through
 * clearItems. Each bind also plays a slide-in animation, but only the first time a position past
 * lastAnimatedPosition is bound; clearItems resets that counter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.CreditPayment;
import com.renvarix.encuentra24.utils.StaticResources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CreditHistoryAdapter extends RecyclerView.Adapter<CreditHistoryAdapter.CreditHistoryViewHolder> {

    /**
     * Furthest position that has played the entry animation; -1 means none yet, so position 0
     * animates on its first bind.
     */
    private int lastAnimatedPosition = -1;

    private final List<CreditPayment> items = new ArrayList<>();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");

    static class CreditHistoryViewHolder extends RecyclerView.ViewHolder {

        final TextView itemText;
        final TextView debitText;
        final TextView creditText;

        CreditHistoryViewHolder(View itemView) {
            super(itemView);

            itemText = itemView.findViewById(R.id.tv_ch_item);
            debitText = itemView.findViewById(R.id.tv_ch_bought);
            creditText = itemView.findViewById(R.id.tv_ch_credit);
        }

    }

    public CreditHistoryAdapter() {
    }

    /**
     * Notifies only the new range, starting at the old size: with 10 rows, adding 5 notifies
     * positions 10 to 14. An empty list notifies a zero-length range.
     */
    public void appendItems(List<CreditPayment> items) {
        int nextItemIndex = this.items.size();

        this.items.addAll(items);

        notifyItemRangeInserted(nextItemIndex, items.size());
    }

    /**
     * Resetting the counter lets rows appended after a clear animate again from position 0.
     */
    public void clearItems() {
        lastAnimatedPosition = -1;

        items.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CreditHistoryViewHolder holder, final int position) {
        CreditPayment item = items.get(position);

        // Odd positions are white and even positions grey, so row 0 is grey.
        if (position % 2 != 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.background_grey));
        }

        String itemText = "";

        try {
            itemText = itemText + dateFormat.format(item.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The ad id is a string; the literals "null" and "0" mean no ad, so the row reads "date -
        // description" instead of "date - ID: x - description".
        if (!item.getAdId().equals("null") && !item.getAdId().equals("0"))
            itemText = itemText + " - " + "ID: " + item.getAdId();

        itemText = itemText + " - " + item.getDescription();

        holder.itemText.setText(itemText);

        // INVISIBLE rather than GONE keeps the empty amount's space, so amounts line up across
        // rows.
        if (item.getDebit() != 0) {
            holder.debitText.setText("$ " + StaticResources.getInstance().getPriceFormat("CLP").format(item.getDebit()));

            holder.debitText.setVisibility(View.VISIBLE);
        } else {
            holder.debitText.setVisibility(View.INVISIBLE);
        }

        if (item.getCredit() != 0) {
            holder.creditText.setText("$ " + StaticResources.getInstance().getPriceFormat("CLP").format(item.getCredit()));

            holder.creditText.setVisibility(View.VISIBLE);
        } else {
            holder.creditText.setVisibility(View.INVISIBLE);
        }

        startItemAnimation(holder.itemView, position);
    }

    /**
     * Scrolling back does not replay the animation: after rows 0 to 7 have animated, rebinding row
     * 3 only clears whatever animation the recycled view still carries.
     */
    private void startItemAnimation(View item, int position) {
        if (position > lastAnimatedPosition) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(item.getContext(), R.anim.ads_slide_up_fade_in);

            item.startAnimation(slideInAnimation);

            lastAnimatedPosition = position;
        } else {
            // Position already animated; stop any running animation
            item.clearAnimation();
        }
    }

    @Override
    public CreditHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_credit_history, parent, false);
        return new CreditHistoryViewHolder(itemView);
    }

    /**
     * Stops a half-run animation before the view is detached and possibly reused for another
     * position.
     */
    @Override
    public void onViewDetachedFromWindow(CreditHistoryViewHolder holder) {
        holder.itemView.clearAnimation();

        super.onViewDetachedFromWindow(holder);
    }

}
