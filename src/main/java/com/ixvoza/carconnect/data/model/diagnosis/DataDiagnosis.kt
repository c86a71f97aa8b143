package com.ixvoza.carconnect.data.model.diagnosis

import java.io.Serializable

/**
 * The result of a diagnosis.
 */
class DataDiagnosis : Serializable
