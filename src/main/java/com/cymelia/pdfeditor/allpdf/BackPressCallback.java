/*
 * Handles each back press using static UI state shared through MainAct and several fragments. The
 * three search views come first, each in a fixed order, then the start drawer, then the tools
 * progress view, which only adjusts MainAct.permissionFlag before control falls through. Next come
 * a replaced fragment, then the documents pager, then exit. The permissionFlag set in the progress
 * step decides whether the exit step may show the exit dialog or finish the activity. The
 * "_onBack" event is tracked on the drawer path and at the end of the fall-through path.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Ebookreader;

/**
 * Handles back in priority order: open searches, the open start drawer, the tools progress view, a
 * replaced fragment, the documents pager tab, then exit. The progress step never returns, and
 * every other step that applies ends the handling.
 */
class BackPressCallback extends OnBackPressedCallback {
    private final MainAct act;
    BackPressCallback(MainAct act) {
        // Passing true makes the callback enabled from the start, so it intercepts every back
        // press while registered.
        super(true);
        this.act = act;
    }

    @Override public void handleOnBackPressed() {
        // A non-empty query is cleared first and search stays open, and only a later press with an
        // empty query unlocks the drawer and closes search; a query of "inv" therefore takes two
        // presses to leave search.
        if (Document_frpdft.searchView != null && Document_frpdft.searchView.isSearchOpen()) {
            if (Document_frpdft.currentQuery == null || Document_frpdft.currentQuery.isEmpty()) {
                MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                Document_frpdft.searchView.closeSearch();
            } else {
                TextView editText = Document_frpdft.searchView.editText;
                if (editText != null) editText.setText("");
            }
            return;
        }
        // The created-files search follows the same two-step rule, using its own query field.
        if (MyCreatinFIleFragemtn.searchView != null && MyCreatinFIleFragemtn.searchView.isSearchOpen()) {
            if (MyCreatinFIleFragemtn.searchQuery == null || MyCreatinFIleFragemtn.searchQuery.isEmpty()) {
                MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                MyCreatinFIleFragemtn.searchView.closeSearch();
            } else {
                TextView editText = MyCreatinFIleFragemtn.searchView.editText;
                if (editText != null) editText.setText("");
            }
            return;
        }
        // The ebook reader search has no query check, so one press always closes it.
        if (Ebookreader.searchView != null && Ebookreader.searchView.isSearchOpen()) {
            MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            Ebookreader.searchView.closeSearch();
            return;
        }

        DrawerLayout dl = MainAct.drawerLayout;
        // An open start drawer consumes back, and nothing below runs.
        if (dl != null && dl.isDrawerOpen(Gravity.START)) {
            MainAct.drawerLayout.closeDrawer(Gravity.START);
            MainAct.trackEvent("_onBack");
            return;
        }

        ConstraintLayout progressLayout = PDFToolsAcpdfity_Fragment.progressLayout;
        if (progressLayout != null) {
            View closeProgressButton = progressLayout.findViewById(R.id.close_progress_view);
            // A visible close button sets permissionFlag true, which keeps the exit branch below
            // from showing the dialog or finishing on this press, and resets the progress view.
            if (closeProgressButton.getVisibility() == View.VISIBLE) {
                MainAct.permissionFlag = true;
                PDFToolsAcpdfity_Fragment.Companion.resetProgressView(progressLayout);
            } else {
                // With the close button hidden, the flag is cleared only when the whole progress
                // layout is hidden too; a visible layout leaves the flag as it was.
                boolean visible = progressLayout.getVisibility() == View.VISIBLE;
                if (!visible) MainAct.permissionFlag = false;
            }
        }

        // When fragmentReplaced is set, back pops the tools fragment if one is found, reselects
        // Documents and clears the flag, and never reaches the exit step on this press.
        if (act.fragmentReplaced) {
            Fragment fragment1 = MainAct.fragmentManager.findFragmentByTag("PDFToolsActivity");
            if (fragment1 != null) {
                MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // Popping after the fragment manager has saved its state would throw
                // IllegalStateException, so the pop is skipped in that case.
                if (!MainAct.fragmentManager.isStateSaved()) MainAct.fragmentManager.popBackStack();
            }
            act.bottomNavigation.setSelectedItemId(R.id.Documents);
            act.fragmentReplaced = false;
        } else {
            Fragment fragment = MainAct.fragmentManager.findFragmentByTag("Document_fragment");
            if (fragment != null && fragment.isVisible()) {
                if (fragment instanceof Document_frpdft) {
                    Document_frpdft documentFragment = (Document_frpdft) fragment;
                    // A documents pager away from its first page is moved back to page 0, for
                    // example from tab 2 to tab 0. That consumes the press without tracking
                    // "_onBack".
                    if (documentFragment.viewPager != null && documentFragment.viewPager.getCurrentItem() != 0) {
                        documentFragment.viewPager.setCurrentItem(0);
                        return;
                    }
                }
            }

            // Exit is reached only when permissionFlag is false; with it true, the press just
            // falls through to tracking.
            if (!MainAct.permissionFlag) {
                // The exit dialog is shown only if it exists and is not already showing, the
                // remote flag is "yes", the device is online and no purchase is recorded. In every
                // other case, including a dialog already on screen, the activity finishes with
                // result 0.
                if (act.exitDialog != null && !act.exitDialog.isShowing()
                        && Glob.Exit_dialog_ad_show.equals("yes") && Glob.isConnected(act) && !Glob.getInstance().getPrefBool(act, "myIspurchase")) {
                    MainAct.trackEvent("_ExitShow");
                    act.exitDialog.show();
                } else {
                    act.setResult(0);
                    act.finish();
                }
            }
        }
        MainAct.trackEvent("_onBack");
    }
}
