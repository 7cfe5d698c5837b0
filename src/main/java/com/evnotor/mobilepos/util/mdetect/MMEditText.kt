package com.evnotor.mobilepos.util.mdetect

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's edit text, used in every layout that shows English or Myanmar text.
 */
class MMEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
