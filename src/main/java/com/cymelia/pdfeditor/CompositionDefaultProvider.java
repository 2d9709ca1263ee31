/*
 * Returns one value per classId, choosing the branch on every invoke and computing the value fresh
 * each time. Cases that build TopAppBarState, SolidColor, Float or Dp objects therefore yield a
 * new object per call, while the override cases return the same INSTANCE objects. Several cases
 * read a static of a related class and then return a constant. Cases 16 and 17 look up methods by
 * reflection and return null if anything goes wrong.
 */
package com.cymelia.pdfeditor;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.inmobi.media.Co;
import com.inmobi.media.E0;
import com.inmobi.media.Eo;
import com.inmobi.media.He;

import java.lang.reflect.Method;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

public final class CompositionDefaultProvider implements Function0 {
    public final int classId;

    /**
     * classId fixes the branch invoke takes for the whole life of the instance. Each value from 0
     * to 28 has its own case, and every other value, including negatives, falls through to the
     * default.
     */
    public CompositionDefaultProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The unused static field reads only make sure the owning class is initialized.
        switch (this.classId) {
            case 0: {
                PaddingValuesImpl dialogPadding = AlertDialogKt.OooO00o;
                return DefaultBasicAlertDialogOverride.INSTANCE;
            }
            case 1: {
                DynamicProvidableCompositionLocal appBarLocal = AppBarKt.OooO00o;
                return DefaultSingleRowTopAppBarOverride.INSTANCE;
            }
            case 2: {
                DynamicProvidableCompositionLocal appBarLocal = AppBarKt.OooO00o;
                return DefaultTwoRowsTopAppBarOverride.INSTANCE;
            }
            case 3: {
                DynamicProvidableCompositionLocal appBarLocal = AppBarKt.OooO00o;
                // Each call builds a new TopAppBarState, with a fixed first argument and zero for
                // the other two.
                float f = 0;
                return new TopAppBarState(-3.4028235E38f, f, f);
            }
            case 4: {
                DynamicProvidableCompositionLocal autofillLocal = AutofillHighlightKt.OooO00o;
                // Each call builds a new SolidColor from a fixed packed color value.
                return new SolidColor(ColorKt.Color(0x4DFFEB3B));
            }
            case 5: {
                StaticProvidableCompositionLocal textLocal = BasicText_androidKt.OooO00o;
                // This case returns null, so anything that consumes it must accept a null default.
                // Cases 9 and 27 also return null.
                return null;
            }
            case 6:
                // Cases 6, 13 to 15, and 18 to 26 return exactly what the named static methods
                // produce, with nothing added here.
                return Co.a();
            case 7:
                // Every packed color argument is 0L, and the two trailing ints, -1 and 0xffff, are
                // passed as written.
                return ColorSchemeKt.OooO0o(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 0xffff);
            case 8: {
                StaticProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.OooO00o;
                return Boolean.TRUE;
            }
            case 9: {
                StaticProvidableCompositionLocal errorContextLocal = CompositionErrorContextKt.OooO00o;
                return null;
            }
            case 10:
                // ComposerKt.OooO0O0 is called with the message. If that call returns,
                // KotlinNothingValueException is thrown, so case 10 never yields a value.
                ComposerKt.OooO0O0("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 11:
                // A boxed 1.0f, created on each call.
                return Float.valueOf(1.0f);
            case 12: {
                float dragValue = DragGestureDetectorKt.OooO00o;
                return Boolean.TRUE;
            }
            case 13:
                return E0.a();
            case 14:
                return E0.b();
            case 15:
                return Eo.a();
            case 16: {
                String[] strArr = FrameworkSQLiteDatabase.OooOOo;
                // Looks up SQLiteDatabase's hidden thread session accessor.
                Method threadSessionMethod = null;
                // Any Throwable thrown here, such as NoSuchMethodException when the method is
                // absent, leaves threadSessionMethod null, and that null is what gets returned.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    threadSessionMethod = declaredMethod;
                } catch (Throwable unused) {
                }
                return threadSessionMethod;
            }
            case 17:
                // Looks up beginTransaction on the thread session's class.
                try {
                    String[] strArr = FrameworkSQLiteDatabase.OooOOo;
                    // The cast assumes FrameworkSQLiteDatabase.OooOo00 holds a Method or null.
                    // When it holds null, the lookup is skipped and null is returned.
                    Method method = (Method) FrameworkSQLiteDatabase.OooOo00.getValue();
                    Class<?> returnType = method != null ? method.getReturnType() : null;
                    if (returnType != null) {
                        // The search is for the signature (int, SQLiteTransactionListener, int,
                        // CancellationSignal) on the class that method returns. int.class and
                        // Integer.TYPE are the same primitive class. A missing method throws, and
                        // the catch below turns that into null.
                        return returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                    return null;
                } catch (Throwable unused) {
                    return null;
                }
            case 18:
                return He.a();
            case 19:
                return He.e();
            case 20:
                return He.d();
            case 21:
                return He.i();
            case 22:
                return He.b();
            case 23:
                return He.c();
            case 24:
                return He.f();
            case 25:
                return He.g();
            case 26:
                return He.h();
            case 27: {
                StaticProvidableCompositionLocal inspectionLocal = InspectionTablesKt.OooO00o;
                return null;
            }
            case 28: {
                HorizontalAlignmentLine alignmentLine = InteractiveComponentSizeKt.OooO00o;
                return Boolean.TRUE;
            }
            default: {
                HorizontalAlignmentLine alignmentLine = InteractiveComponentSizeKt.OooO00o;
                // Any classId outside 0 to 28 gets a new 48 dp value on each call.
                return new Dp(48);
            }
        }
    }
}
