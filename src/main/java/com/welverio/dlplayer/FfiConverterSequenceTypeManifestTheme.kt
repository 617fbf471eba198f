/*
 * Converts a list of ManifestTheme values to and from a byte buffer as a 4-byte count followed by
 * each element, with FfiConverterTypeManifestTheme handling every element.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeManifestTheme: FfiConverterRustBuffer<List<ManifestTheme>> {
    override fun read(buf: ByteBuffer): List<ManifestTheme> {
        val len = buf.getInt()
        return List<ManifestTheme>(len) {
            FfiConverterTypeManifestTheme.read(buf)
        }
    }

    override fun allocationSize(value: List<ManifestTheme>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeManifestTheme.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ManifestTheme>, buf: ByteBuffer) {
        // The count goes first because read takes it to build the list before decoding any
        // element.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeManifestTheme.write(it, buf)
        }
    }
}
