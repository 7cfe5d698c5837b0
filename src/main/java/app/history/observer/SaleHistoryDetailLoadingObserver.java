package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryDetailActivity;

public final class SaleHistoryDetailLoadingObserver<T> implements Observer<T> {
    public final SaleHistoryDetailActivity activity;

    public SaleHistoryDetailLoadingObserver(SaleHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T aBoolean) {
        // Only Boolean.TRUE shows the dialog. False, null or any other value dismisses the loading
        // dialog.
        if (Boolean.TRUE.equals(aBoolean))
            activity.loadingDialog.show();
        else
            activity.loadingDialog.dismiss();
    }
}
