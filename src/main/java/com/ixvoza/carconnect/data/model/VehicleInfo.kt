/*
 * Data class holding one vehicle's details, mostly as strings. Only id, submodelo,
 * repostajeHabitual and combustibleActual may be null, and only the last two can be reassigned.
 */
package com.ixvoza.carconnect.data.model

data class VehicleInfo(
    val id: String?,
    val tipoVehiculo: VehicleType,
    val marca: Brand,
    val modelo: Model,
    val submodelo: SubModel?,
    val matricula: String,
    val aseguradora: String,
    val tipoDeSeguro: String,
    val antiguedad: String,
    val validoHasta: String,
    var repostajeHabitual: String?,
    var combustibleActual: String?,
    val kilometraje: String,
    val proximaItv: String,
    val ultimoCambioNeumaticos: String
)
