/*
 * Value holder for a string-to-string map of mediation types.
 */
package com.ironsource

data class ApplicationExternalSettings(
    val mediationTypes: Map<String, String> = mapOf()
)
