/*
 * Provides one value per index from a single Function0: the index fixed at construction picks one
 * of thirty branches in invoke(), and each call builds or fetches that branch's value again. Some
 * branches create fresh objects such as shapes, a zero Dp, zero offsets, a typography or a
 * snapshot observer. Others return library constants, Boolean.TRUE, null, or the results of static
 * calls. One branch probes for the window layout extension and picks a backend by vendor API
 * level, returning null when none can be made. Any index above 28, or below 0, takes the default
 * branch.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

import com.google.firebase.sessions.ProcessData;
import com.google.firebase.sessions.SessionData;
import com.inmobi.media.Vg;
import com.inmobi.media.Wj;
import com.inmobi.media.ci;
import com.inmobi.media.ti;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class IndexedValueProvider implements Function0 {
    /**
     * Picks the branch in invoke(); it is final, so one instance always yields the same kind of
     * value.
     */
    public final int index;

    public IndexedValueProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // The companion read is not used; the result is a new map serializer with string
                // keys and the process data serializer for values.
                SessionData.Companion companion = SessionData.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, ProcessData.serializer.OooO00o);
            }

            case 1: {
                // As in several branches below, the local read is unused and the branch returns a
                // fresh default object.
                StaticProvidableCompositionLocal local = ShapesKt.OooO00o;
                return new Shapes();
            }

            case 2: {
                DynamicProvidableCompositionLocal local = SurfaceKt.OooO00o;
                // Returns a zero Dp as a new object on each call.
                return new Dp(0.0f);
            }

            case 3: {
                DynamicProvidableCompositionLocal local = TextContextMenuProviderKt.OooO00o;
                // Branches 3 and 4 are identical and both return null.
                return null;
            }

            case 4: {
                DynamicProvidableCompositionLocal local = TextContextMenuProviderKt.OooO00o;
                return null;
            }

            case 5: {
                DynamicProvidableCompositionLocal local = TextKt.OooO00o;
                return TypographyTokensKt.OooO00o;
            }

            case 6:
                // Branches 6 and 7 both return an offset built from 0L, a packed value whose x and
                // y are both zero.
                return new IntOffset(0L);

            case 7:
                return new IntOffset(0L);

            case 8:
                return TextSelectionColorsKt.OooO0O0;

            case 9: {
                // The height read is unused; this branch, like branch 11, returns Boolean.TRUE.
                float height = TopAppBarDefaults.OooO00o;
                return Boolean.TRUE;
            }

            case 10: {
                int transitionValue = TransitionKt.OooO00o;
                // The observer is built with a holder made from argument 18, then one of its
                // fields is set from a Snapshot companion call that takes another of its fields,
                // before the observer is returned.
                SnapshotStateObserver snapshotStateObserver = new SnapshotStateObserver(new GlobalSnapshotHolder(18));
                snapshotStateObserver.OooO0oo = Snapshot.Companion.OooO0Oo(snapshotStateObserver.OooO0Oo);
                return snapshotStateObserver;
            }

            case 11:
                return Boolean.TRUE;

            case 12: {
                StaticProvidableCompositionLocal local = TypographyKt.OooO00o;
                // The same fifteen styles are passed again for the second set of constructor parameters
                return new Typography(TypographyTokens.OooO0Oo, TypographyTokens.OooO0o0, TypographyTokens.OooO0o, TypographyTokens.OooO0oO, TypographyTokens.OooO0oo, TypographyTokens.OooO, TypographyTokens.OooOOO0, TypographyTokens.OooOOO, TypographyTokens.OooOOOO, TypographyTokens.OooO00o, TypographyTokens.OooO0O0, TypographyTokens.OooO0OO, TypographyTokens.OooOO0, TypographyTokens.OooOO0O, TypographyTokens.OooOO0o,
                        TypographyTokens.OooO0Oo, TypographyTokens.OooO0o0, TypographyTokens.OooO0o, TypographyTokens.OooO0oO, TypographyTokens.OooO0oo, TypographyTokens.OooO, TypographyTokens.OooOOO0, TypographyTokens.OooOOO, TypographyTokens.OooOOOO, TypographyTokens.OooO00o, TypographyTokens.OooO0O0, TypographyTokens.OooO0OO, TypographyTokens.OooOO0, TypographyTokens.OooOO0O, TypographyTokens.OooOO0o);
            }

            case 13:
                // From here on, apart from branch 14, each branch only returns the result of a
                // static call.
                return Vg.c();

            case 14: {
                WindowInfoTracker.Companion companion = WindowInfoTracker.Companion.OooO00o;
                ExtensionWindowBackendApi0 extensionWindowBackendApi0 = null;
                try {
                    // A null class loader leaves the provider null, and the branch then returns
                    // null.
                    ClassLoader classLoader = WindowInfoTracker.class.getClassLoader();
                    SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = null;
                    if (classLoader != null) {
                        safeWindowLayoutComponentProvider = new SafeWindowLayoutComponentProvider(classLoader, new ConsumerAdapter(classLoader));
                    }
                    if (safeWindowLayoutComponentProvider != null) {
                        // If the provider yields no component, no backend is made and null is
                        // returned.
                        WindowLayoutComponent windowLayoutComponent = safeWindowLayoutComponentProvider.OooO00o();
                        if (windowLayoutComponent != null) {
                            ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader);
                            ExtensionWindowBackendApi0 windowBackend;

                            // For example, a level of 7 fails the first test and passes the
                            // second, so the API 6 backend is used; a level of 0 or below gets the
                            // no-argument API 0 backend.
                            int vendorApiLevel = ExtensionsUtil.OooO00o();
                            if (vendorApiLevel >= 9) {
                                windowBackend = new ExtensionWindowBackendApi9(windowLayoutComponent, consumerAdapter);
                            } else if (vendorApiLevel >= 6) {
                                windowBackend = new ExtensionWindowBackendApi6(windowLayoutComponent, consumerAdapter);
                            } else if (vendorApiLevel >= 2) {
                                windowBackend = new ExtensionWindowBackendApi2(windowLayoutComponent, consumerAdapter);
                            } else if (vendorApiLevel == 1) {
                                windowBackend = new ExtensionWindowBackendApi1(windowLayoutComponent, consumerAdapter);
                            } else {
                                windowBackend = new ExtensionWindowBackendApi0();
                            }

                            // Every backend is assigned to an ExtensionWindowBackendApi0 variable,
                            // so each chosen type must be a subtype of it.
                            extensionWindowBackendApi0 = windowBackend;
                        }
                    }
                } catch (Throwable th) {
                    // Ignore
                }
                // Any Throwable during probing is swallowed, so a failure at any step also yields
                // null rather than an exception.
                return extensionWindowBackendApi0;
            }

            case 15:
                return Wj.c();

            case 16:
                return ci.A();

            case 17:
                return ci.y();

            case 18:
                return ci.f();

            case 19:
                return com.inmobi.media.e.a();

            case 20:
                return com.inmobi.media.h9.a();

            case 21:
                return com.inmobi.media.j4.a();

            case 22:
                return com.inmobi.media.n6.a();

            case 23:
                return com.inmobi.media.o6.a();

            case 24:
                return com.inmobi.media.o6.c();

            case 25:
                return com.inmobi.media.o6.e();

            case 26:
                return com.inmobi.media.o6.b();

            case 27:
                return com.inmobi.media.o6.d();

            case 28:
                return com.inmobi.media.o6.f();

            default:
                // Any index not matched above, negatives included, reaches this call.
                return ti.a();
        }
    }
}
