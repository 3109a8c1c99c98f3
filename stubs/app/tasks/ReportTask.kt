// Stand-in for the attribution SDK's failure report task (renamed into app.tasks; not served): it
// logs the failure and drops it.
package app.tasks

import android.util.Log
import app.attributioncore.ErrorReporter

class ReportTask(val reporter: ErrorReporter, val fatal: Boolean, val error: Throwable, val kind: Int) : Runnable {
    override fun run() {
        Log.w("Attribution", "failure report dropped", error)
    }
}
