/*
 * Shows a screen of four cards (inventory, category, sale history, setting). Each card gets its
 * own CardClickListener, which carries a distinct index from 0 to 3 and a reference to this
 * fragment. The layout is inflated in onCreateView, and the listeners are attached afterwards in
 * onActivityCreated, where requireView() returns that inflated layout.
 */
package app.pos.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.evnotor.mobilepos.R
import unnamed.CardClickListener

class FunctionsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_functions, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each index is paired with one card, so reordering these lines changes which index a
        // given card passes to CardClickListener.
        requireView().findViewById<CardView>(R.id.cvInventory).setOnClickListener(CardClickListener(0, this))
        requireView().findViewById<CardView>(R.id.cvCategory).setOnClickListener(CardClickListener(1, this))
        requireView().findViewById<CardView>(R.id.cvSaleHistory).setOnClickListener(CardClickListener(2, this))
        requireView().findViewById<CardView>(R.id.cvSetting).setOnClickListener(CardClickListener(3, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_blank, menu)
    }
}
