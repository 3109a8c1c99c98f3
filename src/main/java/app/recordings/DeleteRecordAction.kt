/*
 * Confirms deletion of an autoplay record. When the dialog's confirm button is pressed, the model
 * is deleted from the fragment's repository on an io thread, and a callback on the fragment then
 * runs on the main thread. The class is both the dialog listener and the Rx Action that does the
 * delete, so onClick builds a second instance to run inside the Completable.
 */
package app.recordings

import app.dialog.OnDialogClickListener
import app.dialog.ConfirmDialog
import app.callback.MultiCallback
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Action
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

class DeleteRecordAction(private val fragment: RecordListFragment, private val model: AutoPlayModel) : OnDialogClickListener, Action {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.dismiss()
        val action = DeleteRecordAction(fragment, model)
        val fromAction = CompletableFromAction(action)
        val mainScheduler: Scheduler? = AndroidSchedulers.mainThread()
        if (mainScheduler == null) throw NullPointerException("scheduler == null")
        val observeOn = CompletableObserveOn(fromAction, mainScheduler)
        val ioScheduler: Scheduler = Schedulers.io()
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null")
        val callback = MultiCallback(fragment, 16)
        // Only a completion action is supplied, so a failed delete never runs the callback.
        val observer = CallbackCompletableObserver(Action { callback.run() })

        try {
            // Subscribes on the io scheduler: the delete runs there, the callback on the main thread.
            CompletableSubscribeOn(observeOn, ioScheduler).subscribe(observer)
        } catch (npe: NullPointerException) {
            throw npe
        } catch (e: Throwable) {
            // Fatal errors are rethrown as they are. Any other error is reported to RxJavaPlugins
            // and then rethrown wrapped in a NullPointerException, so the caller still sees the
            // subscribe failure.
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            npe.initCause(e)
            throw npe
        }

        // Added after subscribing, so disposing the fragment's composite also disposes this
        // subscription and its pending callback.
        fragment.dispose.add(observer)
    }

    override fun run() {
        fragment.repository.delete(model)
    }
}
