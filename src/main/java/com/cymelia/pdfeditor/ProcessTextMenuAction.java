/*
 * Click action for one text-processing app in a text context menu: it sends the selected slice of
 * the text to that app's activity through a PROCESS_TEXT intent, then closes the menu session it
 * is given.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextMenuAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final String text;
    /**
     * Packed TextRange value; its two bounds are unpacked with TextRange.OooO0o and OooO0o0 and
     * used as subSequence limits.
     */
    public final long range;

    public ProcessTextMenuAction(Context context, ResolveInfo resolveInfo, boolean z, String str, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = z;
        this.text = str;
        this.range = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextContextMenuSession textContextMenuSession = (TextContextMenuSession) obj;
        long j = this.range;
        int start = TextRange.OooO0o(j);
        int end = TextRange.OooO0o0(j);
        // subSequence throws IndexOutOfBoundsException if the first bound exceeds the second or
        // either lies outside the text.
        CharSequence subSequence = this.text.subSequence(start, end);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PROCESS_TEXT");
        intent.setType("text/plain");
        // The read-only extra tells the receiving app whether it may return replacement text,
        // taken from the flag given at construction.
        intent.putExtra("android.intent.extra.PROCESS_TEXT_READONLY", this.readOnly);
        ResolveInfo resolveInfo = this.resolveInfo;
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // Naming the resolved package and activity makes the intent explicit, so only the app
        // behind this menu item receives the text.
        intent.setClassName(activityInfo.packageName, activityInfo.name);
        intent.putExtra("android.intent.extra.PROCESS_TEXT", subSequence.toString());
        this.context.startActivity(intent);
        // The session closes only after startActivity returns; if launching throws, the menu stays
        // open.
        textContextMenuSession.close();
        return Unit.INSTANCE;
    }
}
