/*
 * Reads and writes string values in the app's default SharedPreferences, sharing one editor
 * created at construction.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class PreferenceStore(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * A missing key yields defaultValue; if reading throws, for example a ClassCastException on a
     * non-string value, the preset default is returned.
     */
    fun getString(key: String, defaultValue: String): String {
        var value: String? = defaultValue
        try {
            value = prefs.getString(key, defaultValue)
        } catch (exc: Exception) {
        }
        return value as String
    }

    fun putString(key: String, value: String) {
        try {
            editor.putString(key, value)
            editor.commit()
        } catch (e: Exception) {
        }
    }

}
