/*
 * Defines an AdValue wrapper over the XObject box and a nested PrecisionType interface.
 * PrecisionType's XImpl converts itself by handing itself to PrecisionTypeConverter. All of
 * AdValue's own methods throw RuntimeException, and so do XImpl's equals, hashCode, toString and
 * annotationType. As a result, only construction and the two converter calls do any work.
 */
package org.xms.g.ads;

import ac.h_2;

import java.lang.annotation.Annotation;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public final class AdValue extends XObject {
    /**
     * Because the interface extends Annotation, every implementor must supply annotationType along
     * with the two conversion methods.
     */
    public interface PrecisionType extends XInterface, Annotation {
        h_2 getGInstancePrecisionType();

        Object getZInstancePrecisionType();

        public class XImpl extends XObject implements PrecisionType {
            public XImpl(XBox box) {
                super(box);
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                throw new RuntimeException("Not Supported");
            }

            @Override
            public boolean equals(Object other) {
                throw new RuntimeException("Not Supported");
            }

            @Override
            public h_2 getGInstancePrecisionType() {
                // The result depends entirely on PrecisionTypeConverter; XImpl passes itself and
                // returns whatever comes back.
                return PrecisionTypeConverter.toGInstance(this);
            }

            @Override
            public Object getZInstancePrecisionType() {
                return PrecisionTypeConverter.toZInstance(this);
            }

            @Override
            public int hashCode() {
                throw new RuntimeException("Not Supported");
            }

            @Override
            public String toString() {
                throw new RuntimeException("Not Supported");
            }
        }
    }

    /**
     * Stores the box only; no check is made that it holds an h_2.
     */
    public AdValue(XBox box) {
        super(box);
    }

    public static AdValue dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public String getCurrencyCode() {
        throw new RuntimeException("Not Supported");
    }

    public int getPrecisionType() {
        throw new RuntimeException("Not Supported");
    }

    public long getValueMicros() {
        throw new RuntimeException("Not Supported");
    }
}
