package com.oblera.scm.nextgenapp.presentation.products;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;

/**
 * The advice card shown among the products (e.g. that some products need the ad's images).
 */
public class ProductExtraInfoViewHolder extends RecyclerView.ViewHolder {

    private final TextView info;

    public ProductExtraInfoViewHolder(View itemView) {
        super(itemView);
        info = itemView.findViewById(R.id.product_extra_info);
    }

    public void populateExtraInfo(@StringRes int text) {
        info.setText(text);
    }
}
