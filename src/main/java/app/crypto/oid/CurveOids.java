/*
 * Holds constant identifiers under the 1.3.101 arc, each derived from EDWARDS_ARC with one of the
 * suffixes 110 to 113.
 */
package app.crypto.oid;

import wu.o_2;

public interface CurveOids {

    o_2 EDWARDS_ARC = new o_2("1.3.101");

    o_2 X25519_OID = EDWARDS_ARC.x("110").E();
    o_2 X448_OID = EDWARDS_ARC.x("111").E();
    o_2 ED25519_OID = EDWARDS_ARC.x("112").E();
    o_2 ED448_OID = EDWARDS_ARC.x("113").E();
}
