package com.ixvoza.smartlife.vpartner.util

sealed class Failure {
    internal object NetworkConnection : Failure()
    internal object ServerError : Failure()

    /** * Extend this class for feature specific failures.*/
    internal abstract class FeatureFailure : Failure()
}
