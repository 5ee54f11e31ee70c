package com.garnotra.create.app.util

import java.io.File
import java.util.zip.ZipFile

object ZipUtils {
    /**
     * Unpacks the entries of a zip whose names contain the keyword (all of them for "") into
     * destDir (the zip's own folder when null) and returns the files written.
     */
    fun unZipFileByKeyword(zipFile: File, destDir: File?, keyword: String): List<File> {
        // With destDir null, the zip's path needs a parent folder.
        val dir = destDir ?: zipFile.parentFile!!
        val files = ArrayList<File>()
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                // The keyword may match anywhere in the entry name, folders included; "" matches
                // every entry.
                if (!entry.name.contains(keyword)) continue
                val out = File(dir, entry.name)
                // Entries that resolve outside dir, such as "../x", are skipped. The separator
                // keeps a sibling like "out2" from passing as inside "out".
                if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
                if (entry.isDirectory) {
                    out.mkdirs()
                    continue
                }
                out.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                // Only written files are returned, never directories.
                files.add(out)
            }
        }
        return files
    }
}
