/*
 * Fetches the FAQ list from the view model's repository on an IO thread, converts it with
 * FaqsMapper and passes the result or the error to the view model's consumer objects. The
 * subscription is handed to addDisposable, so the view model keeps hold of it. Two observers then
 * log the loading state and react to the FAQ list.
 */
package com.evnotor.mobilepos.activities.faq

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.evnotor.mobilepos.R

import app.ui.faq.listener.FaqItemCountObserver
import app.ui.faq.listener.LoadingStateLogger
import app.pos.rx.FaqViewModel
import app.mobile.pos.viewmodel.FaqsErrorConsumer
import app.mobile.pos.viewmodel.FaqsMapper
import app.mobile.pos.viewmodel.FaqsSuccessConsumer

import org.koin.android.ext.android.inject

import io.reactivex.schedulers.Schedulers

class FAQActivity : AppCompatActivity() {

    val viewModel by inject<FaqViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_f_a_q)

        viewModel.addDisposable(
            viewModel.faqRepository.getFAQs()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(FaqsMapper(viewModel))
                .subscribe(
                    FaqsSuccessConsumer(viewModel),
                    FaqsErrorConsumer(viewModel)
                )
        )

        // One shared logger instance serves as the observer here.
        viewModel.loading.observe(this, LoadingStateLogger.instance)
        viewModel.faqs.observe(this, FaqItemCountObserver(this))
    }


}
