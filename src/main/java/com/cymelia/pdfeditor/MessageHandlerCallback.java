/*
 * Handler callback shared by two screens. Kind 0 treats target as MainAct and, for a message whose
 * what is 1, clicks the Documents bottom navigation item; other kinds treat target as
 * PDFToolsAcpdfity_Fragment and pass the bundle's "int" value to onToolClick.
 */
package com.cymelia.pdfeditor;

import android.os.Handler;
import android.os.Message;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;

public final class MessageHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageHandlerCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainAct mainAct = (MainAct) obj;
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                if (message.what == 1) {
                    mainAct.bottomNavigation.findViewById(R.id.Documents).performClick();
                    // what is reset to 0 once the message is handled; returning false lets
                    // Handler.handleMessage run as well.
                    message.what = 0;
                }
                return false;
            default:
                PDFToolsAcpdfity_Fragment pDFToolsAcpdfity_Fragment = (PDFToolsAcpdfity_Fragment) obj;
                message.getClass();
                if (message.what == 1) {
                    // Bundle.getInt returns 0 when the "int" key is absent, so such a message
                    // calls onToolClick(0).
                    pDFToolsAcpdfity_Fragment.onToolClick(message.getData().getInt("int"));
                    message.what = 0;
                }
                return false;
        }
    }
}
