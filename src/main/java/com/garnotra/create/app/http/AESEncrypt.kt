package com.garnotra.create.app.http

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Response body cipher: AES/ECB/PKCS5Padding with the key string's UTF-8 bytes, Base64 text.
 * Throws on text that is not such a cipher text (plain JSON), which the caller passes through.
 */
object AESEncrypt {
    fun decrypt(data: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The UTF-8 key must be 16, 24 or 32 bytes long, or init throws InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        // trim drops surrounding whitespace and line breaks before the Base64 decode.
        return String(cipher.doFinal(Base64.decode(data.trim(), Base64.DEFAULT)), Charsets.UTF_8)
    }
}
