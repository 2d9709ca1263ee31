/*
 * Builds a screen that shows storage roots as tappable cards in a grid and opens a file browser at
 * the root that was tapped. onCreate gets the roots from StorageUtil and moves the primary
 * internal path to the front. It inflates one card per root and writes the root path into that
 * card's own text view; the click handler reads the path back for the intent extra. It then
 * installs a shared ad-close listener that opens the pro dialog and requests an interstitial for
 * users without the purchase flag. onDestroy removes the listener if it is still this screen's.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.gridlayout.widget.GridLayout;

import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;
import com.cymelia.pdfeditor.allpdf.utipdfls.StorageUtil;

import io.appmetrica.analytics.AppMetrica;

import java.io.File;
import java.util.List;

public class StorageListAct extends BaseActivity {

    public static final int zeroValue = 0;
    /**
     * Kept so onDestroy can tell whether the static Google_inter_ads.adCloseListener still points
     * at this activity's listener before clearing it.
     */
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back finishes the activity and logs the event; the toolbar's navigation arrow calls the
        // dispatcher's onBackPressed, so both exits run this callback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                Log.e(Glob.Pdf_LOG, "StorageListAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics, "StorageListAct_onBackPressed", "StorageListAct_onBackPressed");
            }
        });
        setContentView(R.layout.acy_storage_list);

        RelativeLayout rl_main = findViewById(R.id.storage_main);
        // Pads the root by the system bar insets so content sits between the bars, and returns the
        // insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rl_main, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });
        // dark icons on the light status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This second call replaces the flags set by the first, so both light flags are passed
        // together here.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));
        GridLayout grid_layout_storages = findViewById(R.id.grid_layout_storages);

        setSupportActionBar(findViewById(R.id.toolbar_storage_list));
        // Logs the current stack frames at indexes 1 to 5 under a debug tag.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTraceElements[i].toString());
        }
        Toolbar toolbar_storage_list = findViewById(R.id.toolbar_storage_list);
        toolbar_storage_list.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        List<String> storageDirectories = StorageUtil.getStorageDirectories(this);

        // remove drops the primary path wherever it sits and add puts it at index 0, so it comes
        // first even when StorageUtil did not return it; if either call throws, the trace is
        // printed and the list is used as it stands.
        try {
            storageDirectories.remove("/storage/emulated/0/");
            storageDirectories.add(0, "/storage/emulated/0/");
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (String mStorageDirectory : storageDirectories) {
            File mFile = new File(mStorageDirectory);


            // Inflated with no parent, so the grid LayoutParams are set below before the card is
            // added.
            LinearLayout mStorageItemView = (LinearLayout) getLayoutInflater().inflate(R.layout.list_irage_device, null, false);


            mStorageItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The path is read from the clicked card's own text view instead of being
                    // taken from the loop, so each card opens the root it displays.
                    TextView storage_path = view.findViewById(R.id.storage_path);

                    Intent intent = new Intent(StorageListAct.this, FileBrowseAct.class);
                    intent.putExtra("com.cymelia.pdfeditor.allpdf.STORATE_ROOT", storage_path.getText().toString());
                    startActivity(intent);
                }
            });
            // File.getName gives the last path element as the default label, e.g. /storage/sdcard1
            // gives sdcard1; the switch below may replace it.
            String storeName = mFile.getName();
            Drawable drawable;
            switch (mStorageDirectory) {
                case "/storage/emulated/0/":
                case "/storage/emulated/legacy/":
                    storeName = getResources().getString(R.string.txt_storages);
                    drawable = ContextCompat.getDrawable(this, R.drawable.ic_storage_device);
                    break;
                default:
                    if (mStorageDirectory.contains("otg://")) {
                        storeName = "OTG";
                    }
                    drawable = ContextCompat.getDrawable(this, R.drawable.ic_storage_sd_card);
                    break;
            }
            // The card shows the name, the full root path (read back on click) and the icon, and
            // takes an equal share of the grid's width.
            ((TextView) mStorageItemView.findViewById(R.id.storage_name)).setText(storeName);
            ((TextView) mStorageItemView.findViewById(R.id.storage_path)).setText(mStorageDirectory);
            ((ImageView) mStorageItemView.findViewById(R.id.storage_icon)).setImageDrawable(drawable);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // UNDEFINED lets the grid place each card in the next free cell; because width is 0,
            // the weight of 1 decides the card's size.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL, 1f);
            params.width = 0;
            mStorageItemView.setLayoutParams(params);
            grid_layout_storages.addView(mStorageItemView);
        }

        // Stored in the static field and in the member at once; on ad close it logs the event to
        // MyApplication.analytics and AppMetrica and shows the pro dialog over this activity.
        Google_inter_ads.adCloseListener = interAdCloseListener = new Google_inter_ads.OnAdCloseListener() {

            @Override
            public void onAdClosed() {

                String name = "StorageListAct_show_pro_dialog";

                Log.e(Glob.Pdf_LOG, name);
                MyApplication.analytics.logEvent(name, new Bundle());
                AppMetrica.reportEvent(name);

                ProReaderDialog proReaderDialog = new ProReaderDialog();
                proReaderDialog.showProDialog(StorageListAct.this);

            }
        };
        // The interstitial is requested only when the stored myIspurchase flag is false; the
        // listener above is already installed by then.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
        }



        String name = "StorageListAct_onCreate";

        Log.e(Glob.Pdf_LOG, name);
        AnalyticsLogger.logEvent(MyApplication.analytics, name, name);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the language from Glob is applied again each time the screen
        // returns.
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));

        String name = "StorageListAct_onResume";

        Log.e(Glob.Pdf_LOG, name);
        AnalyticsLogger.logEvent(MyApplication.analytics, name, name);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared listener only if it is still this activity's; a listener installed
        // later by another activity is left in place.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        super.onDestroy();
    }

}
