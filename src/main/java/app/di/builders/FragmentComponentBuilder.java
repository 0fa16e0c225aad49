package app.di.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * fragment() must supply the fragment before build creates its component.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    @Override
    FragmentComponent build();
}
