/*
 * Handles the result of the Retrofit request for the ads config. For an HTTP 200 body, the code
 * reads it as JSON, passes its "response" string through
 * Decryptkey.SecureCompatibleEncryptionExamples.decrypt and hands the result to
 * GetKeyData.applyAdsConfig. Any other status, or a transport failure, stops GetKeyData's timer
 * and logs analytics events named with the elapsed seconds.
 */
package com.cymelia.pdfeditor.allpdf.ads.adsData

import android.os.Bundle
import android.util.Log
import com.cymelia.pdfeditor.AppUtils
import com.cymelia.pdfeditor.allpdf.MyApplication
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class LoadAdsDataCallback() : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        Log.e(GetKeyData.logTag, "onResponse::: ")
        // Retrofit calls onResponse for every HTTP status, so codes such as 201 or 404 both take
        // the else branch.
        if (response.code() == 200) {
            Log.e("pdf", "GETADSKEY_LOADDATA_SUCESS")
            AppUtils.logEvent(MyApplication.analytics, "GETADSKEY_LOADDATA_SUCESS")
            Log.e(
                GetKeyData.logTag,
                "LoadAdsData:00000:: " + System.currentTimeMillis()
            )
            // Set before parsing, so it stays true even if reading, parsing or decryption fails
            // below.
            GetKeyData.dataLoaded = true
            val responseBody = response.body()
            try {
                // string() consumes the whole body, which cannot be read a second time.
                val revertKey = responseBody!!.string()
                Log.e(GetKeyData.logTag, "List...........jsonData ::: $revertKey")
                val jsonObject = JSONObject(revertKey)
                val encryptedData = jsonObject.getString("response")
                val adsData1 = Decryptkey.SecureCompatibleEncryptionExamples.decrypt(encryptedData)
                GetKeyData.applyAdsConfig(adsData1)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: InvalidAlgorithmParameterException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            }
        } else {
            // Stopped first, so the elapsedSeconds in the event names below is the time taken to
            // reach the error status.
            GetKeyData.stopTimer()
            Log.e("pdf", "GETADSKEY_LOADDATA_NOTFOUND")
            MyApplication.analytics.a(Bundle(), "GETADSKEY_LOADDATA_NOTFOUND")
            Log.e(
                "pdf",
                "GETADSKEY_DATA_NOTFOUND_TIME_" + GetKeyData.elapsedSeconds
            )
            AppUtils.logEvent(
                MyApplication.analytics,
                "GETADSKEY_DATA_NOTFOUND_TIME_" + GetKeyData.elapsedSeconds
            )
        }
    }

    /**
     * Retrofit calls this for network errors or a response it could not process, never for an HTTP
     * error status.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        GetKeyData.stopTimer()
        Log.e(
            "pdf",
            "GETADSKEY_LOADDATA_ONFAIL:::::" + t.message
        )
        MyApplication.analytics.a(Bundle(), "GETADSKEY_LOADDATA_ONFAIL")
        Log.e(
            "pdf",
            "GETADSKEY_LOADDATA_FAIL_TIME" + GetKeyData.elapsedSeconds
        )
        MyApplication.analytics.a(
            Bundle(),
            "GETADSKEY_LOADDATA_FAIL_TIME" + GetKeyData.elapsedSeconds
        )
        call.cancel()
    }

}
