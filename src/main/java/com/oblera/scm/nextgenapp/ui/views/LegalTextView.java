/*
 * Text view that shows the terms-of-use agreement sentence and makes the first occurrence of the
 * terms span text in it clickable. A click opens WebViewActivity with the terms URL from the
 * config repository and the terms label as its title. The repository is built here from the remote
 * and payment config data sources.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.WebViewActivity;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;

public class LegalTextView extends AppCompatTextView {

    ConfigRepository configRepository;

    public LegalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ConfigDataSourceFactory configDataSourceFactory = new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(), new PaymentConfigDataSource());
        configRepository = new ConfigDataRepository(configDataSourceFactory);

        String text = context.getString(R.string.terms_of_use_agreement);
        String spanText = context.getString(R.string.terms_of_use_span_text);
        // When the span text does not occur, the agreement is shown with no link.
        int startPosition = text.indexOf(spanText);

        Spannable spannable = new SpannableString(text);

        if (startPosition != -1) {
            spannable.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // The URL is read from the repository at click time, not when the view is
                    // built.
                    Intent intent = WebViewActivity.newIntent(context,
                            configRepository.getTermsURL(),
                            getContext().getString(R.string.terms_label));
                    context.startActivity(intent);
                }

            }, startPosition, startPosition + spanText.length(), 0);
        }

        // LinkMovementMethod routes taps on the text to the clickable span. Without it, the span
        // would not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }

}
