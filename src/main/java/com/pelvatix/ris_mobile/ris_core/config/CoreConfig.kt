/*
 * Wraps one mutable CloudConfig in a data class.
 */
package com.pelvatix.ris_mobile.ris_core.config

import com.pelvatix.ris_mobile.ris_data.remote.CloudConfig

data class CoreConfig(
    var cloudConfig: CloudConfig
)
