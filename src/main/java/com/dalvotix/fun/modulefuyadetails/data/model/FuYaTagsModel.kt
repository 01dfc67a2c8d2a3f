package com.dalvotix.`fun`.modulefuyadetails.data.model

/**
 * A tag callers gave the host after calls: the tag's picture and how many times it was given.
 */
class FuYaTagsModel {
    /** Url of the tag's picture (the default tag picture shows without it). */
    var content: String = ""

    /**
     * How many times the host was given this tag; 0 until the answer sets it.
     */
    var count: Int = 0
}
