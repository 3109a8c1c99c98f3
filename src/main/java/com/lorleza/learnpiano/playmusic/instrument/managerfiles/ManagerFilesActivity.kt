/*
 * Builds the file manager screen by inflating its layout by hand, checking that each required view
 * exists and wrapping the views in a binding. It then shows two fragment pages in a ViewPager2
 * with swiping turned off, so only the tabs switch pages. Tab titles are looked up by page
 * position, so the title list and the fragment list must keep the same length and order. Both the
 * back icon and the system back action end the activity.
 */
package com.lorleza.learnpiano.playmusic.instrument.managerfiles

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseBackgroundActivity
import app.recordings.RecordListFragment
import fragments.SecondTabFragment
import layouts.ManagerFilesBinding
import app.mic.RecordPagerAdapter
import app.views.ViewFinder

class ManagerFilesActivity : BaseBackgroundActivity() {
    private lateinit var binding: ManagerFilesBinding
    /**
     * Created in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapterAdapter: RecordPagerAdapter
    /**
     * Read from the EXTRA_IS_FROM_MENU intent extra and false when the extra is absent.
     */
    var isFromMenu = false

    companion object {
        /**
         * Index of the page shown when the screen opens.
         */
        const val defaultTab = 0
    }

    /**
     * Both branches finish the activity, so the flag does not change what back does here.
     */
    override fun onBackPressed() {
        if (isFromMenu) {
            finish()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_manager_files, null, false)
        val imBack = findRequiredView<AppCompatImageView>(view, R.id.tv_language_skip)
        // The result is dropped, but the lookup still throws if the title view is missing from the
        // layout.
        findRequiredView<TextView>(view, R.id.tv_manager_files_title)
        // Throws ClassCastException unless the layout's root is a LinearLayout.
        val rootLayout = view as LinearLayout
        val tabLayout = findRequiredView<TabLayout>(view, R.id.tab_manager_files)
        val viewPager = findRequiredView<ViewPager2>(view, R.id.vp_manager_files)
        binding = ManagerFilesBinding(rootLayout, imBack, rootLayout, tabLayout, viewPager, 12)
        setContentView(rootLayout)

        // is from menu
        isFromMenu = intent.getBooleanExtra(
            "EXTRA_IS_FROM_MENU",
            false
        )

        //view pager
        val lstFrag: ArrayList<Fragment> = ArrayList()
        // Position 0 is the key recordings' list (play, rename, delete), which is also defaultTab
        // and gets the arrItems[0] title.
        lstFrag.add(RecordListFragment())
        lstFrag.add(SecondTabFragment())
        viewPagerAdapterAdapter = RecordPagerAdapter(
            lstFrag,
            supportFragmentManager,
            lifecycle
        )

        binding.viewPager.adapter = viewPagerAdapterAdapter
        binding.viewPager.setCurrentItem(defaultTab, false)
        // With swiping off, the page changes only when a tab is selected through the mediator.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        //tab layout
        val arrItems = arrayListOf(
            getString(R.string.find_midi_file),
            getString(R.string.downloaded_midi_file)
        )
        // tabs are filled once; no adapter observer is registered
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = arrItems[position]
        }
        // This must run after the adapter is set, because attach throws IllegalStateException when
        // the ViewPager2 has no adapter. Titles are indexed by position, so a third fragment
        // without a third title would throw IndexOutOfBoundsException.
        mediator.attach()


        // Sends the icon through onBackPressed so both back paths share one exit.
        binding.imBack.setOnClickListener { onBackPressed() }
    }

    override fun getBackgroundView(): View {
        // Hands the root layout to the base class as its background view.
        return binding.rootLayout
    }

    // Looks up a child of the inflated layout and fails when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        // The cast is unchecked, so a view of the wrong type is not caught here and fails only
        // where the caller uses it as T.
        return ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
