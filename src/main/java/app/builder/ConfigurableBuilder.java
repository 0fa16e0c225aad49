/*
 * Subclasses fill in a fresh e_2 through configure, and build then returns that object's a field,
 * so each build call starts from a new e_2.
 */
package app.builder;

import cr.d_2;

import qr.e_2;

import wq.f_2;

import zq.b_2;

public abstract class ConfigurableBuilder extends f_2 {

    public abstract void configure(final d_2 is);

    public final b_2 build() {
        final e_2 is = new e_2();
        configure(is);
        return is.a;
    }
}
