/*
 * Owns one Koin container and loads module builders into it. loadModules flattens the given
 * modules into an ordered, duplicate-free set. It registers every module's mappings and eager
 * instances in the instance registry before adding any module's scope definitions to the scope
 * registry.
 */
package koin

import common.InstanceRegistry
import module.ModuleBuilder
import shared.StreamUtils

class KoinApplication {

    val koin = Koin()

    val created = true

    fun loadModules(modules: List<ModuleBuilder>){
        val moduleSet = LinkedHashSet<ModuleBuilder>()
        // Because the set is a LinkedHashSet, modules keep their first-seen order and a repeated
        // module is processed only once.
        StreamUtils.flatten(modules, moduleSet)
        // Register every module's definitions and eager instances first, then its scopes
        val instanceRegistry = koin.instanceRegistry
        for (module in moduleSet) {
            for ((key, factory) in module.mappings) {
                InstanceRegistry.saveMapping(instanceRegistry, created, key, factory)
            }
            for (factory in module.eagerInstances) {
                // Each eager factory is stored under the hash code of its definition.
                instanceRegistry.eagerInstances[factory.definition.hashCode()] = factory
            }
        }
        val scopeRegistry = koin.scopeRegistry
        for (module in moduleSet) {
            scopeRegistry.scopeDefinitions.addAll(module.scopes)
        }
    }

}
