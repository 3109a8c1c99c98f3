package app.mic

import androidx.fragment.app.Fragment
import androidx.fragment.app.s_2
import androidx.viewpager2.adapter.a_2
import z0.o_2

class RecordPagerAdapter(val fragments: ArrayList<Fragment>, fragment: s_2, lifecycle: o_2) :
    a_2(fragment, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns null for any index outside 0 until size, including on an empty list.
     */
    fun getFragment(i: Int): Fragment? {
        if (fragments.isNotEmpty() && fragments.size > i && i >= 0)
            return fragments[i]
        return null
    }
}
