package com.dalvotix.`fun`.modulefuyalogin.data.model

/**
 * The Google account handed over by the sign-in, sent as the fields of the Google login.
 */
data class FuYaGoogleLoginModel(
    var id: String,
    var idToken: String,
    var email: String,
    var displayName: String,
    var photoUrl: String
)
