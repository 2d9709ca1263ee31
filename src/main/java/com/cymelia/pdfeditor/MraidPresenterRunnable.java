/*
 * Runnable that makes one of four static MRAIDPresenter calls on the stored presenter when run,
 * with caseId choosing the call: 0 calls OooO0Oo, 1 calls OooO0o0, 2 calls OooO0OO, and any other
 * value calls OooO00o.
 */
package com.cymelia.pdfeditor;

import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class MraidPresenterRunnable implements Runnable {
    public final int caseId;
    public final MRAIDPresenter presenter;

    public MraidPresenterRunnable(MRAIDPresenter presenter, int i) {
        this.caseId = i;
        this.presenter = presenter;
    }

    public final void run() {
        switch (this.caseId) {
            case 0:
                MRAIDPresenter.OooO0Oo(this.presenter);
                return;
            case 1:
                MRAIDPresenter.OooO0o0(this.presenter);
                return;
            case 2:
                MRAIDPresenter.OooO0OO(this.presenter);
                return;
            // Negative values and values above 2 also end up here.
            default:
                MRAIDPresenter.OooO00o(this.presenter);
                return;
        }
    }
}
