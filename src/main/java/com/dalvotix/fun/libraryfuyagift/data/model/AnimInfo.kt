/*
 * Plain mutable holder of three integer counts, all starting at zero.
 */
package com.dalvotix.`fun`.libraryfuyagift.data.model

class AnimInfo {
    var startCount = 0
    var currentCount = 0
    var totalCount = 0
}
