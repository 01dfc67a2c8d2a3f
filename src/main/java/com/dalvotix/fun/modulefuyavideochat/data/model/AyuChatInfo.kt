/*
 * Holds one chat line: a sender type, a display name and the message text.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.model

class AyuChatInfo{
	var userType = 0
	var name: String = ""
	var textMsg: String = ""
}
