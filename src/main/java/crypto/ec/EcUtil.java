/*
 * Tests whether an affine point satisfies the curve equation y² ≡ x³ + a·x + b (mod p) over a
 * prime field. The public-key overload reads the key's point W and passes its coordinates on.
 * Curves whose field is not ECFieldFp make the cast throw ClassCastException.
 */
package crypto.ec;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public abstract class EcUtil {
    public static boolean isOnCurve(BigInteger affineX, BigInteger affineY, ECParameterSpec spec) {
        EllipticCurve curve = spec.getCurve();
        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        BigInteger p = ((ECFieldFp) curve.getField()).getP();

        // BigInteger.mod always returns a value in [0, p), so both sides are reduced before equals
        // compares them.
        BigInteger lhs = affineY.pow(2).mod(p);
        BigInteger rhs = affineX.pow(3).add(a.multiply(affineX)).add(b).mod(p);

        return lhs.equals(rhs);
    }

    public static boolean isPublicKeyOnCurve(ECPublicKey publicKey, ECParameterSpec spec) {
        ECPoint point = publicKey.getW();
        return isOnCurve(point.getAffineX(), point.getAffineY(), spec);
    }
}
