/*
 * Exercises FileUtils against real files under a JUnit TemporaryFolder, which gives each test a
 * fresh, empty root and removes it afterwards. The file() helper resolves paths under that root
 * and, when given text, creates the parent folders and writes the file, so a whole tree can be
 * built in a few calls. Each test checks both the Boolean each FileUtils call returns and what is
 * then on disk.
 */
package com.mc.fastkit

import com.mc.fastkit.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.util.Locale

/** FileUtils on a real folder: create, size, copy/move, rename, delete. */
class FileUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * With text null only the File object is made and nothing touches the disk, so the path can be
     * handed to the method under test still missing.
     */
    private fun file(path: String, text: String? = null) =
        File(tmp.root, path).also { if (text != null) { it.parentFile!!.mkdirs(); it.writeText(text) } }

    @Test
    fun createAndSize() {
        val deep = file("a/b/c.txt")
        assertTrue(FileUtils.createFile(deep))
        assertTrue(deep.isFile)
        // Once c.txt exists as a file, asking for a folder at that path fails, and asking for a
        // file where the folder a/b stands fails as well.
        assertFalse(FileUtils.createDir(deep))
        assertFalse(FileUtils.createFile(deep.parentFile))
        deep.writeText("old")
        // The old content is dropped, so the file is left at length 0.
        assertTrue(FileUtils.createFileAndDelOldFile(deep))
        assertEquals(0, deep.length())
        assertFalse(FileUtils.createFile(""))

        file("s/one", "12345")
        file("s/sub/two", "1234567")
        // A folder's size sums the files in every subfolder, so 5 bytes plus 7 bytes gives 12. A
        // missing path gives 0.
        assertEquals(12L, FileUtils.getFileSize(file("s")))
        assertEquals(0L, FileUtils.getFileSize(file("missing")))
        val locale = Locale.getDefault()
        // With the US locale the decimal point is a dot. The default locale is put back at the end
        // of the method.
        Locale.setDefault(Locale.US)
        // Sizes under 1024 keep the B unit and, by default, three decimals.
        assertEquals("12.000B", FileUtils.getFileSizeString(file("s")))
        // 1536 / 1024 = 1.5, so the result is shown as KB.
        assertEquals("1.500KB", FileUtils.convert2StringSize(1536))
        // The second argument sets the number of decimals: 1_048_576 / 1024² = 1.00 MB.
        assertEquals("1.00MB", FileUtils.convert2StringSize(1_048_576, 2))
        // 2L shl 30 is 2 × 1024³ bytes, which is 2 GB.
        assertEquals("2.000GB", FileUtils.convert2StringSize(2L shl 30))
        // A negative size gives "0KB", with no decimals.
        assertEquals("0KB", FileUtils.convert2StringSize(-1))
        Locale.setDefault(locale)
    }

    @Test
    fun copyMoveAndRename() {
        file("src/x.txt", "x")
        file("src/in/y.txt", "y")
        // Children land directly in the destination, and nothing is copied into itself.
        assertTrue(FileUtils.copy(file("src"), file("dst")))
        assertEquals("y", file("dst/in/y.txt").readText())
        assertTrue(file("src/x.txt").exists())
        // Copying a folder into one of its own subfolders is refused.
        assertFalse(FileUtils.copyDir(file("src"), file("src/in/deeper")))
        // An existing destination file is kept as it is.
        file("dst/x.txt").writeText("kept")
        // copyFile still returns true when it keeps the existing destination file untouched.
        assertTrue(FileUtils.copyFile(file("src/x.txt"), file("dst/x.txt")))
        assertEquals("kept", file("dst/x.txt").readText())

        assertTrue(FileUtils.move(file("src"), file("moved")))
        assertFalse(file("src").exists())
        assertEquals("x", file("moved/x.txt").readText())
        // Moving a source that does not exist returns false.
        assertFalse(FileUtils.moveFile(file("nothing"), file("moved/z")))

        // Renaming to the name the file already has returns true and changes nothing.
        assertTrue(FileUtils.rename(file("moved/x.txt"), "x.txt"))
        assertTrue(FileUtils.rename(file("moved/x.txt"), "z.txt"))
        assertEquals("x", file("moved/z.txt").readText())
        file("moved/w.txt", "w")
        // A rename onto the name of an existing sibling returns false, and that sibling keeps its
        // content.
        assertFalse(FileUtils.rename(file("moved/z.txt"), "w.txt"))
        assertEquals("w", file("moved/w.txt").readText())
    }

    @Test
    fun listAndDelete() {
        file("d/a.log", "1")
        file("d/b.txt", "2")
        file("d/s/c.log", "3")
        file("d/s/e.txt", "4")
        assertEquals(setOf("a.log", "c.log"),
            FileUtils.listFiles(file("d")) { it.extension == "log" }.map { it.name }.toSet())
        // The filter sees direct children only; an accepted folder goes with all it holds.
        assertTrue(FileUtils.deleteWithFilter(file("d")) { it.name == "a.log" || it.name == "s" })
        assertEquals(listOf("b.txt"), file("d").list()!!.toList())

        file("d/t/u.txt", "5")
        // deleteDir returns false when given a plain file.
        assertFalse(FileUtils.deleteDir(file("d/b.txt")))
        // With keepSelf the folder's contents go but the folder itself stays.
        assertTrue(FileUtils.deleteDir(file("d"), keepSelf = true))
        assertTrue(file("d").isDirectory && file("d").list()!!.isEmpty())
        assertTrue(FileUtils.delete(file("d")))
        assertFalse(file("d").exists())
        // Deleting a path that is already gone still returns true.
        assertTrue(FileUtils.delete(file("d")))
        // deleteFile returns false when given a directory.
        assertFalse(FileUtils.deleteFile(tmp.root))
    }
}
