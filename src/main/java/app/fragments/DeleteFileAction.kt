package app.fragments

import app.callback.MultiCallback
import app.dialog.ConfirmDialog
import app.dialog.OnDialogClickListener
import app.rx.checks.NullChecks
import app.rx.completable.ActionCompletable
import app.rx.completable.DisposableHelper
import app.rx.completable.ObserveOnCompletable
import app.rx.functions.RunnableAction
import app.rx.internal.DisposableSlots
import app.rx.mainthread.MainThreadSchedulers
import app.rx.observers.ActionObserver
import app.rx.schedulers.BackgroundSchedulers
import app.support.ActivityHelper
import app.prefs.PrefsHolder
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

/**
 * Serves as the dialog's confirm listener and as the RunnableAction whose run() performs the
 * delete.
 */
class DeleteFileAction(
    val fragment: RecordFragment,
    val model: AutoPlayModel
) : OnDialogClickListener, RunnableAction {
    /**
     * Dismisses the dialog first. It then schedules the delete on the io scheduler, observes
     * completion on the main thread, and sends that completion to MultiCallback(fragment, 12).
     */
    override fun onClick(dialog: ConfirmDialog) {
        dialog.dismiss()

        // Runs the delete as a completable and keeps its subscription in the fragment's disposables.
        val action = DeleteFileAction(fragment, model)
        val completable = ActionCompletable(action)
        val mainThread = MainThreadSchedulers.mainThread
        if (mainThread == null) {
            throw NullPointerException("scheduler == null")
        }
        val chain = ObserveOnCompletable(completable, mainThread)
        val scheduler = BackgroundSchedulers.io
        NullChecks.requireNonNull(scheduler, "scheduler is null")
        val multiCallback = MultiCallback(fragment, 12)
        val observer = ActionObserver(multiCallback)
        // A NullPointerException passes through unchanged. Any other Throwable goes through
        // throwIfFatal and reportError, then is rethrown wrapped in a NullPointerException with
        // the original as its cause.
        try {
            val emitter = DisposableHelper(observer, chain)
            observer.onSubscribe(emitter)
            val handle = scheduler.scheduleDirect(emitter)
            // Stores the scheduled handle in the emitter's task slot.
            DisposableSlots.replace(emitter.task, handle)
        } catch (th: NullPointerException) {
            throw th
        } catch (th2: Throwable) {
            PrefsHolder.throwIfFatal(th2)
            ActivityHelper.reportError(th2)
            val nullPointerException =
                NullPointerException("Actually not, but can't pass out an exception otherwise...")
            nullPointerException.initCause(th2)
            throw nullPointerException
        }
        // Reached only if scheduling did not throw, so a failed setup adds nothing to the bag.
        fragment.disposables.add(observer)
    }

    override fun run() {
        fragment.repository.delete(model)
    }
}
