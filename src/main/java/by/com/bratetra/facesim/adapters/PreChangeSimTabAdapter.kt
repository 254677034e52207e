/*
 * Supplies a ViewPager2 with two tab fragments and creates a fresh one for each page the pager
 * asks for.
 */
package by.com.bratetra.facesim.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.com.bratetra.facesim.fragments.tabs.FirstTabFragment
import by.com.bratetra.facesim.fragments.tabs.SecondTabFragment

class PreChangeSimTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the first tab; any other position gives the second.
        return when(position) {
            0 -> FirstTabFragment()
            else -> SecondTabFragment()
        }
    }
}
