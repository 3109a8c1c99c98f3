package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.callback.MultiCallback
import app.drum.ui.ActivityActionListener
import app.rx.checks.NullChecks
import app.rx.disposables.DisposableBag
import app.rx.internal.DisposableSlots
import app.rx.mainthread.MainThreadSchedulers
import app.rx.observers.ConsumerObserver
import app.rx.schedulers.BackgroundSchedulers
import app.rx.single.ObserveOnSingle
import app.rx.single.SubscribeOnSingleTask
import app.ui.ViewActionDispatcher
import app.ui.binding.ListPanelBinding
import app.ui3.RecordAdapter
import app.prefs.PrefsHolder
import com.lorleza.learnpiano.playmusic.instrument.database.Repository

class RecordFragment : Fragment() {

    lateinit var repository: Repository
    lateinit var disposables: DisposableBag
    lateinit var adapter: RecordAdapter
    /**
     * Created on first access, which onCreateView triggers. Later reads reuse the same instance.
     */
    val binding = lazy(ViewActionDispatcher(this, 21))

    // Subscribes to all saved files and hands each result to the list callback.
    fun loadFiles() {
        // The bag is read before subscribing, so disposables must already be set. onViewCreated
        // assigns it just before calling this method.
        val bag = this.disposables
        val allFiles = repository.allFiles
        val mainThread = MainThreadSchedulers.mainThread
        if (mainThread == null) {
            throw NullPointerException("scheduler == null")
        }
        val chain = ObserveOnSingle(allFiles, mainThread)
        val scheduler = BackgroundSchedulers.io
        NullChecks.requireNonNull(scheduler, "scheduler is null")
        // Kind 1 replaces the adapter's items with the loaded list and toggles the empty-state
        // image.
        val callback = MultiCallback(PlaylistCallback(1, this), 11)
        val observer = ConsumerObserver(callback)
        try {
            // Subscription is set up on the io scheduler, and results are observed on the main
            // thread.
            val task = SubscribeOnSingleTask(observer, chain)
            observer.onSubscribe(task)
            val handle = scheduler.scheduleDirect(task)
            DisposableSlots.replace(task.task, handle)
        } catch (th: NullPointerException) {
            throw th
        } catch (th2: Throwable) {
            PrefsHolder.throwIfFatal(th2)
            val nullPointerException = NullPointerException("subscribeActual failed")
            nullPointerException.initCause(th2)
            throw nullPointerException
        }
        // Added only after scheduling succeeds.
        bag.add(observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (binding.value as ListPanelBinding).rootLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logScreen("SCREEN_KEY_RECORD")
        // disposables and repository must both be set before loadFiles, because it reads both of
        // them.
        disposables = DisposableBag(0)
        repository = Repository(requireContext())
        // The result callback writes to adapter, which is assigned only on the next line. A result
        // must therefore not reach the callback before that assignment.
        loadFiles()
        adapter = RecordAdapter(requireContext())
        (binding.value as ListPanelBinding).recyclerView.adapter = adapter
        (binding.value as ListPanelBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Kind 0 shows the delete confirmation for the tapped item.
        adapter.moreClickListener = PlaylistCallback(0, this)
        adapter.itemClickListener = ActivityActionListener(this, 4)
    }
}
