/*
 * Protocol-buffer-style message classes: an Envelope holds one optional nested Coordinates message
 * as field 1, and Coordinates holds three int fields numbered 1 to 3. Each class parses by reading
 * tags until 0, keeps unrecognized tags through the superclass's unknown-field storage, and writes
 * only the fields that are present. computeSerializedSize counts the same fields under the same
 * conditions as writeTo, so the two must change together. Presence is tracked with bit flags in
 * Coordinates and by null in Envelope.
 */
package app.proto;

import ig.a_2;
import ig.b_2;
import ig.c_2;

@SuppressWarnings("hiding")
public final class Envelope extends c_2 implements Cloneable {

  public Coordinates coordinates = null;

  public static final class Coordinates
      extends c_2
      implements Cloneable {

    private int offsetX = 0;

    private int offsetY = 0;

    private int offsetZ = 0;
    /**
     * Bit flags for set fields: 1 is offsetX, 2 offsetY and 4 offsetZ. A setter sets its bit even
     * for 0, so setOffsetX(5).setOffsetZ(0) leaves presence at 5, and fields 1 and 3 are both
     * written.
     */
    private int presence = 0;

    public Coordinates() {
      clear();
    }

    public Coordinates setOffsetZ(int value) {
      presence |= 4;
      offsetZ = value;
      return this;
    }

    public Coordinates setOffsetX(int value) {
      presence |= 1;
      offsetX = value;
      return this;
    }

    public Coordinates setOffsetY(int value) {
      presence |= 2;
      offsetY = value;
      return this;
    }

    /**
     * Besides the fields and bits, this also drops the inherited unknown-field data and resets
     * cachedSize to -1.
     */
    public Coordinates clear() {
      presence = 0;
      offsetX = 0;
      offsetY = 0;
      offsetZ = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Coordinates mergeFrom(
            final a_2 input) {
      try {
        while (true) {
          int tag = input.u();
          // A tag is the field number times 8 plus the wire type, so 8, 16 and 24 are fields 1, 2
          // and 3 as varints; a tag of 0 ends parsing.
          if (tag == 0) return this;
          switch (tag) {
            default: {
              // Unlisted tags go to storeUnknownField; if it returns false, parsing stops and the
              // partly filled object is returned.
              if (!super.storeUnknownField(input, tag)) return this;
              break;
            }
            case 8: {
              this.setOffsetX(
                      input.k());
              break;
            }
            case 16: {
              this.setOffsetY(
                      input.k());
              break;
            }
            case 24: {
              this.setOffsetZ(
                      input.k());
              break;
            }
          }
        }
      } catch (Throwable t) {
        // rethrow lets checked exceptions escape unwrapped from a method that does not declare
        // them.
        throw rethrow(t);
      }
    }

    @Override
    public void writeTo(
            final b_2 output) {
      // presence check for field: offsetX
      if ((presence & 0x00000001) != 0) {
        output.C(1, offsetX);
      }
      // presence check for field: offsetY
      if ((presence & 0x00000002) != 0) {
        output.C(2, offsetY);
      }
      // presence check for field: offsetZ
      if ((presence & 0x00000004) != 0) {
        output.C(3, offsetZ);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // presence check for field: offsetX
      if ((presence & 0x00000001) != 0) {
        size += b_2.f(1, offsetX);
      }
      // presence check for field: offsetY
      if ((presence & 0x00000002) != 0) {
        size += b_2.f(2, offsetY);
      }
      // presence check for field: offsetZ
      if ((presence & 0x00000004) != 0) {
        size += b_2.f(3, offsetZ);
      }
      return size;
    }

    @Override
    public Coordinates clone_2() {
      try {
        return (Coordinates) super.clone_2();
      } catch (CloneNotSupportedException cnse) {
        throw new AssertionError(cnse);
      }
    }

    @Override
    public Object clone() {
      return clone_2();
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at the call site, throws t unchanged.
     * The return type only lets callers write throw rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
      throw (T) t;
    }
  }

  public Envelope() {
    clear();
  }

  public Envelope clear() {
    coordinates = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public Envelope mergeFrom(
      final a_2 input) {
    try {
      while (true) {
        int tag = input.u();
        if (tag == 0) return this;
        switch (tag) {
          default: {
            if (!super.storeUnknownField(input, tag)) return this;
            break;
          }
          case 10: {
            // An existing coordinates object is reused and merged into, not replaced, when field 1
            // appears again.
            if (coordinates == null) {
              coordinates = new Coordinates();
            }
            input.m(coordinates);
            break;
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void writeTo(
      final b_2 output) {
    // Envelope has no presence bits: a null coordinates means field 1 is left out entirely, both
    // here and in the size count.
    if (coordinates != null) {
      output.G(1, coordinates);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (coordinates != null) {
      size += b_2.j(1, coordinates);
    }
    return size;
  }

  @Override
  public Envelope clone_2() {
    Envelope other;
    try {
      other = (Envelope) super.clone_2();
    } catch (CloneNotSupportedException cnse) {
      throw new AssertionError(cnse);
    }
    // Copies the nested message too, so the clone and the original do not share one Coordinates
    // object.
    if (coordinates != null) {
      other.coordinates = coordinates.clone_2();
    }
    return other;
  }

  @Override
  public Object clone() {
    return clone_2();
  }

  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    throw (T) t;
  }
}
