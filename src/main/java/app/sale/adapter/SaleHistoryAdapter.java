/*
 * Builds sale-history rows showing each sale's id, total and creation time. Every holder receives
 * the adapter's listener. bind stores the sale and formats its creation time, and a click passes
 * that sale to the listener as selected.
 */
package app.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;
import com.evnotor.mobilepos.util.mdetect.MMTextView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.base.recycler.BaseRecyclerAdapter;
import app.base.recycler.BaseViewHolder;
import app.sale.listener.SaleListener;

public final class SaleHistoryAdapter extends BaseRecyclerAdapter {
    /**
     * Handed to each holder at creation; later changes reach only new holders.
     */
    public SaleListener delegate;

    public SaleHistoryAdapter(@NonNull Context context, @NonNull SaleListener delegate) {
        super(context);
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v;
        v = inflater.inflate(R.layout.view_holder_sale_history, parent, false);
        // viewType is not consulted; every row uses the sale-history layout.
        return new SaleHistoryViewHolder(v, delegate);
    }

    public static final class SaleHistoryViewHolder extends BaseViewHolder {
        public SaleEntity sale;
        public SaleListener delegate;

        public SaleHistoryViewHolder(@NonNull View v, @NonNull SaleListener delegate) {
            super(v);
            this.delegate = delegate;
        }

        @Override
        public void bind(@NonNull Object data) {
            // Stored so onClick reports the sale last bound to this reused holder.
            sale = ((SaleEntity) data);
            TextView tvId = (MMTextView) itemView.findViewById(R.id.tvId);
            tvId.setText(String.valueOf(sale.getId()));
            TextView tvPrice = (MMTextView) itemView.findViewById(R.id.tvPrice);
            tvPrice.setText(sale.getTotalAmount());
            // createdAt must be a decimal string of epoch milliseconds. A null value throws
            // NullPointerException from requireNonNull, and a non-numeric one throws
            // NumberFormatException from parseLong.
            long sTime = Long.parseLong(Objects.requireNonNull(sale.getCreatedAt()));
            // The Timestamp round trip returns the same millisecond count it was given.
            long time = new java.sql.Timestamp(sTime).getTime();
            Date date = new Date(time);
            // The pattern gives day-month-year, then a 12-hour clock with an AM or PM marker.
            // Locale.US keeps the marker in English, and the time is shown in the device's default
            // time zone.
            SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.US);
            TextView tvDate = (MMTextView) itemView.findViewById(R.id.tvDate);
            tvDate.setText(sdf.format(date));
        }

        @Override
        public void onClick(View v) {
            delegate.onSaleSelected(sale);
        }
    }
}
