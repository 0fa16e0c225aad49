/*
 * Wraps a secret key: the constructor picks a set by the key's encoded bit length and passes it,
 * with the algorithm set e, to the superclass constructor. It then stores the key for c to return.
 */
package com.solretix.a;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import encryption.Algorithm;
import encryption.KeyLengthException;
import util.ByteUtils;

public abstract class z1_2 extends a2_2 {
    public static final Set f = v2_2.a;
    public static final Set e;
    private final SecretKey d;

    static {
        // Built once when the class loads and wrapped unmodifiable, so holders of e get
        // UnsupportedOperationException on any add; it contains only DIRECT.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(Algorithm.DIRECT);
        e = Collections.unmodifiableSet(linkedHashSet);
    }

    public z1_2(SecretKey key) {
        super(e, selectSet(key));
        this.d = key;
    }

    // Looks up the set registered for the key's bit length; unsupported lengths are rejected.
    private static Set selectSet(SecretKey key) {
        Set set = (Set) v2_2.b.get(ByteUtils.bitLength(key.getEncoded()));
        // A null lookup means the key's length has no entry, so construction fails here before d
        // is ever assigned.
        if (set != null) {
            return set;
        }
        throw new KeyLengthException("The Content Encryption Key length must be 128 bits (16 bytes), 192 bits (24 bytes), 256 bits (32 bytes), 384 bits (48 bytes) or 512 bites (64 bytes)");
    }

    public final SecretKey c() {
        return this.d;
    }
}
