package api.service

import app.links.RalveVexLink

/**
 * The safe-shopping links of the account menu.
 */
interface SessionApi {

    suspend fun getRalveVexLinks(): List<RalveVexLink>
}
