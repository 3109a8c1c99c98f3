package app.selvafen.dialog

/** What the user chose on the spin's complete dialog: claim the reward, or go on without one. */
enum class SpinAction {
    CONTINUE,
    CLAIM
}
