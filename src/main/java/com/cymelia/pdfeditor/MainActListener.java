/*
 * Forwards four kinds of callback to one MainAct: a Play app-update info result, the result of a
 * review-info request, window-inset changes and bottom-navigation taps. Each method works through
 * the single activity field, using that activity's managers, views and fragment state, so an
 * instance only makes sense while the activity is alive. The navigation and update handlers depend
 * on static and public MainAct state being set up before they run.
 */
package com.cymelia.pdfeditor;

import android.content.IntentSender;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.review.ReviewInfo;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.MyCreatinFIleFragemtn;
import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Ebookreader;

public final class MainActListener implements OnSuccessListener, OnCompleteListener, OnApplyWindowInsetsListener, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The activity that every callback acts on; it is set once in the constructor and never
     * replaced.
     */
    public final MainAct activity;

    public MainActListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object o) {
        final MainAct activity = this.activity;
        final AppUpdateInfo appUpdateInfo = (AppUpdateInfo)o;
        if (appUpdateInfo.updateAvailability() != 2) {
            return;
        }
        // Entry needs type 1 or type 0 to be allowed; the options built below request type 0 when
        // it is allowed and type 1 otherwise.
        if (appUpdateInfo.isUpdateTypeAllowed(1) || appUpdateInfo.isUpdateTypeAllowed(0)) {
            final int updateType = appUpdateInfo.isUpdateTypeAllowed(0) ? 0 : 1;
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build(), activity.permissionRequestCode);
            }
            catch (final IntentSender.SendIntentException ex) {
                // A failed start is only printed; nothing retries it.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        final Insets statusBarInsets = windowInsets.getInsets(1);
        final Insets navigationBarInsets = windowInsets.getInsets(2);
        final AppCompatActivity activity = this.activity;
        activity.findViewById(R.id.main_content_layout).setPadding(0, statusBarInsets.top, 0, navigationBarInsets.bottom);
        activity.findViewById(R.id.main_ScrollView).setPadding(0, statusBarInsets.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onComplete(final Task task) {
        final MainAct activity = this.activity;
        if (task.isSuccessful()) {
            final ReviewInfo reviewInfo = (ReviewInfo)task.getResult();
            if (reviewInfo != null) {
                activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ThrowHelperCallbacks(27));
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        // Navigation is blocked while the permission layout is shown
        final boolean permissionPending = MainAct.permissionLayout.getVisibility() == 0;
        final int itemId = menuItem.getItemId();
        final MainAct activity = this.activity;
        if (itemId == R.id.Documents) {
            if (!permissionPending) {
                MainAct.finishActionModes();
                activity.viewerReturnCount = 1;
                // The Documents tab builds its own transaction instead of calling replaceFragment.
                // It adds the transaction to the back stack under "Document_fragment" and then
                // clears fragmentReplaced.
                final FragmentTransaction transaction = MainAct.fragmentManager.beginTransaction();
                transaction.replace(R.id.replace_fragment, new Document_frpdft(), "Document_fragment");
                transaction.addToBackStack("Document_fragment");
                transaction.commit();
                activity.fragmentReplaced = false;
                return true;
            }
            Toast.makeText(activity, activity.getString(R.string.txt_allow_per_first), 0).show();
            return false;
        }
        if (itemId == R.id.Toolset) {
            if (!permissionPending) {
                MainAct.finishActionModes();
                activity.viewerReturnCount = 2;
                activity.replaceFragment(new PDFToolsAcpdfity_Fragment());
                return true;
            }
            Toast.makeText(activity, activity.getString(R.string.txt_allow_per_first), 0).show();
            return false;
        }
        if (itemId == R.id.Office) {
            if (!permissionPending) {
                MainAct.finishActionModes();
                activity.viewerReturnCount = 3;
                activity.replaceFragment(new MyCreatinFIleFragemtn());
                return true;
            }
            Toast.makeText(activity, activity.getString(R.string.txt_allow_per_first), 0).show();
            return false;
        }
        if (itemId == R.id.Setting) {
            if (!permissionPending) {
                MainAct.finishActionModes();
                activity.viewerReturnCount = 4;
                activity.replaceFragment(new Ebookreader());
                return true;
            }
            Toast.makeText(activity, activity.getString(R.string.txt_allow_per_first), 0).show();
            return false;
        }
        return true;
    }
}
