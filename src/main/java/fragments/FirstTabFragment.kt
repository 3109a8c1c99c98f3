/*
 * Inflation and setup run in a fixed order: onCreateView builds the binding, then onViewCreated
 * creates the repository and the adapter, attaches the adapter to the list, and starts collecting
 * the repository's files. Each list the flow emits replaces the adapter's data and shows or hides
 * the empty-state layout. The binding and adapter are lateinit, so they exist only once the view
 * has been created. onPause stops any auto play the adapter started and clears its isPlay flag.
 */
package fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorleza.learnpiano.playmusic.instrument.database.Repository
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import com.lorleza.learnpiano.playmusic.instrument.databinding.FragmentPianoRecordBinding
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesAdapter
import kotlinx.coroutines.launch

/**
 * A file manager tab: lists the auto-play files stored in the database, follows the table as it
 * changes, plays a file on its play button and deletes it on its delete button.
 */
open class FirstTabFragment : Fragment() {
    lateinit var binding: FragmentPianoRecordBinding
    lateinit var adapter: ManagerFilesAdapter
    private lateinit var repository: Repository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPianoRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The repository gets the application context, which outlives this fragment's view.
        repository = Repository(requireContext().applicationContext)
        // The play callback does nothing here; the delete callback only asks the repository to
        // delete the row's model and leaves the adapter's data alone.
        adapter = ManagerFilesAdapter(requireContext(), { }, { model: AutoPlayModel ->
            repository.delete(model)
        })
        binding.rcvManagerFile.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvManagerFile.adapter = adapter
        // The view lifecycle's scope cancels this collection when the view is destroyed, so it
        // never writes to a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            repository.getAllFiles().collect { files ->
                adapter.injectData(ArrayList(files))
                // An empty emission, zero files, shows the not-found layout; one or more files
                // hide it.
                binding.layoutFileNotFound.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onPause() {
        // The isInitialized check keeps onPause from reading the adapter before onViewCreated has
        // set it.
        if (this::adapter.isInitialized && adapter.isPlay) {
            adapter.pianoView.stopAutoPlay()
            adapter.isPlay = false
        }
        super.onPause()
    }
}
