package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.callback.MultiCallback
import app.drum.ui.ActivityActionListener
import app.ui.ViewActionDispatcher
import app.ui.binding.ListPanelBinding
import app.ui3.RecordAdapter
import com.lorleza.learnpiano.playmusic.instrument.database.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordFragment : Fragment() {

    lateinit var repository: Repository
    lateinit var adapter: RecordAdapter
    /**
     * Created on first access, which onCreateView triggers. Later reads reuse the same instance.
     */
    val binding = lazy(ViewActionDispatcher(this, 21))

    // Collects all saved files in the view's lifecycle scope and hands each list to the list
    // callback on the main thread. Dispatchers.Main (not immediate) starts the collection only
    // after the caller returns, so onViewCreated has assigned adapter by then.
    fun loadFiles() {
        // Kind 1 replaces the adapter's items with the loaded list and toggles the empty-state
        // image.
        val callback = MultiCallback(PlaylistCallback(1, this), 11)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repository.getAllFiles().collect { callback.accept(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (binding.value as ListPanelBinding).rootLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logScreen("SCREEN_KEY_RECORD")
        // repository must be set before loadFiles, because it reads it.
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
