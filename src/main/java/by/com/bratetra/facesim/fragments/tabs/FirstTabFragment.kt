package by.com.bratetra.facesim.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import by.com.bratetra.facesim.databinding.FragmentFirstTabBinding

/**
 * First page of the number-transfer intro: a static text page; the second page carries Continue.
 */
class FirstTabFragment : Fragment() {

    private lateinit var binding: FragmentFirstTabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirstTabBinding.inflate(inflater, container, false)
        return binding.root
    }
}
