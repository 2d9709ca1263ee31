/*
 * Pads a view by its window insets or logs a failed task, picking the behaviour from an int kind
 * fixed at construction, so one class can serve as either an AndroidX insets listener or a Play
 * services task listener. The static helpers build a message from a prefix and appended values and
 * then throw, so a call can replace a throw statement; none of them returns normally.
 */
package com.cymelia.pdfeditor;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.itextpdf.text.exceptions.IllegalPdfSyntaxException;
import com.itextpdf.text.exceptions.InvalidPdfException;
import com.cymelia.pdfeditor.allpdf.OrganizeImagesActivity;
import com.cymelia.pdfeditor.allpdf.OrganizeMergePdfAct;
import com.cymelia.pdfeditor.allpdf.OrganizePagesAct;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.PermissionActivity;
import com.cymelia.pdfeditor.allpdf.folderpierpdf.NormalFilePickActivity;

import java.io.EOFException;

/**
 * One object serving two callback interfaces. onApplyWindowInsets and onComplete switch on kind.
 */
public final class CompositeCallback
    implements OnCompleteListener,
        OnApplyWindowInsetsListener {
  /**
   * Kinds 5, 12, 13 and 14 select insets branches and kind 4 selects the task branch; any other
   * value falls to the default in each callback.
   */
  public final int kind;

  public CompositeCallback(int kind) {
    this.kind = kind;
  }

  /**
   * Every branch replaces the view's padding with the insets of type mask 519. Returning the given
   * insets lets dispatch go on to child views, while CONSUMED stops it at this view.
   */
  @Override // androidx.core.view.OnApplyWindowInsetsListener
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
    switch (kind) {
      // Here and in the default, the insets pass on unchanged; the getClass calls throw
      // NullPointerException at once on a null view or Insets.
      case 5:
        int i2 = NormalFilePickActivity.maxSelectable;
        view.getClass();
        Insets insets = windowInsetsCompat.getInsets(519);
        insets.getClass();
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
      // Kinds 12, 13 and 14 act identically: pad, then consume.
      case 12:
        OrganizeImagesActivity organizeImagesActivity = OrganizeImagesActivity.instance;
        Insets insets2 = windowInsetsCompat.getInsets(519);
        view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
        return WindowInsetsCompat.CONSUMED;
      case 13:
        OrganizeMergePdfAct organizeMergePdfAct = OrganizeMergePdfAct.activeInstance;
        Insets insets3 = windowInsetsCompat.getInsets(519);
        view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
        return WindowInsetsCompat.CONSUMED;
      case 14:
        LinearLayout linearLayout = OrganizePagesAct.emptyLayout;
        Insets insets4 = windowInsetsCompat.getInsets(519);
        view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom);
        return WindowInsetsCompat.CONSUMED;
      default:
        int i3 = PermissionActivity.NO_RESULT_CODE;
        view.getClass();
        Insets insets5 = windowInsetsCompat.getInsets(519);
        insets5.getClass();
        view.setPadding(insets5.left, insets5.top, insets5.right, insets5.bottom);
        return windowInsetsCompat;
    }
  }

  /**
   * Kind 4 only logs when the task failed, with the task's exception as the cause; other kinds
   * ignore the task.
   */
  @Override // com.google.android.gms.tasks.OnCompleteListener
  public void onComplete(Task task) {
    switch (kind) {
      case 4:
        FirebaseAnalytics firebaseAnalytics = MyApplication.firebaseAnalytics;
        task.getClass();
        if (!task.isSuccessful()) {
          Log.w("TAG", "Fetching FCM registration token failed", task.getException());
        }
        return;
      default:
        AdView adView = PDFViewerAct.adView;
        return;
    }
  }

  public static void throwPdfSyntax(String str) {
    throw new IllegalPdfSyntaxException(str);
  }

  public static void throwClassCast() {
    throw new ClassCastException();
  }

  /**
   * The code follows the message, so ("bad state ", 7) gives "bad state 7".
   */
  public static void throwIndexedState(int rc, String str) {
    throw new IllegalStateException(new StringBuilder(str).append(rc).toString());
  }

  public static void throwLimitNotFound(long limit, Object obj) {
    // The escaped backslash yields a literal backslash and n, so limit 10 and content abc give \n
    // not found: limit=10 content=abc…; the checked EOFException goes through sneakyThrow.
    throw sneakyThrow(new EOFException("\\n not found: limit=" + limit + " content=" + obj + "…"));
  }

  /**
   * The int is appended as a char, not as digits: prefix "at ", values a, b, c and n2 46 give "at
   * abc.".
   */
  public static void throwIllegalArgumentChars(int n2, String prefix, Object first, Object second, Object third) {
    throw new IllegalArgumentException(
        new StringBuilder(prefix).append(first).append(second).append(third).append((char) n2).toString());
  }

  public static void throwIllegalStateObject(Object value) {
    throw new IllegalStateException(value.toString());
  }

  public static void throwIllegalStatePrefixed(Object value, String prefix) {
    throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
  }

  public static void throwIllegalArgumentChar(String prefix, Object value, int c) {
    throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) c).toString());
  }

  public static void throwIllegalStateConcat(String prefix, Object first, Object second, Object third) {
    throw new IllegalStateException(
        new StringBuilder(prefix).append(first).append(second).append(third).toString());
  }

  public static void throwIllegalStateConcatFour(
      String prefix, Object first, Object second, Object third, Object fourth) {
    throw new IllegalStateException(
        new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
  }

  public static void throwIllegalArgumentPrefixed(Object value, String prefix) {
    throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
  }

  /**
   * Both values are appended to the caller's builder, which stays changed after the throw.
   */
  public static void throwIllegalStateFromBuilder(StringBuilder sb, Object first, Object second) {
    sb.append(first);
    sb.append(second);
    throw new IllegalStateException(sb.toString().toString());
  }

  /**
   * This is the only public helper that declares its exception in a throws clause.
   */
  public static void throwInvalidPdf(String s) throws InvalidPdfException {
    throw new InvalidPdfException(s);
  }

  public static void throwIllegalArgumentConcat(
      String prefix, Object first, Object second, Object third, Object fourth) {
    throw new IllegalArgumentException(
        new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The RuntimeException return type is never produced; it lets callers write throw
    // sneakyThrow(...) so the compiler sees the path end, and the unchecked cast means no checked
    // exception needs declaring.
    throw (T) thrown;
  }
}
