package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * A message in full: text, proposal link or phone, and survey options.
 */
class ResponseGetMessageDetail(
    var id: Int = 0,
    var title: String = "",
    var long_description: String = "",
    var link: String = "",
    var porposal_caption: String = "",
    var phone: String = "",
    var phone_caption: String = "",
    var image: String = "",
    var question: String = "",
    var survey_caption: String = "",
    var survey_type: String = "",
    var option1: String = "",
    var option2: String = "",
    var option3: String = "",
    var option4: String = ""
) : Serializable
