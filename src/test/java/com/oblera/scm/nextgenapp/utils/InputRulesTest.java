/*
 * Checks two input helpers. UrlConstructor.concatenate must join a base and a path with one slash,
 * whether the slash is on both sides or neither, and return null for a null base.
 * InputFilterMinMax(1, 12) must accept a typed character only when the resulting number is in
 * range.
 */
package com.oblera.scm.nextgenapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputRulesTest {

    @Test
    public void concatenateJoinsWithExactlyOneSlash() {
        assertEquals("http://h/a/b", UrlConstructor.concatenate("http://h/a/", "/b"));
        assertEquals("http://h/a/b", UrlConstructor.concatenate("http://h/a", "b"));
        assertNull(UrlConstructor.concatenate(null, "b"));
    }

    @Test
    public void minMaxFilterKeepsOnlyValuesInRange() {
        InputFilterMinMax filter = new InputFilterMinMax(1, 12);
        SpannableString typed = new SpannableString("1");
        // The source "0" is inserted at the end of the destination "1". A null result keeps the
        // typed character; an empty string drops it, as it does for a non-digit.
        assertNull(filter.filter("0", 0, 1, typed, 1, 1));   // "10" is in range
        assertEquals("", filter.filter("3", 0, 1, typed, 1, 1)); // "13" is not
        assertEquals("", filter.filter("x", 0, 1, typed, 1, 1));
    }
}
