/*
 * Shows purchasable ad options in a list and lets the user pick at most one, tracked by option id.
 * A tap on a row, or on its long-description text, goes through onOptionClick. That method toggles
 * the selected id, redraws every row and reports the new id to the listener, where an empty string
 * means nothing is selected. The view type of each option decides between a full and a half
 * layout, and bindOption fills the holder, building clickable text when the option has an image.
 */
package app.ads.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppDefaults;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdOptionItem;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;

import resources.ResourceStrings;

public class AdOptionAdapter extends RecyclerView.Adapter
{
    private final Context            context;
    private final OptionListener     listener;
    private final ArrayList          options;
    /**
     * Id of the chosen option: null before any tap and "" after deselecting. A real id equals
     * neither, so no row shows as selected in those states.
     */
    private       String             selectedId;

    public AdOptionAdapter(ArrayList options, boolean backPremium, Context context,
                           OptionListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.options = options;
    }

    /**
     * Tapping the selected option again clears the choice, and tapping another replaces it. The
     * whole list is redrawn because only the id is stored, not the position of the row that was
     * selected before.
     */
    private void onOptionClick(AdOptionItem option, View view)
    {
        if (option.getId().equals(selectedId))
        {
            selectedId = "";
        }
        else
        {
            selectedId = option.getId();
        }
        notifyDataSetChanged();
        listener.onOptionSelected(selectedId);
    }

    @Override
    public int getItemCount()
    {
        return options != null ? options.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only the option with this exact id gets type 0, which onCreateViewHolder turns into the
        // full item_ad_add_option layout; every other option gets the half layout.
        return "FEATPLAT-1".equals(((AdOptionItem) options.get(position)).getId()) ? 0 : 1;
    }

    public void bindOption(OptionViewHolder holder, int position)
    {
        final AdOptionItem option = (AdOptionItem) options.get(position);
        // The lambda captures the option at this position, so each rebind installs a fresh
        // listener for the item now shown.
        View.OnClickListener clickListener = view -> AdOptionAdapter.this.onOptionClick(option, view);
        holder.itemView.setOnClickListener(clickListener);
        if (option.getId().equals(selectedId))
        {
            holder.selectedView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.selectedView.setVisibility(View.GONE);
        }
        holder.iconView.setImageResource(option.getOptionImage());
        // Drops that fixed prefix wherever it occurs in the description before showing it.
        String description = option.getDescription().replace("Resaltador Prioridad ", "");
        holder.descriptionView.setText(description);
        holder.priceView.setText(option.getFeeWithCurrencyShort());
        if (option.getImage() != null && !option.getImage().isEmpty())
        {
            // The HTML is turned into plain text, trimmed, and given one trailing space, and
            // linkWord1End marks the end of that space. For "Premium" the text becomes "Premium "
            // with length 8.
            String longDescription = GenericUtils.fromHtml(
                            option.getLongDescription()).toString().trim() + " ";
            int linkWord1End = longDescription.length();
            // When the flag is set, the sample-link text is appended, and a second span covers
            // only that appended part, from linkWord1End to the new end.
            if ( AppDefaults.falseFlag)
            {
                longDescription += ResourceStrings.getString(R.string.TR_VER_EJEMPLO);
            }
            SpannableString s = new SpannableString(longDescription);
            if ( AppDefaults.falseFlag)
            {
                int linkWord2End = longDescription.length();
                ClickableSpan clickableSpan = new ClickableSpan()
                {
                    @Override
                    public void onClick(View widget)
                    {
                        // Casts the adapter's context to Activity before launching, so the adapter
                        // must have been built with an Activity for this link to work.
                        LaunchUtilsBase.launchAdOptionSampleActivity((Activity) context, option);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds)
                    {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would not
                // extend the span.
                s.setSpan(clickableSpan, linkWord1End, linkWord2End, 33);
            }
            // Makes the description itself tappable: a click is forwarded to the row, so it
            // selects the option like a tap anywhere else. The text is drawn in the plain text
            // color with no underline.
            ClickableSpan clickWord1 = new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    holder.itemView.callOnClick();
                }

                @Override
                public void updateDrawState(TextPaint ds)
                {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
                }
            };
            // The trailing space stays outside the span
            s.setSpan(clickWord1, 0, linkWord1End - 1, 33);
            holder.longDescriptionView.setText(s);
            // LinkMovementMethod is what lets ClickableSpan receive taps; without it the spans
            // above would never fire.
            holder.longDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else
        {
            // Options without an image show the long description as plain, trimmed text with no
            // clickable parts.
            holder.longDescriptionView.setText(Html.fromHtml(
                            option.getLongDescription()).toString().trim());
        }
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return viewType == 0 ? new OptionViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                        R.layout.item_ad_add_option, parent, false)) : new OptionViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                        R.layout.item_ad_add_option_half, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindOption((OptionViewHolder) holder, position);
    }

    public interface OptionListener
    {
        void onOptionSelected(String optionId);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView  descriptionView;
        private final ImageView iconView;
        private final TextView  longDescriptionView;
        private final TextView  priceView;
        private final View      selectedView;

        OptionViewHolder(View itemView)
        {
            super(itemView);
            iconView            = itemView.findViewById(R.id.iv_option_item);
            selectedView        = itemView.findViewById(R.id.ad_option_selected);
            descriptionView     = itemView.findViewById(R.id.ad_add_option_item_description);
            priceView           = itemView.findViewById(R.id.ad_add_option_item_price);
            longDescriptionView = itemView.findViewById(R.id.ad_add_option_item_long_description);
        }
    }
}
