/*
 * Fragment the jumper activity shows while it routes. It inflates the loading layout with
 * attachToRoot set to false, leaving the attachment to the fragment manager.
 */
package com.oblera.scm.nextgenapp.presentation.deeplink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;

public class LoadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_notification_loading, container,false);

        return view;
    }
}
