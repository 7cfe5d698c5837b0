package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryDetailActivity;

import java.util.List;

public final class SaleHistoryDetailItemsObserver<T> implements Observer<T> {
    public final SaleHistoryDetailActivity activity;

    public SaleHistoryDetailItemsObserver(SaleHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T o) {
        List it = (List) o;
        // The activity field and the adapter receive the same list reference, so they always
        // agree.
        activity.saleItems = it;
        activity.saleItemAdapter.setItems(it);
    }
}
