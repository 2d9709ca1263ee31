/*
 * Turns short language codes into display names from string resources, and applies the language
 * saved in the default preferences to a Context's resources and to the process default Locale.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.cymelia.pdfeditor.R;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Each listed code returns its localized name, for example "fr" returns the lang_french
     * string. An unlisted code such as "pt" returns the literal "en", not a display name. A null
     * code throws, because a switch on a String calls hashCode.
     */
    public static String keyToLanguage(Context context, String k) {
        switch (k) {
            case "en":
                return context.getString(R.string.lang_english);
            case "bn":
                return context.getString(R.string.lang_bengali);
            case "de":
                return context.getString(R.string.lang_german);
            case "es":
                return context.getString(R.string.lang_spanish);
            case "fr":
                return context.getString(R.string.lang_french);
            // Java's Locale reports Indonesian with the code "in", so this case matches that form.
            case "in":
                return context.getString(R.string.lang_indonesian);
            case "it":
                return context.getString(R.string.lang_italian);
            case "ru":
                return context.getString(R.string.lang_russian);
            case "zh":
                return context.getString(R.string.lang_chinese);
            case "hi":
                return context.getString(R.string.lang_hindi);
            case "ar":
                return context.getString(R.string.lang_arabic);

        }
        return "en";
    }

    /**
     * Falls back to "en" when "prefs_language" is unset. The Configuration returned by
     * getResources is changed in place and then pushed back, so strings loaded from this Context
     * afterwards use the chosen language.
     */
    public static void setUpLanguage(Context context) {
        SharedPreferences sharedPref
                = PreferenceManager.getDefaultSharedPreferences(context);

        String language = sharedPref.getString("prefs_language", "en");

        Configuration config = context.getResources().getConfiguration();
        Locale locale = new Locale(language);
        // Changes the default Locale for the whole process, which affects formatting everywhere
        // and not only this Context.
        Locale.setDefault(locale);
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }


}
