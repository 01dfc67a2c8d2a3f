/*
 * Supplies a fixed list of 80 consecutive code points and turns any code point into a String.
 */
package com.dalvotix.`fun`.libraryfuyakeyboard.utils

object FuYaEmojiUtils {

    const val EMOJI_TYPE_CLASSICS = 1// 经典

    fun getEmojiList(): List<Int> {
        val emojiList = ArrayList<Int>()
        for (emojiUnicode in 0x1F600 until 0x1F650) {
            emojiList.add(emojiUnicode)
        }
        return emojiList
    }

    fun getEmojiByUnicode(unicode: Int): String{
        // Values above 0xFFFF become a two-char surrogate pair.
        val chars = Character.toChars(unicode)
        return String(chars)
    }

}
