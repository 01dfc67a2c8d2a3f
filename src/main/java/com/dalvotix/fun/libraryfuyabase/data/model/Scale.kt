/*
 * Holds two nullable ScaleItem lists, and each list is paired with a Float default that starts at
 * 1f.
 */
package com.dalvotix.`fun`.libraryfuyabase.data.model

class Scale {
    var fbList: List<ScaleItem>? = null
    var fbdefault = 1f
    var afList: List<ScaleItem>? = null
    var afdefault = 1f
    /**
     * With the empty constructor both lists stay null and both defaults stay 1f. The second
     * constructor sets all four fields.
     */
    constructor()
    constructor(fbList: List<ScaleItem>?, fbdefault: Float, afList: List<ScaleItem>?, afdefault: Float) {
        this.fbList = fbList
        this.fbdefault = fbdefault
        this.afList = afList
        this.afdefault = afdefault
    }

}
