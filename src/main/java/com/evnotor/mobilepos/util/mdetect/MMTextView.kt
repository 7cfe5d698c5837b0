package com.evnotor.mobilepos.util.mdetect

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view, used in every layout that shows English or Myanmar text.
 */
class MMTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
