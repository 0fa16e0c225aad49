/*
 * Asks a yes/no question. The title and question string resource IDs are stored in the arguments
 * and read in onCreate. The answer listener is held only in a field, so a recreated instance has
 * none unless setAnswerListener is called again, and its buttons then just dismiss. Both buttons
 * dismiss the dialog before notifying the listener.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;

public class QuestionDialog extends CustomDialogFragment {

    public static String TAG = QuestionDialog.class.getSimpleName();
    private static final String KEY_TITLE = "title";
    private static final String KEY_QUESTION = "question";

    private int title;
    private int question;
    private OnAnswerListener listener;

    /**
     * Fragments need a public no-argument constructor so the framework can re-instantiate them.
     */
    public QuestionDialog() {}

    public static QuestionDialog newInstance(int title, int question, OnAnswerListener listener) {
        QuestionDialog fragment = new QuestionDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, title);
        args.putInt(KEY_QUESTION, question);
        fragment.setArguments(args);
        fragment.setAnswerListener(listener);
        return fragment;
    }

    public void setAnswerListener(OnAnswerListener listener) {
        this.listener = listener;
    }
    
    @Override 
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        title = args.getInt(KEY_TITLE);
        question = args.getInt(KEY_QUESTION);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	
        // title and question hold resource IDs, so title is resolved with getString and question
        // goes straight to setText(int).
        setTitle(getString(title));
        setContentView(R.layout.dialog_text_body);
        setButtonView(R.layout.dialog_question_buttons);
        
        View v = getView();
        if(v != null) { 
        	TextView textView = (TextView)v.findViewById(R.id.text);
        	textView.setText(question);
        	
        	Button yesButton = (Button)v.findViewById(R.id.yes);
        	Button noButton = (Button)v.findViewById(R.id.no);

            yesButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    dismiss();
                    // The listener may be absent, for example after recreation, so the answer is
                    // dropped and the dialog still closes.
                    if (listener != null)
                        listener.onYes();
                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    dismiss();
                    if (listener != null)
                        listener.onNo();
                }
            });  	
        }
    }
    
    public interface OnAnswerListener{
        public void onYes();
        public void onNo();
    }
}
