/*
 * Converts a list of ManifestAnimation values to and from a byte buffer as a 4-byte count followed
 * by each element, with FfiConverterTypeManifestAnimation handling every element.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeManifestAnimation: FfiConverterRustBuffer<List<ManifestAnimation>> {
    override fun read(buf: ByteBuffer): List<ManifestAnimation> {
        // The count comes straight from the buffer, so a negative value makes List construction
        // throw before any element is read.
        val len = buf.getInt()
        return List<ManifestAnimation>(len) {
            FfiConverterTypeManifestAnimation.read(buf)
        }
    }

    override fun allocationSize(value: List<ManifestAnimation>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeManifestAnimation.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ManifestAnimation>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeManifestAnimation.write(it, buf)
        }
    }
}
