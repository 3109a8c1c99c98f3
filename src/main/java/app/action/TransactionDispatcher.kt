package app.action

import H4.h_2

/**
 * Work run by the event store (through its c) on its database, chosen by kind. Kind 7 runs the
 * SQL statement given as arg.
 */
class TransactionDispatcher(val kind: Int, val target: Any?, val arg: Any?) : I4.b_2 {
    override fun execute(): Any? {
        when (kind) {
            7 -> (target as h_2).a().compileStatement(arg as String).execute()
        }
        return null
    }
}
