/*
 * Copy-on-write edits of a flat array that keeps key and value in adjacent slots. Each public
 * method hands off to a private copy routine that fills a new array and leaves the source
 * unchanged. Inserting or removing a pair changes the size by two, and removeAt by one.
 * replacePairWith and insertPairsAt move entries across the dataSize boundary and change the size
 * by one.
 */
package app.collections2

internal object ArrayOps {
    fun insertPair(
        array: Array<Any?>, bitPos: Int,
        key: Any?, value: Any?,
    ): Array<Any?> = copyWithPairInserted(array, bitPos, key, value)

    fun removePair(array: Array<Any?>, bitPos: Int): Array<Any?> =
        copyWithPairRemoved(array, bitPos)

    fun removeAt(array: Array<Any?>, index: Int): Array<Any?> =
        copyWithElementRemoved(array, index)

    fun replacePairWith(
        array: Array<Any?>, bitPos: Int,
        dataSize: Int, tag: Tag,
    ): Array<Any?> = copyReplacingPair(array, bitPos, dataSize, tag)

    fun insertPairsAt(
        array: Array<Any?>, bitPos: Int,
        dataSize: Int, key: Any?, value: Any?,
    ): Array<Any?> = copyWithPairsInserted(array, bitPos, dataSize, key, value)

    // Five bits of the bitmap starting at the given shift.
    fun extractBits(bitmap: Int, bit: Int): Int =
        (bitmap shr bit) and 0x1F

    // ── Core implementations ──

    private fun copyWithPairInserted(
        src: Array<Any?>, bitPos: Int,
        key: Any?, value: Any?,
    ): Array<Any?> {
        // bitPos can range from 0 to src.size: for [a,b] and bitPos 2 the result is
        // [a,b,key,value].
        val dst = arrayOfNulls<Any?>(src.size + 2)
        src.copyInto(dst, endIndex = bitPos)
        src.copyInto(dst, bitPos + 2, bitPos, src.size)
        dst[bitPos] = key
        dst[bitPos + 1] = value
        return dst
    }

    private fun copyWithPairRemoved(src: Array<Any?>, bitPos: Int): Array<Any?> {
        // Drops the slots at bitPos and bitPos+1, so bitPos+2 must not exceed src.size.
        val dst = arrayOfNulls<Any?>(src.size - 2)
        src.copyInto(dst, endIndex = bitPos)
        src.copyInto(dst, bitPos, bitPos + 2, src.size)
        return dst
    }

    private fun copyWithElementRemoved(src: Array<Any?>, index: Int): Array<Any?> {
        val dst = arrayOfNulls<Any?>(src.size - 1)
        src.copyInto(dst, endIndex = index)
        src.copyInto(dst, index, index + 1, src.size)
        return dst
    }

    private fun copyReplacingPair(
        src: Array<Any?>, bitPos: Int,
        dataSize: Int, tag: Tag,
    ): Array<Any?> {
        // Removes the pair and shifts the data left up to dataSize, then puts tag in the freed
        // slot at dataSize-2. For example, [k0,v0,k1,v1,X] with bitPos 0 and dataSize 4 becomes
        // [k1,v1,tag,X].
        val dst = arrayOfNulls<Any?>(src.size - 1)
        src.copyInto(dst, endIndex = bitPos)
        src.copyInto(dst, bitPos, bitPos + 2, dataSize)
        dst[dataSize - 2] = tag
        src.copyInto(dst, dataSize - 1, dataSize, src.size)
        return dst
    }

    private fun copyWithPairsInserted(
        src: Array<Any?>, bitPos: Int,
        dataSize: Int, key: Any?, value: Any?,
    ): Array<Any?> {
        // Drops the element at bitPos, shifts [dataSize, bitPos) right by two, and writes the pair
        // at dataSize, so bitPos must not be below dataSize. For example, [k0,v0,A,B] with
        // dataSize 2 and bitPos 3 becomes [k0,v0,key,value,A].
        val dst = src.copyOf(src.size + 1)
        dst.copyInto(dst, bitPos + 2, bitPos + 1, src.size)
        dst.copyInto(dst, dataSize + 2, dataSize, bitPos)
        dst[dataSize] = key
        dst[dataSize + 1] = value
        return dst
    }
}
