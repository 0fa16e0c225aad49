/*
 * Input stream that holds one message object and gives out its bytes on first use. It moves
 * through three states and never goes back: message held, bytes copied into partialStream, and
 * exhausted. Draining to an OutputStream, or a bulk read large enough for the whole message,
 * writes without the intermediate byte-array copy. getMessage works only before the first read or
 * drain.
 */
package app.grpc.stream;

import com.google.protobuf.j_2;
import com.google.protobuf.o0_2;
import com.google.protobuf.w0_2;

import io.grpc.n0_2;
import io.grpc.w_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ProtoInputStream extends InputStream implements w_2, n0_2 {
  private o0_2 message;
  private final w0_2 parser;
  private ByteArrayInputStream partialStream;

  ProtoInputStream(o0_2 message, w0_2 parser) {
    this.message = message;
    this.parser = parser;
  }

  @Override
  public int a(OutputStream target) throws IOException {
    int written;
    // Drains whichever state remains and clears it, so a second call writes nothing and returns 0.
    if (message != null) {
      written = message.a();
      message.f(target);
      message = null;
    } else if (partialStream != null) {
      written = (int) StreamUtils.copy(partialStream, target);
      partialStream = null;
    } else {
      written = 0;
    }
    return written;
  }

  @Override
  public int available() {
    if (message != null) {
      return message.a();
    } else if (partialStream != null) {
      return partialStream.available();
    } else {
      return 0;
    }
  }

  o0_2 getMessage() {
    // Precondition: no read or drain has happened yet, because each of them nulls message.
    if (message == null) {
      throw new IllegalStateException("message not available");
    }
    return message;
  }

  w0_2 getParser() {
    return parser;
  }

  @Override
  public int read() {
    // A single-byte read copies the whole message into partialStream first, so later reads
    // continue from the buffer.
    if (message != null) {
      partialStream = new ByteArrayInputStream(message.g());
      message = null;
    }
    if (partialStream != null) {
      return partialStream.read();
    }
    return -1;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) {
    if (message != null) {
      int size = message.a();
      // When size is 0, the stream ends at once: both fields are cleared and -1 is returned.
      if (size == 0) {
        message = null;
        partialStream = null;
        return -1;
      } else if (length >= size) {
        // Enough room: serialize the message straight into the caller's buffer
        j_2 stream = j_2.b0(buffer, offset, size);
        message.h(stream);
        stream.W();
        stream.c();
        message = null;
        partialStream = null;
        return size;
      } else {
        partialStream = new ByteArrayInputStream(message.g());
        message = null;
      }
    }
    if (partialStream != null) {
      return partialStream.read(buffer, offset, length);
    }
    return -1;
  }
}
