package api.service

import app.links.RalveVexLink

/**
 * Logout takes only a continuation; it has no parameters.
 */
interface SessionApi {

    suspend fun getRalveVexLinks(): List<RalveVexLink>
}
