/*
 * Holds the scope registry, the instance registry and a logger; both registries receive this
 * container.
 */
package koin

import common.InstanceRegistry
import logging.Logger
import scope.ScopeRegistry

class Koin {
    val scopeRegistry = ScopeRegistry(this)

    val instanceRegistry = InstanceRegistry(this)
    val logger = Logger(6)
}
