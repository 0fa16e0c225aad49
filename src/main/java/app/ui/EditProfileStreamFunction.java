package app.ui;

import com.renvarix.encuentra24.profile.EditProfileActivity;

import java9.util.function.Function;
import java9.util.stream.Stream;


/**
 * Function that hands a Stream to EditProfileActivity.joinStream. andThen and compose are built
 * as the interface's default methods.
 */
public final class EditProfileStreamFunction implements Function {
    public EditProfileStreamFunction() {
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object source) {
        // Input that is not a Stream throws ClassCastException.
        return EditProfileActivity.joinStream((Stream)source);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
