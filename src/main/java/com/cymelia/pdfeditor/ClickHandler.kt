/*
 * Sends clicks from several screens through one onClick, where the mode picks a branch and that
 * branch casts target and extra to the types it expects, so a wrong pairing throws a
 * ClassCastException on the click. The branches open a popup menu on the documents fragment,
 * switch the image folder in the picker, select or open recent PDFs, start the subscription screen
 * from settings, forward tool clicks and open an image full screen. Branches share state through
 * static members such as MainAct.permissionLayout, SelectImagesApdfer's selection lists and
 * RecentPdfsAdapter.actionMode.
 */
package com.cymelia.pdfeditor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu

import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.allpdf.MainAct
import com.cymelia.pdfeditor.allpdf.SelectImgAct
import com.cymelia.pdfeditor.allpdf.SettingsAct
import com.cymelia.pdfeditor.allpdf.ViewFullImgAct
import com.cymelia.pdfeditor.allpdf.adaprspdf.FolderAdapter
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectImagesApdfer
import com.cymelia.pdfeditor.allpdf.adaprspdf.ToolsAdpdfer
import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft
import com.cymelia.pdfeditor.allpdf.utipdfls.IntroPdfHelper
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController

import io.appmetrica.analytics.AppMetrica

/**
 * Click listener shared by several screens; [mode] selects the handler and decides
 * what [target] and [extra] are.
 */
class ClickHandler(
    private val mode: Int,
    private val target: Any?,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Modes not listed here, such as 1, 3 or 6, make the click do nothing.
        when (mode) {
            0 -> {
                target as Document_frpdft
                extra as PopupMenu
                // While MainAct's permission layout is visible, the click only shows a toast
                // asking for permission and the menu stays closed.
                if (MainAct.permissionLayout.visibility == View.VISIBLE) {
                    Toast.makeText(
                        target.hostActivity, target.getString(R.string.txt_allow_per_first),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The menu opens only when showEmptyOrSelectionToast returns false.
                    if (!target.showEmptyOrSelectionToast()) {
                        // The language is applied before the menu is shown, using the value from
                        // getLanValue with "en" as its second argument.
                        Glob.setLanguage(
                            target.activity,
                            Glob.getLanValue(target.hostActivity, "en")
                        )
                        // The listener is set again on each click and receives the fragment, so
                        // menu choices act on that fragment.
                        extra.setOnMenuItemClickListener(SortMenuClickListener(target))
                        // Show the popup unless it is already showing; it needs an anchor view
                        extra.show()
                    }
                }
            }
            2 -> {
                target as FolderAdapter
                extra as String
                // The handler's three args must be, in order, the SelectImgAct, the title TextView
                // and the loading Dialog, or these casts throw.
                val context = target.handler.firstArg as SelectImgAct
                val textView = target.handler.secondArg as TextView
                val loadingDialog = target.handler.thirdArg as Dialog
                // The folder name in extra becomes the title and is also the argument for
                // LoadImages.
                textView.text = extra
                context.LoadImages(extra).execute()
                loadingDialog.dismiss()

                // Switching folders drops the selection from the previous folder: the action mode
                // is finished and the shared selection lists are cleared.
                val plusAdapter = context.imagesAdapter
                if (plusAdapter != null) {
                    val selectedPositions = SelectImagesApdfer.selectedPositions
                    if (selectedPositions != null) {
                        val actionMode = plusAdapter.actionMode
                        if (actionMode != null) {
                            // Finish the action mode and clean up
                            actionMode.finish()
                            // Set to null so a later click finds no action mode on the adapter.
                            context.imagesAdapter!!.actionMode = null
                        }
                        // Clear any selected items
                        val getSelectedpos = SelectImagesApdfer.getSelectedPositions()
                        selectedPositions.clear()
                        // Each position is cast to Int and its row is redrawn with
                        // notifyItemChanged.
                        for (position in getSelectedpos) {
                            plusAdapter.notifyItemChanged(position as Int)
                        }
                        // If selectedImageUris is null, nothing is cleared here.
                        SelectImagesApdfer.selectedImageUris?.clear()
                    }
                }
            }
            4 -> {
                target as RecentPdfsAdapter
                extra as RecentPdfsAdapter.PdfViewHolder
                // Selection mode is read from the actionMode held on the RecentPdfsAdapter class,
                // not on this adapter instance.
                if (RecentPdfsAdapter.actionMode != null) {
                    val position: Int = extra.getAdapterPosition()
                    // A position of -1 and the intro PDF are both skipped, so the intro PDF never
                    // enters the selection.
                    if (position >= 0 && !IntroPdfHelper.isIntroPdf(target.pdfs.get(position))) {
                        target.toggleSelection(position)
                        // The second argument tells notifyPdfSelected whether the click came
                        // during selection mode; the other path passes false.
                        target.notifyPdfSelected(position, true)
                        Log.d(target.logTag, "Pdf " + position + " clicked")
                    }
                } else {
                    val position: Int = extra.getAdapterPosition()
                    // Outside selection mode the position is passed on without the -1 or intro
                    // check.
                    target.notifyPdfSelected(position, false)
                    Log.d(target.logTag, "Pdf " + position + " clicked")
                }
            }
            5 -> {
                target as SettingsAct
                extra as LinearLayout
                // The banner click is logged to Logcat, to the app's logEvent and to AppMetrica
                // under the same event name before anything else runs.
                Log.e(Glob.Pdf_LOG, "SettingAct_banner_clk_proact_show")
                MyApplication.getInstance().logEvent(Bundle(), "SettingAct_banner_clk_proact_show")
                AppMetrica.reportEvent("SettingAct_banner_clk_proact_show")
                // When the "myIspurchase" preference is true, the banner is hidden and no
                // subscription screen opens.
                if (Glob.getInstance().getPrefBool(target, "myIspurchase")) {
                    extra.visibility = View.GONE
                } else {
                    // The subscription flow needs a Wi-Fi or cellular connection
                    val manager = target.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // A null at any step (no service, no active network, no capabilities) or a
                    // transport other than Wi-Fi or cellular falls through to the no-internet
                    // toast.
                    if (manager != null) {
                        val activeNetwork: Network? = manager.activeNetwork
                        if (activeNetwork != null) {
                            val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
                            if (capabilities != null &&
                                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                            ) {
                                // The return after showSubscription(true) skips the toast below.
                                val controller: SubscriptionController = target.subscriptionController
                                controller.showSubscription(true)
                                return
                            }
                        }
                    }
                    Toast.makeText(target, target.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                target as ToolsAdpdfer
                extra as ToolsAdpdfer.ToolsViewHolder
                // A null toolClickListener drops the click; otherwise the holder's current adapter
                // position is passed, which can be -1.
                target.toolClickListener?.onToolClick(extra.getAdapterPosition())
            }
            8 -> {
                target as ViewImagesApdfer
                extra as String
                // The adapter's act field is the Context that starts ViewFullImgAct.
                val context: Context = target.act
                val intent2 = Intent(context, ViewFullImgAct::class.java)
                // The receiving activity reads the image URI string under the "imageuri" key.
                intent2.putExtra("imageuri", extra.toString())
                context.startActivity(intent2)
            }
        }
    }
}
