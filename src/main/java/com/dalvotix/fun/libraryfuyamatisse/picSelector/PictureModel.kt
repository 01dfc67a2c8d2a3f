package com.dalvotix.`fun`.libraryfuyamatisse.picSelector

import android.net.Uri

/**
 * Holds a picked image's Uri and path plus an optional compressed path; equality rests on the Uri
 * and path alone.
 */
data class PictureModel(
    var selectedUri: Uri,
    var selectedPath: String,
) {
    // Falls back to the original path until a compressed file is set
    var selectedCompressed: String? = null
        get() = field ?: selectedPath

    override fun toString(): String {
        return "SiniPictureModel(selectedUri=$selectedUri, selectedPath='$selectedPath', selectedCompressed='$selectedCompressed')"
    }

    /**
     * selectedCompressed is ignored, so two models that differ only in compressed path are equal;
     * hashCode uses the same two fields so it stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PictureModel) return false

        if (selectedUri != other.selectedUri) return false
        if (selectedPath != other.selectedPath) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedUri.hashCode() * 31 + selectedPath.hashCode()
    }
}
