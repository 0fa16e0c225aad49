/*
 * Maps an int index to three ints: limit, offset and stride.
 */
package app.notification;

public interface IndexMapper {

    int getLimit(int i);

    int getOffset(int i);

    int getStride(int i);
}
