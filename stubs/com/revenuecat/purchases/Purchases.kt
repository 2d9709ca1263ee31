// Stand-in for RevenueCat's Purchases: configure works; customer info has no active entitlement (unpaid);
// offerings come from the data file named by the system property "pdfeditor.offerings" (default
// stubs/offerings.json), a network error when it cannot be read. Callbacks are posted on the main looper.
package com.revenuecat.purchases

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import org.json.JSONObject
import java.io.File

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    private val main = Handler(Looper.getMainLooper())

    /** What getCustomerInfo answers: no entitlements. Only a test may put another value here. */
    var customerInfo = CustomerInfo(EntitlementInfos(emptyMap()))

    /**
     * Setting customerInfo does not call this listener, where RevenueCat calls it whenever the
     * customer info changes.
     */
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo
        main.post { callback.onReceived(info) }
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        // The file is read on the caller's thread before the callback is posted, where RevenueCat
        // fetches offerings off the main thread; any failure here, malformed JSON included, is
        // reported as NetworkError.
        val offerings = try {
            readOfferings(File(System.getProperty("pdfeditor.offerings", "stubs/offerings.json")))
        } catch (e: Exception) {
            null
        }
        main.post {
            if (offerings != null) listener.onReceived(offerings)
            else listener.onError(PurchasesError(PurchasesErrorCode.NetworkError))
        }
    }

    // {"current": id, "offerings": {id: [{"package": id, "product": id}, ...], ...}}
    private fun readOfferings(file: File): Offerings {
        val json = JSONObject(file.readText())
        val all = LinkedHashMap<String, Offering>()
        val offerings = json.getJSONObject("offerings")
        for (id in offerings.keys()) {
            val packages = offerings.getJSONArray(id)
            all[id] = Offering(id, (0 until packages.length()).map { i ->
                val p = packages.getJSONObject(i)
                val productId = p.getString("product")
                Package(p.getString("package"), object : StoreProduct {
                    override val id = productId
                })
            })
        }
        return Offerings(all[json.optString("current")], all)
    }

    /**
     * Does nothing here, where RevenueCat stores the ID as a subscriber attribute.
     */
    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
    }

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit,
) {
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = onError(error)
    })
}
