/*
 * Extends f_2 with fuse, which takes a context, a capacity and an overflow policy, and supplies a
 * static helper that fills omitted arguments from a bitmask before calling fuse.
 */
package app.flow;

import at.f_2;

import gs.g_2;
import gs.h_2;

import zs.a_2;

public interface FuseInterface extends f_2 {
    f_2 fuse(final g_2 context, final int capacity, final a_2 overflow);

    abstract class DefaultImpls {
        // each set bit of mask replaces the matching argument with its default
        public static f_2 fuse(final FuseInterface fuseInterface, final g_2 context, final int capacity, final a_2 overflow, final int mask, final Object marker) {
            // A non-null marker makes the helper throw instead of calling fuse.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Bit 0x1 picks h_2.a, 0x2 picks capacity -3 and 0x4 picks SUSPEND; for mask 5 the
            // context becomes h_2.a and overflow SUSPEND while capacity stays as passed.
            return fuseInterface.fuse((mask & 0x1) != 0x0 ? h_2.a : context, (mask & 0x2) != 0x0 ? -3 : capacity, (mask & 0x4) != 0x0 ? a_2.SUSPEND : overflow);
        }
    }
}
