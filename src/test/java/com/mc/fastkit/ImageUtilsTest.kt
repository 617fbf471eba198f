/*
 * Checks ImageUtils under Robolectric: the sample size it picks for given bounds, decoding from a
 * path or from bytes so the result fits a target size, and saving a Bitmap to the album. Test
 * images are real PNG and JPEG files, 200 by 100, written with javax ImageIO into the app's cache
 * folder. For the album test, a small ContentProvider is registered under the MediaStore authority
 * to record the rows that save2Album inserts and updates. The image bytes themselves go to an
 * output stream registered with the shadow ContentResolver.
 */
package com.mc.fastkit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.mc.fastkit.utils.ImageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import java.io.File

/** ImageUtils: the sample size rule, decoding within limits, saving to the album. */
@RunWith(RobolectricTestRunner::class)
class ImageUtilsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test first hands FastKit the Robolectric application.
        FastKit.init(app)
    }

    /**
     * Only outWidth and outHeight are filled in, which is all getInSampleSize reads here.
     */
    private fun bounds(w: Int, h: Int) = BitmapFactory.Options().apply { outWidth = w; outHeight = h }

    private fun write(name: String, format: String): String =
        File(app.cacheDir, name).apply { ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), format, this) }.path

    /** The media store as far as save2Album uses it: its rows (the bytes go to a registered stream). */
    class Media : ContentProvider() {
        /**
         * Each row is copied with ContentValues(values) before it is stored, so later changes by
         * the caller do not alter what was recorded.
         */
        val inserted = mutableListOf<ContentValues>()
        val updated = mutableListOf<ContentValues>()
        /**
         * insert always answers with id 1 on the given URI. That is the URI whose output stream
         * the test registers, so the bytes written after the insert land in that stream.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 1).also { inserted += ContentValues(values) }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1.also { updated += ContentValues(values) }
        /**
         * Queries, deletes and types are answered with nothing, since save2Album is only expected
         * to insert and then update.
         */
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun delete(u: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri) = null
        override fun onCreate() = true
    }

    @Test
    fun sampleSizeAndDecoding() {
        // Halved until both sides fit: always a power of two.
        assertEquals(4, ImageUtils.getInSampleSize(bounds(4000, 3000), 1080, 1920))
        assertEquals(1, ImageUtils.getInSampleSize(bounds(1080, 1920), 1080, 1920))
        // One pixel over the width limit is enough to halve: 1081 > 1080 gives 2.
        assertEquals(2, ImageUtils.getInSampleSize(bounds(1081, 10), 1080, 1920))
        // Unknown (negative) bounds give a sample size of 1.
        assertEquals(1, ImageUtils.getInSampleSize(bounds(-1, -1), 10, 10))

        val png = write("a.png", "png")
        val jpg = write("b.jpg", "jpg")
        val small = ImageUtils.getBitmap(png, 60, 60)!!
        // A 200x100 image with a 60x60 target is sampled by 4, giving 50x25, which fits within 60
        // on both sides.
        assertEquals(50 to 25, small.width to small.height)
        val bytes = File(jpg).readBytes()
        // The bytes are decoded from offset 0. A 100x100 target halves 200x100 once, giving a
        // width of 100.
        assertEquals(100, ImageUtils.getBitmap(bytes, 0, 100, 100)!!.width)
        // An empty path gives null rather than throwing.
        assertNull(ImageUtils.getBitmap("", 10, 10))
    }

    @Test
    fun saveToAlbumGoesToMediaStoreAndClearsPending() {
        // Registering under MediaStore.AUTHORITY routes the resolver's media calls to this Media
        // instance.
        val media = Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY).get()
        val bytes = ByteArrayOutputStream()
        // The stream is registered under both the external and the internal images URI, so the
        // bytes are caught whichever one save2Album inserts into.
        listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            .forEach { shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(it, 1), bytes) }
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        ImageUtils.save2Album(bitmap, dirName = "Pics", format = Bitmap.CompressFormat.JPEG, quality = 80)
        val insert = media.inserted.single()
        assertEquals("DCIM/Pics", insert.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/jpeg", insert.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The display name is digits, then "_" and the quality 80, then an upper-case JPG
        // extension.
        assertTrue(insert.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("\\d+_80\\.JPG")))
        // The row is inserted with IS_PENDING set to 1. The single later update, checked below,
        // sets it back to 0 once the bytes are written.
        assertEquals(1, insert.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        assertTrue(bytes.size() > 0)
        assertEquals(0, media.updated.single().getAsInteger(MediaStore.MediaColumns.IS_PENDING))
    }
}
