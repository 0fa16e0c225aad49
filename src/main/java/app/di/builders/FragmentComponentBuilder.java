package app.di.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * SetFragment must supply the fragment before build creates its component.
 */
public interface FragmentComponentBuilder {

    FragmentComponentBuilder setFragment(Fragment fragment);

    FragmentComponent build();
}
