/*
 * Gives ViewPager2 fragments from a list held by the caller. createFragment returns the stored
 * instance instead of building a new one, and getFragment gives bounds-checked access.
 */
package app.mic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.Lifecycle

class RecordPagerAdapter(val fragments: ArrayList<Fragment>, fragment: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragment, lifecycle) {
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns null for a negative or too-large index; with two fragments, i = 2 gives null.
     */
    fun getFragment(i: Int): Fragment? {
        if (fragments.isNotEmpty() && fragments.size > i && i >= 0)
            return fragments[i]
        return null
    }
}
