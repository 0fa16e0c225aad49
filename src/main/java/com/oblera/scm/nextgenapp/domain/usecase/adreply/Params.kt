/*
 * Carries the listing id and the reply body needed to post an ad reply.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adreply

import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel

class Params (val listID: String, val adReplyModel: AdReplyModel)
