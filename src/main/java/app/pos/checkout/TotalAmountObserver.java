/*
 * Observer that hands each new sale item list to the fragment's item adapter and writes the sum of
 * price times quantity into the tvTotalAmount view. Price and quantity are strings parsed with
 * Double.parseDouble, so a non-numeric value throws NumberFormatException.
 */
package app.pos.checkout;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.recycler.BaseRecyclerAdapter;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;
import com.evnotor.mobilepos.util.mdetect.MMTextView;

import java.util.ArrayList;

public final class TotalAmountObserver implements Observer<ArrayList<SaleItemEntity>> {
    public final PosFragment fragment;

    public TotalAmountObserver(PosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<SaleItemEntity> it) {
        BaseRecyclerAdapter baseRecyclerAdapter = fragment.posItemAdapter;
        baseRecyclerAdapter.setItems(it);

        // The view is cast to MMTextView, so another view type under this id throws
        // ClassCastException.
        TextView textView = (MMTextView) fragment.requireView().findViewById(R.id.tvTotalAmount);
        double sum;
        ArrayList<SaleItemEntity> d = it;
        if (d.size() > 0) {
            double totalAmount = 0;
            for (SaleItemEntity e : d) {
                // Example: items priced "2.5" with quantity "2" and "1.0" with quantity "3" give
                // 5.0 + 3.0 = 8.0, shown as "8.0".
                double amt = Double.parseDouble(e.getPrice());
                double qty = Double.parseDouble(e.getQuantity());
                double price = amt * qty;
                totalAmount = totalAmount + price;
            }
            sum = totalAmount;
            textView.setText(String.valueOf(sum));
        } else {
            // An empty list shows "0.0", the same text String.valueOf gives for a zero sum.
            textView.setText("0.0");
        }
    }
}
