package com.cymelia.pdfeditor

import android.os.Bundle
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.BaseRoomConnectionManager
import androidx.room.InvalidationTracker
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.window.SafeWindowExtensionsProvider

import com.google.firebase.sessions.UuidGenerator
import com.google.firebase.sessions.UuidGeneratorImpl
import com.inmobi.media.A0
import com.inmobi.media.Ed
import com.inmobi.media.Ic
import com.inmobi.media.L0
import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment
import com.cymelia.pdfeditor.allpdf.PermissionActivity
import com.cymelia.pdfeditor.allpdf.PermissionPreferences
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper

import java.io.IOException
import java.lang.reflect.Modifier
import java.util.UUID
import java.util.concurrent.Callable

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

/**
 * Function object whose behaviour is selected by [caseIndex]; each case acts on [target].
 */
class PermissionPreferencesProvider(val target: Any?, val caseIndex: Int) :
    (() -> Any?) {
    /**
     * Picks one case by caseIndex. A target of the wrong type throws ClassCastException, and any
     * index not listed, including negatives, falls through to the last branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> A0.b(target as A0)
        1 -> {
            DrawModifierNodeKt.OooO00o(target as AndroidRippleNode)
            Unit
        }
        2 -> (target as TextContextMenuDataProvider).data()
        3 -> (target as Array<*>).iterator()
        // Cases 4 and 5 return the target itself; null passes through because the cast types are
        // nullable.
        4 -> target as AnnotatedString?
        5 -> target as Rect?
        6 -> (target as Iterable<*>).iterator()
        // ":memory:" is SQLite's name for a private in-memory database, so no file is opened.
        7 -> (target as BaseRoomConnectionManager.DriverWrapper).open(":memory:")
        8 -> (target as LegacyTextFieldState).OooO0Oo()
        // The scroller always starts at 0.0f.
        9 -> TextFieldScrollerPosition(target as Orientation, 0.0f)
        10 -> {
            (target as TextContextMenuSession).close()
            Unit
        }
        11 -> Ed.a(target as Ed)
        12 -> {
            val connection = target as Http2Connection
            // Only IOException is caught. It is passed on with PROTOCOL_ERROR given as both codes,
            // with the exception attached.
            try {
                connection.Oooo0o.OooOo(2, 0, false)
            } catch (e: IOException) {
                val code = ErrorCode.PROTOCOL_ERROR
                connection.OooO0O0(code, code, e)
            }
            Unit
        }
        13 -> Ic.a(target as Ic)
        14 -> SuspendAnimationKt.OooO0oO((target as CoroutineScope).coroutineContext)
        15 -> {
            val systemService =
                (target as InputMethodManagerImpl).OooO00o.context.getSystemService("input_method")
            // A null system service makes this cast throw.
            systemService as InputMethodManager
        }
        16 -> {
            val database = (target as InvalidationTracker).OooO00o
            // False only when OooOO0() is true and OooOOO0() is false; every other combination
            // gives true.
            !(database.OooOO0() && !database.OooOOO0())
        }
        17 -> L0.a(target as L0)
        18 -> ((target as LazyListState).OooO0oO() as LazyListMeasureResult).OooOOO
        19 -> BaseInputConnection((target as LegacyTextInputMethodRequest).OooO00o, false)
        20 -> {
            val activity = (target as PDFToolsAcpdfity_Fragment).requireActivity()
            SharedPreferenceHelper.getInstance(activity)
        }
        21 -> {
            val pool = target as PassthroughConnectionPool
            pool.OooOOo0.open(pool.OooOOo)
        }
        22 -> PermissionPreferences.getInstance(target as PermissionActivity)
        23 -> {
            val serializer = target as PolymorphicSerializer<*>
            ContextAwareKt.OooO0O0(
                SerialDescriptorsKt.OooO0OO(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN, emptyArray<SerialDescriptor>(),
                    SerialDescriptorBuilderAction(serializer, 22)
                ),
                serializer.OooO00o
            )
        }
        // The cast throws for any other UuidGenerator implementation. Otherwise each call returns
        // a new random UUID string.
        24 -> {
            (target as UuidGenerator) as UuidGeneratorImpl
            UUID.randomUUID().toString()
        }
        25 -> (target as Callable<*>).call()
        // Any result is dropped, so this case yields Unit.
        26 -> (target as Runnable).run()
        // Returns true only if getWindowExtensions returns the WindowExtensions type and is
        // public. A missing class or method throws from loadClass or getDeclaredMethod rather than
        // yielding false.
        27 -> {
            val loader = (target as SafeWindowExtensionsProvider).OooO00o
            val providerClass = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions")
            val extensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions")
            declaredMethod.returnType == extensionsClass && Modifier.isPublic(declaredMethod.modifiers)
        }
        28 -> {
            val controller = (target as SaveableStateRegistryWrapper).OooOOoo
            var bundle: Bundle? = null
            if (controller != null) {
                val savedBundle = bundleOf()
                controller.OooO0O0(savedBundle)
                // An empty bundle becomes null, so callers get null both when there is no
                // controller and when nothing was saved.
                if (!savedBundle.isEmpty) {
                    bundle = savedBundle
                }
            }
            bundle
        }
        else -> SavedStateHandleSupport.OooO0OO(target as ViewModelStoreOwner)
    }
}
