package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * A message in full: text, proposal link or phone, and survey options.
 */
class ResponseGetMessageDetail(
    var id: Int = 0,
    var title: String? = null,
    var long_description: String? = null,
    var link: String? = null,
    var porposal_caption: String? = null,
    var phone: String? = null,
    var phone_caption: String? = null,
    var image: String? = null,
    var question: String? = null,
    var survey_caption: String? = null,
    var survey_type: String? = null,
    var option1: String? = null,
    var option2: String? = null,
    var option3: String? = null,
    var option4: String? = null
) : Serializable
