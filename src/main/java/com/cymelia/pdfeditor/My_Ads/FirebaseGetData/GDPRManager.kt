/*
 * Runs a consent flow with the User Messaging Platform, then sends one interstitial ad request
 * through a one-time gate. requestConsentForm fetches consent information into consentInformation,
 * and its success callback calls loadConsentFormIfAvailable. That method loads a form only when
 * one is available and consent is required, and stores it in ConsentFormHolder. showConsentForm
 * later shows the stored form if there is one. Whether the form shows, fails to show or was never
 * loaded, showConsentForm runs the same interstitial gate on Glob flags. Update and load failures
 * are only logged, so a flow that never stores a form goes to the no-form branch.
 */
package com.cymelia.pdfeditor.My_Ads.FirebaseGetData

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.cymelia.pdfeditor.AdsLogger
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads

object GDPRManager {
    /**
     * Only requestConsentForm assigns this. loadConsentFormIfAvailable reads it, so calling that
     * method before the assignment throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    @JvmStatic
    fun onConsentFormLoaded(form: ConsentForm) {
        // The form is only stored here, not shown; showConsentForm decides when to display it.
        ConsentFormHolder.consentForm = form
        Log.d("GDPRManager", "Consent form loaded successfully.")

    }

    @JvmStatic
    fun onConsentFormLoadFailed(formError: FormError) {
        AdsLogger.logError("Form load failed: ", formError.message, "GDPRManager")
    }

    /**
     * Both conditions must hold. If a form exists but the status is not REQUIRED, nothing is
     * loaded and ConsentFormHolder keeps whatever it held before.
     */
    @JvmStatic
    fun loadConsentFormIfAvailable(activity: Activity) {
        // Check if the consent form is available
        if (consentInformation.isConsentFormAvailable &&
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
        ) {
            Log.d("GDPRManager", "Consent form is available, loading it!")
            UserMessagingPlatform.loadConsentForm(
                activity,
                { form ->
                    onConsentFormLoaded(form)
                },
                { formError ->
                    onConsentFormLoadFailed(formError)
                }
            )
        } else {
            Log.d("GDPRManager", "Consent form is not available & can't load it!")
        }
    }

    // Function to request the consent form
    fun Activity.requestConsentForm() {
        Log.d("GDPRManager", "Requesting consent information update.")

        // Create ConsentDebugSettings with pre-set test device ID
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("71D85C3CBD01B4A19CE88C8B62D01134")
            .build()

        // Pass the debug settings to the ConsentRequestParameters
        val paramsBuilder = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(debugSettings)
            .build()


        // This is assigned before the update request starts, so the lateinit field is set before
        // either callback can read it. On success, the same activity is passed on to
        // loadConsentFormIfAvailable.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
            this,
            paramsBuilder, {
                    loadConsentFormIfAvailable(this)
                }, {
                    onConsentInfoUpdateFailed(it)

            }
        )
    }

    @JvmStatic
    fun onConsentInfoUpdateFailed(formError: FormError) {
        AdsLogger.logError("Consent info update failed: ", formError.message, "GDPRManager")
    }

    /**
     * This slot is shared between loading and showing. It is null until a form loads, and no code
     * here sets it back to null after the form is shown.
     */
    object ConsentFormHolder {
        var consentForm: ConsentForm? = null
    }

// Function to show the consent form
fun showConsentForm(activity: Activity) {
    // Three outcomes reach the same gate: the form failed to show, it was shown and dismissed, or
    // no form was stored (the run branch). The gate sets
    // Glob.Inter_ads_Load_second_time_main_OnCreate to true before requesting an ad, so a later
    // pass only logs while the flag stays true. The flag is set even when Glob.issplash_intercall
    // skips the request.
    ConsentFormHolder.consentForm?.let { form ->
        Log.w("GDPRManager", "Consent form is already loaded, showing it.")

        // Show the consent form
        form.show(activity) { formError ->
            if (formError != null) {
                AdsLogger.logError("Consent form failed to show: ", formError.message, "GDPRManager")
                // A show error still sets the flag and may request the ad, so a consent error
                // never blocks the interstitial.
                if (!Glob.Inter_ads_Load_second_time_main_OnCreate) {
                    Glob.Inter_ads_Load_second_time_main_OnCreate = true
                    Log.e("inter_ads", "Second_time_Inter_load")

                    if (!Glob.issplash_intercall) {
                        Google_inter_ads.GoogleIntrestial(activity)
                    }
                } else {
                    Log.e("inter_ads", "Inter_not_load_Home_1")
                    Log.e(
                        "inter_ads",
                        "Inter_not_load_Home_222" + Glob.Inter_ads_Load_second_time_main_OnCreate
                    )
                }
            } else {
                // Consent form was shown and dismissed successfully
                Log.d("GDPRManager", "Consent form shown and dismissed successfully.")

                if (!Glob.Inter_ads_Load_second_time_main_OnCreate) {
                    Glob.Inter_ads_Load_second_time_main_OnCreate = true
                    Log.e("inter_ads", "Second_time_Inter_load")

                    if (!Glob.issplash_intercall) {
                        Google_inter_ads.GoogleIntrestial(activity)
                    }
                } else {
                    Log.e("inter_ads", "Inter_not_load_Home_1")
                    Log.e(
                        "inter_ads",
                        "Inter_not_load_Home_222" + Glob.Inter_ads_Load_second_time_main_OnCreate
                    )
                }
            }
        }
    } ?: run {
        if (!Glob.Inter_ads_Load_second_time_main_OnCreate) {
            Glob.Inter_ads_Load_second_time_main_OnCreate = true
            Log.e("inter_ads", "Second_time_Inter_load")
            if (!Glob.issplash_intercall) {
                Google_inter_ads.GoogleIntrestial(activity)
            }
        } else {
            Log.e("inter_ads", "Inter_not_load_Home_1")
            Log.e(
                "inter_ads",
                "Inter_not_load_Home_222" + Glob.Inter_ads_Load_second_time_main_OnCreate
            )
        }
        // This warning is logged after the gate, so it appears even when an interstitial was
        // requested.
        Log.w("GDPRManager", "Consent form not loaded yet.")
    }
}



}
