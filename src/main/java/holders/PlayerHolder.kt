package holders

import player.PlayerImpl

/** Holds the player whose [Player.impl] the dispatcher works on; null once released. */
class PlayerHolder(@JvmField var player: Player? = null) {
    class Player(@JvmField val impl: PlayerImpl)
}
