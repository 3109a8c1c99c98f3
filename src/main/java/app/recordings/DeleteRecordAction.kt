package app.recordings

import E1.e_2
import E1.f_2
import app.callback.MultiCallback
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

class DeleteRecordAction(private val fragment: RecordListFragment, private val model: AutoPlayModel) : e_2, Za.a_2 {
    override fun a(dialog: f_2) {
        dialog.dismiss()
        // A fresh action with the same fragment and model is passed into the chain below, separate
        // from this dialog callback.
        val action = DeleteRecordAction(fragment, model)
        val fromAction = db.a_2(action)
        val mainScheduler: Wa.e_2? = Wa.b_2.a
        if (mainScheduler == null) throw NullPointerException("scheduler == null")
        val observeOn = db.c_2(fromAction, mainScheduler)
        val ioScheduler: Va.d_2 = ib.f_2.a
        bb.b_2.a(ioScheduler, "scheduler is null")
        val callback = MultiCallback(fragment, 16)
        val observer = cb.a_2(callback)

        try {
            val subscribeOnObserver = db.d_2(observer, observeOn)
            observer.a(subscribeOnObserver)
            val task: Xa.b_2 = ioScheduler.b(subscribeOnObserver)
            val sequential: ab.c_2 = subscribeOnObserver.c
            ab.a_2.b(sequential, task)
        } catch (npe: NullPointerException) {
            throw npe
        } catch (e: Throwable) {
            t2.c_2.G(e)
            tc.a_2.t(e)
            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            npe.initCause(e)
            throw npe
        }

        // The observer is added to the fragment's dispose container alongside its other
        // subscriptions.
        fragment.dispose.a(observer)
    }

    override fun run() {
        // Removes only this action's model from the repository.
        fragment.repository.delete(model)
    }
}
