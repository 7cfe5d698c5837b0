package com.evnotor.mobilepos.util.mdetect

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button, used in every layout that shows English or Myanmar text.
 */
class MMButtonView(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
