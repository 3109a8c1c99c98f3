/*
 * Shows a fixed list of fourteen learning entries in a vertical RecyclerView. onCreateView
 * inflates the layout, requires the rcv child and stores the root and the list in binding.
 * onViewCreated then builds the entries, fills a MultiTypeAdapter and attaches it through that
 * binding, and onDestroyView drops the binding again. The two binding!! reads therefore work only
 * between onCreateView and onDestroyView.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drum.ui.ActivityActionListener
import app.learn.LearnItem
import app.ui3.MultiTypeAdapter
import app.views.ViewFinder
import app.viewbinding.AdLanguageBinding
import com.lorleza.learnpiano.playmusic.instrument.R

class LearnFragment : Fragment() {

    /**
     * This is non-null only while the view exists; it is cleared in onDestroyView so the fragment
     * keeps no reference to a destroyed view hierarchy.
     */
    var binding: AdLanguageBinding? = null
    lateinit var adapter: MultiTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.fragment_learn_piano, container, false)
        // A missing rcv view fails right away with a NullPointerException that names the resource,
        // instead of failing later at the binding!! casts.
        val recycler = ViewFinder.findChildViewById(R.id.rcv, layout) as RecyclerView? ?: run {
            val name = layout.resources.getResourceName(R.id.rcv)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // This throws ClassCastException if the inflated root is not a ConstraintLayout.
        val root = layout as ConstraintLayout
        binding = AdLanguageBinding(8, root, recycler)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        // The entries are built in one listOf call, so if any getString call throws, the catch
        // prints the trace and the list stays empty; the screen then shows no rows instead of
        // crashing.
        val items: List<LearnItem> = try {
            // Each entry takes an icon, a title and a position index running from 0 to 13 in list
            // order.
            listOf(
                LearnItem(R.drawable.ic_learn_1, ctx.getString(R.string.learn_name_1), 0),
                LearnItem(R.drawable.ic_learn_2, ctx.getString(R.string.learn_name_2), 1),
                LearnItem(R.drawable.ic_learn_3, ctx.getString(R.string.learn_name_3), 2),
                LearnItem(R.drawable.ic_learn_4, ctx.getString(R.string.learn_name_4), 3),
                LearnItem(R.drawable.ic_learn_5, ctx.getString(R.string.learn_name_5), 4),
                LearnItem(R.drawable.ic_learn_6, ctx.getString(R.string.learn_name_6), 5),
                LearnItem(R.drawable.ic_learn_7, ctx.getString(R.string.learn_name_7), 6),
                LearnItem(R.drawable.ic_learn_8, ctx.getString(R.string.learn_name_8), 7),
                LearnItem(R.drawable.ic_learn_9, ctx.getString(R.string.learn_name_9), 8),
                LearnItem(R.drawable.ic_learn_10, ctx.getString(R.string.learn_name_10), 9),
                LearnItem(R.drawable.ic_learn_11, ctx.getString(R.string.learn_name_11), 10),
                LearnItem(R.drawable.ic_learn_12, ctx.getString(R.string.learn_name_12), 11),
                LearnItem(R.drawable.ic_learn_13, ctx.getString(R.string.learn_name_13), 12),
                LearnItem(R.drawable.ic_learn_14, ctx.getString(R.string.learn_name_14), 13)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        adapter = MultiTypeAdapter().apply { this.items = items }
        (binding!!.second as RecyclerView).adapter = adapter
        (binding!!.second as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        adapter.storeItems = ActivityActionListener(this, 5)
    }
}
