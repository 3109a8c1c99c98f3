package jalvenor

/**
 * How a sound pack is unlocked: FREE packs are open with lesson access and otherwise offered
 * through the reward dialog; REWARDED_AD packs download directly.
 */
enum class AccessType {
    FREE,
    REWARDED_AD
}
