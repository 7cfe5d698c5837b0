package app.mobile.pos.viewmodel;

import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.pos.rx.FaqViewModel;
import io.reactivex.functions.Function;

/**
 * Turns the backend's map of FAQs into a list of its values, in the map's order.
 */
public final class FaqsMapper implements Function<Map<String, FAQVO>, List<FAQVO>> {
    public final FaqViewModel viewModel;

    public FaqsMapper(FaqViewModel faqViewModel) {
        viewModel = faqViewModel;
    }

    @Override
    public List<FAQVO> apply(Map<String, FAQVO> it) {
        return new ArrayList<>(it.values());
    }
}
