package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * Answer of a message deduction: the balance left.
 */
class FuYaSendDeductionModel(val deposit: Long)
