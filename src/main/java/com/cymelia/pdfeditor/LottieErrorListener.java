/*
 * Failure listener for composition loads. Network and I/O style errors are only logged, while any
 * other throwable goes to ThrowHelperCallbacks.throwIllegalStateWrapped with a parse-failure
 * message.
 */
package com.cymelia.pdfeditor;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieErrorListener implements LottieListener<Throwable> {
    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Throwable ev) {
        Throwable error = ev;
        LottieErrorListener lottieErrorListener = LottieAnimationView.OooOooO;
        Matrix matrix = Utils.OooO00o;
        // instanceof also matches subclasses, so for example a SocketTimeoutException, which
        // extends InterruptedIOException, is logged rather than passed on.
        if (error instanceof SocketException
                || error instanceof ClosedChannelException
                || error instanceof InterruptedIOException
                || error instanceof ProtocolException
                || error instanceof SSLException
                || error instanceof UnknownHostException
                || error instanceof UnknownServiceException) {
            Logger.OooO0OO("Unable to load composition.", error);
        } else {
            // Reached for every other throwable, such as an IllegalArgumentException, so these are
            // reported as a parse failure rather than a load failure.
            ThrowHelperCallbacks.throwIllegalStateWrapped("Unable to parse composition", error);
        }
    }
}
