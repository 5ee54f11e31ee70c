/*
 * Computes MD5 digests as 32-character lowercase hex, either from a string's UTF-8 bytes or from a
 * file's contents, so the two results compare directly.
 */
package com.garnotra.create.app.util

import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {

    fun md5(content: String): String {

        //使用MD5加密，获得bytes数组
        val digest: ByteArray
        digest = try {
            MessageDigest.getInstance("MD5").digest(content.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            // never happen
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            // never happen
            throw RuntimeException("UnsupportedEncodingException", e)
        }

        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            //格式化为16进制，不足的补0
            val i = b.toInt() and 0xFF
            if (i < 0x10) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        return sb.toString()
    }
    /** The lowercase hex MD5 of a file's bytes, read in blocks. */
    fun getFileMd5(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                // read returns -1 at end of file. Reading in 8192-byte blocks keeps large files
                // out of memory.
                val n = input.read(buffer)
                if (n < 0) break
                md.update(buffer, 0, n)
            }
        }
        return md.digest().joinToString("") { "%02x".format(it) }
    }
}
