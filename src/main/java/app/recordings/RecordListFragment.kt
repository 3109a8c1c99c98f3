package app.recordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mic.RecordListAdapter
import app.ui.binding.FrameRecyclerBinding
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.Repository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The auto-play files stored in the Room repository, newest list on each refresh. */
class RecordListFragment : Fragment() {

    lateinit var repository: Repository
    lateinit var adapter: RecordListAdapter
    lateinit var binding: FrameRecyclerBinding
    /** The delete subscriptions; disposed with the fragment. */
    val dispose = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mic_record, container, false) as FrameLayout
        binding = FrameRecyclerBinding(
            view,
            view.findViewById<ImageView>(R.id.layoutFileNotFound),
            view.findViewById<RecyclerView>(R.id.rcvManagerFile),
            0
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = Repository(requireContext())
        // Mode 1 is told whether a file plays, mode 2 asks before deleting one.
        adapter = RecordListAdapter(requireContext(), RecordingsUpdateHandler(this, 1), RecordingsUpdateHandler(this, 2))
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        refreshFiles()
    }

    /** Loads the stored files once and hands them to the list (mode 0). */
    fun refreshFiles() {
        val callback = RecordingsUpdateHandler(this, 0)
        viewLifecycleOwner.lifecycleScope.launch {
            callback.invoke(repository.getAllFiles().first())
        }
    }

    override fun onDestroy() {
        dispose.dispose()
        super.onDestroy()
    }
}
