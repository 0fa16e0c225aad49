/*
 * Turns text into bytes four characters at a time: each character becomes a six-bit symbol, and
 * each full set of four symbols is written as three codewords. After every full group,
 * CodecUtils.lookAhead decides whether to go on; if not, encoder 0 is signalled. The leftover
 * symbols plus a closing symbol are then passed to flushGroup. It either writes them as one short
 * group or rewinds pos so that the next encoder reads those characters again.
 */
package codec;

final class SixBitCodec implements Encoder {
  @Override
  public void encode(EncodeState state) {
    StringBuilder sb = new StringBuilder();

    while (state.hasMoreCharacters()) {
      char c = state.getCurrentChar();
      appendSymbol(c, sb);
      state.pos++;
      if (sb.length() >= 4) {
        state.writeCodewords(packGroup(sb, 0));
        // Emptying the buffer after each group lets packGroup always read from offset 0.
        sb.delete(0, 4);
      } else {
        continue;
      }

      // The check runs only after a complete group is written, so a switch never splits a group.
      int groupSize = CodecUtils.lookAhead(state.getMessage(), state.pos, getGroupSize());
      if (groupSize != getGroupSize()) {
        state.signalEncoderChange(0);
        break;
      }
    }

    // Symbol 31 is the one six-bit value that no input character maps to, and with it the buffer
    // here holds 1 to 4 symbols.
    sb.append('\u001f'); // closing symbol before flushing the rest
    flushGroup(state, sb);
  }

  private static void appendSymbol(char c, StringBuilder sb) {
    // Example: '0' (48) stays 48 and 'A' (65) becomes 1, while anything outside 32..94 is refused.
    if (c >= 32 && c <= 63) {
      sb.append(c);
    } else if (c >= 64 && c <= 94) {
      sb.append((char) (c - 64));
    } else {
      CodecUtils.illegalCharacter(c);
    }
  }

  private static void flushGroup(EncodeState state, CharSequence buffer) {
    int sbLength;
    String groupString;
    boolean encodeAsTwoBytes;
    try {
      int n = buffer.length();
      if (n == 0) {
        return;
      }

      // When only the closing symbol is buffered, it is dropped without output if the remaining
      // characters fit and at most 2 bytes are free.
      if (n == 1) {
        state.updateSymbolInfo();
        int freeBytes = state.getSymbolInfo().getDataCapacity() - state.getCodewordCount();
        int minRequired = state.getRemainingCharacters();
        if (minRequired > freeBytes) {
          state.updateSymbolInfoFor(state.getCodewordCount() + 1);
          freeBytes = state.getSymbolInfo().getDataCapacity() - state.getCodewordCount();
        }
        if (minRequired <= freeBytes && freeBytes <= 2) {
          return;
        }
      }

      if (n > 4) {
        throw new IllegalStateException("Count must not exceed 4");
      }

      sbLength = n - 1;
      groupString = packGroup(buffer, 0);

      encodeAsTwoBytes = !state.hasMoreCharacters() && sbLength <= 2;
      if (sbLength <= 2) {
        state.updateSymbolInfoFor(state.getCodewordCount() + sbLength);
        int freeBytes = state.getSymbolInfo().getDataCapacity() - state.getCodewordCount();
        if (freeBytes >= 3) {
          state.updateSymbolInfoFor(state.getCodewordCount() + groupString.length());
          encodeAsTwoBytes = false;
        }
      }

      // Rewound characters are not written here; the next encoder reads them again from the
      // restored pos.
      if (encodeAsTwoBytes) {
        // Rewind the position over the remaining characters
        state.resetSymbolInfo();
        state.pos -= sbLength;
      } else {
        state.writeCodewords(groupString);
      }
    } finally {
      // Runs on every exit, including the early returns and exceptions, so encoder 0 is always
      // signalled.
      state.signalEncoderChange(0);
    }
  }

  private static String packGroup(CharSequence buffer, int offset) {
    int n = buffer.length() - offset;
    if (n == 0) {
      throw new IllegalStateException("StringBuilder must not be empty");
    }

    int c1 = buffer.charAt(offset);
    int c2 = n >= 2 ? buffer.charAt(offset + 1) : 0;
    int c3 = n >= 3 ? buffer.charAt(offset + 2) : 0;
    int c4 = n >= 4 ? buffer.charAt(offset + 3) : 0;

    // Example: symbols 1,2,3,4 give 0x420C4, written as 0x04 0x20 0xC4. Missing symbols count as
    // 0, and n symbols yield min(n,3) bytes.
    int val = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;

    char r1 = (char) ((val >> 16) & 0xff);
    char r2 = (char) ((val >> 8) & 0xff);
    char r3 = (char) (val & 0xff);

    StringBuilder result = new StringBuilder(3);
    result.append(r1);
    if (n >= 2) {
      result.append(r2);
    }
    if (n >= 3) {
      result.append(r3);
    }

    return result.toString();
  }

  public int getGroupSize() {
    return 4;
  }
}
