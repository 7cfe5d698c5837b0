package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity;

public final class SaleHistoryLoadingObserver<T> implements Observer<T> {
    public final SaleHistoryActivity activity;

    public SaleHistoryLoadingObserver(SaleHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T aBoolean) {
        // Only Boolean.TRUE shows the dialog; false, null or any other value dismisses it.
        if (Boolean.TRUE.equals(aBoolean))
            activity.loadingDialog.show();
        else
            activity.loadingDialog.dismiss();
    }
}
