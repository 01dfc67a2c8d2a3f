/*
 * Video entry whose equality compares path, cover and mid.
 */
package com.dalvotix.`fun`.modulefuyahome.data.model

data class FuYaVideoModel(
        var path: String? = "",
        var cover: String? = "",
        var mid: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FuYaVideoModel

        if (path != other.path) return false
        if (cover != other.cover) return false
        if (mid != other.mid) return false

        return true
    }

    /**
     * Hashes mid alone, which agrees with equals because equal objects share mid; entries
     * differing only in path or cover get the same hash.
     */
    override fun hashCode(): Int {
        return mid
    }
}
