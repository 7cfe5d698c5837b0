/*
 * Handles the checkout submit button. It checks the paid amount against the total, builds a sale
 * record from the three amount fields and a millisecond timestamp, and inserts it through the sale
 * repository on the io scheduler. Loading, success and error go to handler objects bound to the
 * sale detail view model, which also receives the subscription.
 */
package app.pos.callbacks;

import android.view.View;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSCheckoutActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

import app.pos.rx.ReportCheckoutError;
import app.pos.rx.ShowCheckoutLoading;
import mobilepos.app.core.viewmodels.InsertSaleSuccessHandler;
import app.pos.rx.SaleDetailViewModel;

public final class CheckoutSubmitListener implements View.OnClickListener {

    public final POSCheckoutActivity activity;

    public CheckoutSubmitListener(final POSCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        boolean isValid = true;
        // An empty paid field fails first. Otherwise the paid value must be at least the total, so
        // paid 40 against a total of 42.5 is rejected while 42.5 or 50 passes.
        if (((MMEditText) activity.findCachedViewById(R.id.etPaidAmount)).getText().toString().length() == 0) {
            isValid = false;
            String errorMessage = activity.getString(R.string.please_enter_paid_amount);
            activity.showError(errorMessage);
        } else if (Double.parseDouble(((MMEditText) activity.findCachedViewById(R.id.etPaidAmount)).getText().toString()) < Double.parseDouble(((MMEditText) activity.findCachedViewById(R.id.etTotalAmount)).getText().toString())) {
            isValid = false;
            String errorMessage = activity.getString(R.string.invalid_paid_amount);
            activity.showError(errorMessage);
        }
        // Either failure has already shown its error message, so nothing is saved.
        if (!isValid) {
            return;
        }
        final SaleDetailViewModel saleDetailViewModel = activity.getSaleDetailViewModel();
        // Amounts are stored as the text shown in the fields, and the first constructor argument
        // is passed as null.
        final SaleEntity saleEntity = new SaleEntity(
                null,
                ((MMEditText) activity.findCachedViewById(R.id.etTotalAmount)).getText().toString(),
                ((MMEditText) activity.findCachedViewById(R.id.etPaidAmount)).getText().toString(),
                ((MMEditText) activity.findCachedViewById(R.id.etChangeAmount)).getText().toString(),
                String.valueOf(System.currentTimeMillis())
        );
        final io.reactivex.Single<Long> insertSale = saleDetailViewModel.saleRepository.insertOne(saleEntity);
        final io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        final io.reactivex.disposables.Disposable disposable = insertSale.subscribeOn(scheduler).observeOn(scheduler)
                .doOnSubscribe(new ShowCheckoutLoading(saleDetailViewModel))
                .subscribe(new InsertSaleSuccessHandler(saleDetailViewModel), new ReportCheckoutError(saleDetailViewModel));
        saleDetailViewModel.addDisposable(disposable);
    }
}
