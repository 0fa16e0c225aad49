/*
 * Function that turns each String into EditProfileActivity.buildRequiredMessage with the held
 * list; andThen and compose use the interface defaults.
 */
package app.ui;

import com.renvarix.encuentra24.profile.EditProfileActivity;

import java.util.List;

import java9.util.function.Function;


public final class ProfileLookupFunction implements Function {
    public final List list;

    public ProfileLookupFunction(List list) {
        this.list = list;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object source) {
        // The cast throws ClassCastException when the input is not a String.
        return EditProfileActivity.buildRequiredMessage(list, (String)source);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
