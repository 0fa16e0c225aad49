/*
 * Asks a list of ImageHeaderParser objects in order for either an int or an ImageType, stopping at
 * the first parser whose answer is not -1 or UNKNOWN. The public methods differ only in the data
 * source: a file-descriptor rewinder, an InputStream or a ByteBuffer. Each wraps one parser's read
 * in an f_2 or g_2 callback and hands it to c or g, which run the loop. The stream variants mark
 * once and reset after each parser, while the rewinder variants open a fresh stream per parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ByteArrayPool;

import stream.PoolInputStream;

public abstract class a_2 {
  public static int a(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ByteArrayPool byteArrayPool)
      throws IOException {

    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            // Each parser gets a new stream on the rewinder's file descriptor, wrapped in
            // PoolInputStream with the pool.
            try {
              is =
                  new PoolInputStream(
                      new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
              return parser.c(is, byteArrayPool);
            } finally {
              if (is != null) {
                try {
                  // Close errors are dropped so they cannot mask the parser's result or exception.
                  is.close();
                } catch (IOException e) {
                }
              }
              // Rewinds as a side effect.
              rewinder.a();
            }
          }
        });
  }

  public static int b(
      List<ImageHeaderParser> parsers, InputStream is, final ByteArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives -1, the same result as no parser answering.
    if (is == null) {
      return -1;
    }

    // Streams without mark support are wrapped in PoolInputStream before mark is called.
    if (!is.markSupported()) {
      is = new PoolInputStream(is, byteArrayPool);
    }

    // Allow up to 5 MB to be read before resetting.
    is.mark(5242880);
    final InputStream finalIs = is;

    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.c(finalIs, byteArrayPool);
            } finally {
              // Resetting in finally returns to the mark after every parser, even one that throws,
              // so each parser starts at the same byte.
              finalIs.reset();
            }
          }
        });
  }

  private static int c(List<ImageHeaderParser> parsers, f_2 reader)
      throws IOException {
    // Starting at -1 means an empty list returns -1. The loop stops at the first answer that is
    // not -1, and an exception from a parser ends the loop and propagates.
    int orientation = -1;
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      orientation = reader.a(parsers.get(i));
      if (orientation != -1) {
        break;
      }
    }

    return orientation;
  }

  public static ImageType d(
      List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
      final ByteArrayPool byteArrayPool)
      throws IOException {

    return g(
        parsers,
        new g_2() {
          @Override
          public ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is =
                  new PoolInputStream(
                      new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
              return parser.b(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              // Rewinds as a side effect;
              rewinder.a();
            }
          }
        });
  }

  public static ImageType e(
      List<ImageHeaderParser> parsers, InputStream is, final ByteArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      // A null stream gives UNKNOWN, the same result as every parser answering UNKNOWN.
      return ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new PoolInputStream(is, byteArrayPool);
    }

    // Allow up to 5 MB to be read before resetting.
    is.mark(5242880);
    final InputStream finalIs = is;

    return g(
        parsers,
        new g_2() {
          @Override
          public ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.b(finalIs);
            } finally {
              finalIs.reset();
            }
          }
        });
  }

  public static ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    return g(
        parsers,
        new g_2() {
          @Override
          public ImageType a(ImageHeaderParser parser) throws IOException {
            // Every parser receives the same buffer object, with no reset between parsers as the
            // stream variants do.
            return parser.a(buffer);
          }
        });
  }

  private static ImageType g(List<ImageHeaderParser> parsers, g_2 reader)
      throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageType type = reader.a(parsers.get(i));
      // The first answer other than UNKNOWN wins; an empty list or all-UNKNOWN answers give
      // UNKNOWN.
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageType.UNKNOWN;
  }

  /**
   * Callbacks that fetch one parser's ImageType (g_2) or int (f_2) from the source the caller
   * captured, so g and c each run a single loop for every source.
   */
  private interface g_2 {
    ImageType a(ImageHeaderParser parser) throws IOException;
  }

  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }
}
