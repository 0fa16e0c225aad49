/*
 * Wires the fragment's view to a fragment-scoped ContactInfoViewModel. Three flows become LiveData
 * and are observed: one feeds the links list, one feeds its HTML footer, and one carries link
 * events that are opened as URLs. List clicks go back to the view model.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import app.ads2.ContactInfoViewModel;
import app.links.SafeShoppingLink;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.views.RecyclerViewRalveVexLinks;

/**
 * The safe-shopping tab of the profile: the safe-shopping links, with the contact-info content
 * box below them. A chosen link opens in the browser.
 */
public class LaunchFragment extends HiltBaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model outlives a re-created view while the
        // fragment lives.
        ContactInfoViewModel viewModel = new ViewModelProvider(this).get(ContactInfoViewModel.class);
        RecyclerViewRalveVexLinks links = view.findViewById(R.id.rv_safe_shopping_links);
        links.setOnLinkClicked(viewModel::onLinkSelected);
        // Observers use the view lifecycle owner, so they stop at onDestroyView and are not
        // doubled when the view is built again.
        FlowLiveDataConversions.asLiveData(viewModel.getSafeShoppingLinks())
                .observe(getViewLifecycleOwner(), links::setLinks);
        FlowLiveDataConversions.asLiveData(viewModel.getContactInfoHtml())
                .observe(getViewLifecycleOwner(), links::setFooterHTMLData);
        // Each event is cast to SafeShoppingLink; an event of another type would throw
        // ClassCastException here.
        FlowLiveDataConversions.asLiveData(viewModel.getEvents())
                .observe(getViewLifecycleOwner(), link -> LaunchUtilsBase.launchURL(requireContext(), ((SafeShoppingLink) link).getValue()));
    }
}
