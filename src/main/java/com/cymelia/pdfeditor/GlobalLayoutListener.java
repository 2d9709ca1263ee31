package com.cymelia.pdfeditor;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.MyCreatinFIleFragemtn;
import com.cymelia.pdfeditor.newUtils.g_AppUtils;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainAct mainAct = (MainAct) obj;
                Rect rect = new Rect();
                MainAct.drawerLayout.getWindowVisibleDisplayFrame(rect);
                // The visible frame leaves out the keyboard, so height minus rect.bottom is the
                // covered height: a 2000 root with bottom 1900 gives 100, under the 300 limit, so
                // the bar is updated.
                int height = MainAct.drawerLayout.getRootView().getHeight();
                // Keyboard is considered hidden when it covers less than 15% of the root view
                if (((double) (height - rect.bottom)) < ((double) height) * 0.15d) {
                    mainAct.updateNavigationBarForState();
                    return;
                }
                return;
            default:
                MyCreatinFIleFragemtn myCreatinFIleFragemtn = (MyCreatinFIleFragemtn) obj;
                // Returns without action while the overflow menu is open, or when the fragment has
                // no activity or its activity is destroyed, so afterMenuAction only receives a
                // live activity.
                if (!myCreatinFIleFragemtn.toolbar.isOverflowMenuShowing() && myCreatinFIleFragemtn.getActivity() != null && !myCreatinFIleFragemtn.getActivity().isDestroyed()) {
                    g_AppUtils.afterMenuAction(myCreatinFIleFragemtn.getActivity());
                }
                return;
        }
    }
}
