/*
 * Resolves a curve name to a b_2 by first trying av.b_2.d on the name, then retrying with the name
 * turned into an o_2, and returns null when neither finds parameters.
 */
package app.crypto.cert;

import ex.b_2;

import wu.o_2;

import xv.i_2;

public abstract class CurveLookup {

    public static b_2 lookupCurve(final String name) {
        i_2 p = av.b_2.d(name);

        if (p == null) {
            try {
                p = av.b_2.f(new o_2(name));
            } catch (final IllegalArgumentException e) {
                return null;
            }
        }

        if (p == null) {
            return null;
        }

        // The result keeps the caller's name as given, plus five values read from the parameters
        // that were found.
        return new b_2(name,
                p.n(),
                p.o(),
                p.r(),
                p.p(),
                p.t());
    }
}
