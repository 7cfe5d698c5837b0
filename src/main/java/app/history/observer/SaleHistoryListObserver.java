package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity;

import java.util.List;

public final class SaleHistoryListObserver<T> implements Observer<T> {
    public final SaleHistoryActivity activity;

    public SaleHistoryListObserver(SaleHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T o) {
        // Raw cast. A null value passes the cast and is handed to setItems unchanged.
        List it = (List) o;
        activity.saleHistoryItemAdapter.setItems(it);
    }
}
