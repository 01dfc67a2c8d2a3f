package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * One entry of a user's album (photos and videos), as the album list answers it. A tap on it in
 * the details page opens the blurred preview with picture() and isVideo().
 */
class FuYaMedia {
    companion object {
        const val TYPE_PHOTO = 1
        const val TYPE_VIDEO = 2
    }

    /** TYPE_PHOTO or TYPE_VIDEO. */
    var type: Int = TYPE_PHOTO

    /** The photo's url, or the video's url. */
    var path: String = ""

    /** A video's cover picture; empty for a photo. */
    var cover: String = ""

    /**
     * Any type other than TYPE_VIDEO counts as a photo, so picture() then returns path.
     */
    fun isVideo(): Boolean = type == TYPE_VIDEO

    /** What is shown for the entry: a video's cover (its path when it has none), a photo itself. */
    fun picture(): String = if (isVideo() && cover.isNotEmpty()) cover else path
}
