/*
 * Holds a user's name, email and session; short name and avatar default to empty and the three
 * URLs to fixed site addresses.
 */
package com.oblera.scm.nextgenapp.presentation.messaging_center.model

data class WebViewUserData
    (
    val name: String,
    val email: String,
    val accSession: String,
    val shortname: String = "",
    val avatar: String = "",
    val url: String = "https://www.classifieds.example",
    val secure_url: String = "https://www2.classifieds.example",
    val service_url: String = "https://www.classifieds.example"
)
