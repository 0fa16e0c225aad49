/*
 * Adapts EditProfileActivity.findFirstValidOf to a java9 Function bound to one activity, passing
 * it the incoming list and returning its result; a non-List input throws ClassCastException.
 */
package app.ui;

import com.renvarix.encuentra24.profile.EditProfileActivity;

import java.util.List;

import java9.util.function.Function;


public final class ProfileListHandler implements Function {
    public final EditProfileActivity activity;

    public ProfileListHandler(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object profileData) {
        return EditProfileActivity.findFirstValidOf(activity, (List) profileData);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
