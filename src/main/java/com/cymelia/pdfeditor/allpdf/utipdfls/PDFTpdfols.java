/*
 * Runs PDF jobs as AsyncTask inner classes that share one progress panel held by the outer object:
 * merging, splitting, text and image extraction, page rendering to JPEG, image recompression, page
 * numbering, and adding or removing a password. A task's constructor stores the panel in
 * mProgressView, binds its child views through initializeProgressView and points the cancel button
 * at that task, so building a new task rebinds the panel and replaces the listener. onPreExecute
 * resets and shows the panel. doInBackground writes its output under a subfolder of the public
 * Documents or Pictures directory and reports steps through updateProgressPercent. onPostExecute
 * then closes the panel with a toast or marks it finished through processingFinished or
 * showcomplete, and setupOpenPath or openImageDirectory starts the next screen. The helpers at the
 * end compute page-number positions, format numbers, and ask for a password before the unprotect
 * task starts.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.parser.PdfImageObject;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.SelectPDFAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.cymelia.pdfeditor.allpdf.modpdfls.Coordinate;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.multipdf.Splitter;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PDFTpdfols {
    public static final String TAG = "PDFTools";
    /**
     * Public views of the shared progress panel. They stay null until initializeProgressView binds
     * them, so a task must be constructed before closeProgressView, updateProgressPercent or any
     * other method that touches them runs.
     */
    public Button btnCancelProgress;

    public AppCompatImageView closeProgressView;
    public TextView currentAction;
    public ProgressBar progressBar;
    public TextView percent;
    public ConstraintLayout mProgressView;

    /**
     * Completion-state views. processingFinished shows them and closeProgressView hides them
     * again; only methods of this class change them.
     */
    private Button btnOpenFile;
    private AppCompatImageView successIcon;
    private TextView description;
    private TextView savedPath;

    /**
     * Runs processingFinished one second later on the main looper and passes the arguments through
     * unchanged. A caller that calls setupOpenPath straight afterwards has that run first: it
     * closes the panel and starts the next activity. The delayed call then switches the panel's
     * children to the finished state, but it never makes mProgressView itself visible again.
     */
    public void showcomplete(Context context, String percentage, String description, String str) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PDFTpdfols.this.processingFinished(context, percentage, description, str);
            }
        }, 1000);
    }

    /**
     * Puts the panel back in its starting layout: the panel and completion widgets hidden, the bar
     * and percentage visible at zero, the texts cleared. Every task's onPreExecute calls it before
     * showing the panel, so a reused panel never shows the last job's result. Every cancel handler
     * calls it to dismiss the panel at once. It leaves the indeterminate flag and the
     * currentAction label untouched.
     */
    public void closeProgressView(Context context) {
        mProgressView.setVisibility(View.GONE);
        successIcon.setVisibility(View.GONE);
        btnOpenFile.setVisibility(View.GONE);
        closeProgressView.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        percent.setVisibility(View.VISIBLE);
        btnCancelProgress.setVisibility(View.GONE);

        progressBar.setProgress(0);
        percent.setText("0%");
        description.setText("");
        savedPath.setText("");
        // Paired with the Utils.setLightStatusBar call that each onPreExecute makes after this
        // reset.
        Utils.clearLightStatusBar(context);
    }


    /**
     * Looks up the children by id inside mProgressView, so mProgressView must be assigned first,
     * which every task constructor does on the line before. Calling it with another panel rebinds
     * all nine view fields.
     */
    public void initializeProgressView() {
        percent = mProgressView.findViewById(R.id.percent);
        currentAction = mProgressView.findViewById(R.id.current_action);
        progressBar = mProgressView.findViewById(R.id.progress_bar);
        description = mProgressView.findViewById(R.id.description);
        savedPath = mProgressView.findViewById(R.id.saved_path);
        successIcon = mProgressView.findViewById(R.id.success_icon);
        btnOpenFile = mProgressView.findViewById(R.id.open_file);
        btnCancelProgress = mProgressView.findViewById(R.id.cancel_progress);
        closeProgressView = mProgressView.findViewById(R.id.close_progress_view);
    }


    /**
     * Merges the files in pdfPaths, in list order, into one PDF named mergedFileName plus .pdf in
     * the Merged subfolder of the public Documents directory, using PDFBox's merger. mergeSuccess
     * starts true. It is cleared when the folder cannot be created, when adding a source throws,
     * or when the merge fails, and onPostExecute branches on that flag alone.
     */
    @SuppressLint("StaticFieldLeak")
    public class MergePDFFiles extends AsyncTask<Void, Integer, Void> {
        Context mContext;
        ArrayList<String> pdfPaths;
        String mergedFileName;
        int numFiles;
        String allPdfMergedDir;
        String mergedFilePath;
        boolean mergeSuccess = true;

        public MergePDFFiles(Context context,ArrayList<String> pdfPaths, String mergedFileName, ConstraintLayout mProgressView) {
            this.mContext = context;
            this.pdfPaths = pdfPaths;
            this.mergedFileName = mergedFileName;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            // Cancelling interrupts the task and hides the panel straight away. AsyncTask then
            // calls onCancelled instead of onPostExecute, so the only cleanup after a cancel is
            // the file deletion at the end of doInBackground.
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MergePDFFiles.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The grid-view preference only decides whether a thumbnail is generated for the
            // merged file.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean prefsGridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File allPdfMergedFolder = new File(folder, "AllPdf/Merged");
            allPdfMergedDir = allPdfMergedFolder.getAbsolutePath() + File.separator;

            // The output folder is created on first use. If mkdirs fails, the task ends early with
            // mergeSuccess false, and onPostExecute turns that into a closed panel and the failure
            // toast.
            if (!allPdfMergedFolder.exists()) {
                boolean wasSuccessful = allPdfMergedFolder.mkdirs();
                if (!wasSuccessful) {
                    Log.e(TAG, "Failed to create directory: " + allPdfMergedDir);
                    mergeSuccess = false;
                    return null;
                }
            }
            mergedFilePath = allPdfMergedDir + mergedFileName.concat(".pdf");
            // The bar gets one step per source plus a final step for the merge itself. Example:
            // three sources give a maximum of 4. publishProgress sends 1, 2 and 3 while they are
            // added and 4 after merging, which shows as 25%, 50%, 75% and 100%.
            numFiles = pdfPaths.size();
            PDFTpdfols.this.progressBar.setMax(numFiles + 1);

            // PDFBox on Android must have its resources initialised with a context before
            // documents are read or written.
            PDFBoxResourceLoader.init(mContext);

            PDFMergerUtility pdfMerger = new PDFMergerUtility();
            pdfMerger.setDestinationFileName(mergedFilePath);
            // Posted to the UI thread because this code runs on the worker thread. It moves the
            // bar out of the indeterminate state set in onPreExecute so that the step values are
            // drawn.
            removeProgressBarIndeterminate(mContext, PDFTpdfols.this.progressBar);

            // A path that does not exist is logged and skipped but still counts as a step, so the
            // merge goes ahead with the other files. An exception from addSource clears
            // mergeSuccess; the loop keeps going, but the merge below is then skipped.
            for (int i=0; i<numFiles; i++) {
                if (isCancelled()) break;
                try {
                    File sourceFile = new File(pdfPaths.get(i));
                    if (sourceFile.exists()) {
                        pdfMerger.addSource(sourceFile);
                    } else {
                        Log.e(TAG, "Source file not found: " + sourceFile.getAbsolutePath());
                    }
                    publishProgress(i + 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mergeSuccess = false;
                }
            }
            // mergeDocuments runs only if nothing failed and the task was not cancelled. It reads
            // every added source and writes to the destination set above.
            if (mergeSuccess && !isCancelled()) {
                try {
                    pdfMerger.mergeDocuments();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mergeSuccess = false;
                }
            }
            // The last step is sent after the merge attempt. AsyncTask drops progress reports from
            // a cancelled task, so after a cancel this never reaches onProgressUpdate.
            publishProgress(numFiles + 1);
            // After a cancel or failure, any partly written output is deleted, so the Merged
            // folder keeps only complete files. On success the toast has to go through
            // runOnUiThread, which requires mContext to be an Activity. The media scanner is told
            // about the new file, and a thumbnail is made when grid view is on.
            if (isCancelled() || !mergeSuccess) {
                File file = new File(mergedFilePath);
                if (file.exists()) {
                    file.delete();
                }
            } else {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.merge_sucess, Toast.LENGTH_SHORT).show();
                    }
                });
                MediaScannerConnection.scanFile(mContext, new String[]{mergedFilePath}, new String[]{"application/pdf"}, null);
                if (prefsGridViewEnabled) {
                    Utils.generatePDFThumbnail(mContext, mergedFilePath);
                }
            }
            return null;
        }

        /**
         * The indeterminate flag and the label are set before closeProgressView. That call touches
         * neither of them, so both survive the reset and show when the panel becomes visible.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PDFTpdfols.this.progressBar.setIndeterminate(true);
            PDFTpdfols.this.currentAction.setText(R.string.merging);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        /**
         * Turns the step into a percentage of numFiles + 1, the same maximum set in
         * doInBackground.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], numFiles + 1);
        }

        /**
         * On success the cancel button loses its listener. showcomplete schedules the finished
         * state for one second later, and setupOpenPath at once closes the panel and opens the
         * merged file in PDFViewerAct. On failure the panel closes and the failure toast is shown.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mergeSuccess) {
                PDFTpdfols.this.currentAction.setText(R.string.done);
                PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
                showcomplete(mContext, "", "", allPdfMergedDir);
                setupOpenPath(mContext, mContext.getString(R.string.open_file), mergedFilePath, true);
            } else {
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Splits one PDF into several with PDFBox's Splitter and writes them to a folder named after
     * the source file under the public Documents directory. The three constructors pick the mode.
     * With no extra arguments each page becomes its own document; splitAt gives chunks of that
     * many pages; splitFrom with splitTo limits the range and still makes one document per page. A
     * value of 0 means "not set", which is why doInBackground compares against zero.
     */
    @SuppressLint("StaticFieldLeak")
    public class SplitPDF extends AsyncTask<Void, Integer, Void> {
        /**
         * Written on the worker thread and read in onPostExecute. Together they choose between
         * closing the panel quietly, closing it with the failure toast, and showing the result.
         */
        boolean fileExists;
        boolean splitFailed;
        public Context mContext;
        private String pdfPath;
        private int splitAt = 0;
        private int splitFrom = 0;
        private int splitTo = 0;
        private int numPages;
        private String splittedPdfDocumentDir;

        public SplitPDF(Context mContext, String pdfPath, ConstraintLayout mProgressView) {

            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SplitPDF.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        /**
         * splitAt is the number of pages in each output document; splitFrom and splitTo stay 0.
         */
        public SplitPDF(Context mContext, String pdfPath, ConstraintLayout mProgressView, int splitAt) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            this.splitAt = splitAt;
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SplitPDF.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        /**
         * splitFrom and splitTo are 1-based source page numbers, both inclusive. splitAt stays 0,
         * so each page in the range becomes a separate document.
         */
        public SplitPDF(Context mContext, String pdfPath, ConstraintLayout mProgressView, int splitFrom, int splitTo) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            this.splitFrom = splitFrom;
            this.splitTo = splitTo;
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SplitPDF.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean prefsGridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

            // The folder name is the source file name passed through Utils.removeExtension, so
            // splitting the same file twice aims at the same folder.
            File file = new File(pdfPath);
            String fileName = file.getName();

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File splittedPdfDocumentsFolder = new File(folder,
                    "AllPdf/" + Utils.removeExtension(fileName));

            splittedPdfDocumentDir = splittedPdfDocumentsFolder.getAbsolutePath() + File.separator;

            // An existing folder counts as an earlier split. The task posts a toast from the
            // worker thread and ends without touching the folder, and onPostExecute just closes
            // the panel.
            if (splittedPdfDocumentsFolder.exists()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.file_already_exists,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                fileExists = true;
                return null;
            }

            if (!splittedPdfDocumentsFolder.exists()) {
                splittedPdfDocumentsFolder.mkdirs();
            }

            PDFBoxResourceLoader.init(mContext);

            PDDocument doc = null;
            List<PDDocument> pdDocumentList = null;
            try {
                doc = PDDocument.load(file);

                // Defaults: one page per document over the whole page range
                Splitter splitter = new Splitter();
                splitter.setSplitAtPage(1);

                // A new Splitter leaves the range open at both ends (Integer.MIN_VALUE and
                // Integer.MAX_VALUE) until splitFrom and splitTo replace them.

                if (splitFrom != 0 && splitTo != 0) {
                    // This branch runs only when both values are non-zero, so these checks reject
                    // negative page numbers. The exception is caught below and turns into
                    // splitFailed.
                    if (splitFrom <= 0) {
                        throw new IllegalArgumentException("Start page is smaller than one");
                    }
                    splitter.setStartPage(splitFrom);
                    if (splitTo <= 0) {
                        throw new IllegalArgumentException("End page is smaller than one");
                    }
                    splitter.setEndPage(splitTo);
                } else if (splitAt != 0) {
                    // Only a negative splitAt gets here. It is rejected the same way and ends as
                    // splitFailed.
                    if (splitAt <= 0) {
                        throw new IllegalArgumentException("Number of pages is smaller than one");
                    }
                    splitter.setSplitAtPage(splitAt);
                }
                // Example: a 10-page file with splitAt 3 gives four documents, holding pages 1-3,
                // 4-6, 7-9 and 10. With splitFrom 4 and splitTo 6 it gives three one-page
                // documents, for pages 4, 5 and 6.
                pdDocumentList = splitter.split(doc);
                ListIterator<PDDocument> iterator = pdDocumentList.listIterator();

                // numPages counts output documents, not source pages. It is both the bar maximum
                // and the divisor used in onProgressUpdate.
                int i = 1;
                numPages = pdDocumentList.size();
                PDFTpdfols.this.progressBar.setMax(numPages);
                ArrayList<String> pdfPaths = new ArrayList<>();
                ArrayList<String> mimeTypes = new ArrayList<>();
                removeProgressBarIndeterminate(mContext, PDFTpdfols.this.progressBar);
                while (iterator.hasNext() && !isCancelled()) {
                    // Output files are numbered with the counter i, not the source page. The range
                    // example above therefore writes files ending -Page1, -Page2 and -Page3 for
                    // source pages 4 to 6.
                    String pdfPath = splittedPdfDocumentDir + Utils.removeExtension(fileName)
                            + "-" + "Page" + i + ".pdf";
                    PDDocument pd = iterator.next();
                    // Parts are saved and closed one at a time. A cancel stops the loop between
                    // two files, and a thumbnail is generated per part when grid view is on.
                    pd.save(pdfPath);
                    pd.close();

                    pdfPaths.add(pdfPath);
                    mimeTypes.add("application/pdf");

                    if (prefsGridViewEnabled) {
                        Utils.generatePDFThumbnail(mContext, pdfPath);
                    }

                    Log.d(TAG, "Created " + pdfPath);

                    publishProgress(i++);
                }
                // After a cancel, deleteFiles removes the whole output folder, including parts
                // written before the cancel. Otherwise every written path goes to the media
                // scanner in a single call.
                doc.close();
                if (!isCancelled()) {
                    MediaScannerConnection.scanFile(mContext,
                            pdfPaths.toArray(new String[pdfPaths.size()]),
                            mimeTypes.toArray(new String[mimeTypes.size()]),
                            null);
                } else {
                    deleteFiles(splittedPdfDocumentDir);
                }

            } catch (Exception e) {
                e.printStackTrace();
                splitFailed = true;
            } finally {
                // Closes every split part and the source even when saving throws partway through.
                // An IOException while closing is only logged.
                try {
                    if (pdDocumentList != null) {
                        for (PDDocument pd : pdDocumentList) {
                            pd.close();
                        }
                    }
                    if (doc != null) {
                        doc.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PDFTpdfols.this.progressBar.setIndeterminate(true);
            PDFTpdfols.this.currentAction.setText(R.string.splitting);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], numPages);
        }

        /**
         * fileExists is checked before splitFailed. Only a completed split reaches
         * processingFinished, which runs at once here instead of through showcomplete.
         * setupOpenPath is called with isFileOpen false, so SelectPDFAct opens on the output
         * folder rather than on a single file.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (fileExists) {
                closeProgressView(mContext);
                return;
            }
            if (splitFailed) {
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
                return;
            }
            PDFTpdfols.this.currentAction.setText(R.string.done);

            PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
            PDFTpdfols.this.processingFinished(mContext, "", "", splittedPdfDocumentDir);
            Toast.makeText(mContext, R.string.str_split_sucess, Toast.LENGTH_SHORT).show();
            setupOpenPath(mContext, mContext.getString(R.string.open_directory), splittedPdfDocumentDir, false);
        }
    }

    /**
     * Writes all text of one PDF, taken with PDFTextStripper, into a .txt file named after the
     * source in the Texts subfolder of the public Documents directory. textExtractSuccess and
     * errorMessage carry the outcome from the worker thread to onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class ExtractText extends AsyncTask<Void, Integer, Void> {
        Context mContext;
        String pdfPath;
        String extractedTextDir;
        String extractedTextFilePath;
        boolean textExtractSuccess = true;
        String errorMessage;

        public ExtractText(Context mContext, String pdfPath, ConstraintLayout mProgressView) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExtractText.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PDFTpdfols.this.progressBar.setIndeterminate(true);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        @SuppressLint("SuspiciousIndentation")
        @Override
        protected Void doInBackground(Void... voids) {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File textDocumentsFolder = new File(folder, "AllPdf/Texts");
            extractedTextDir = textDocumentsFolder.getAbsolutePath() + File.separator;

            if (!textDocumentsFolder.exists()) {
                textDocumentsFolder.mkdirs();
            }

            try {
                File pdfFile = new File(pdfPath);
                String PDFname = pdfFile.getName();
                extractedTextFilePath = extractedTextDir + Utils.removeExtension(PDFname) + ".txt";
                File txtFromPdf = new File(extractedTextFilePath);
                // An existing .txt with the target name is never overwritten. The task posts a
                // toast and ends with textExtractSuccess false before the PDF is opened.
                if (txtFromPdf.exists()) {
                    textExtractSuccess = false;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, R.string.file_already_exists,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }
                if (new File(extractedTextFilePath).exists()) {
                    textExtractSuccess = false;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, R.string.file_already_exists,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }
                PDFBoxResourceLoader.init(mContext);

                // A document that loads but reports encryption is closed without extracting and
                // gets the protected-file message. A file that cannot be opened at all ends in the
                // catch with the generic extraction message.
                PDDocument document = PDDocument.load(pdfFile);
                if (!document.isEncrypted()) {
                    PDFTextStripper Tstripper = new PDFTextStripper();
                    String pdfFileInText = Tstripper.getText(document);
                    // getBytes without a charset uses the platform default, which is UTF-8 on
                    // Android, so the text file is written as UTF-8.
                    FileOutputStream stream = new FileOutputStream(new File(extractedTextFilePath));
                    stream.write(pdfFileInText.getBytes());
                    document.close();
                    stream.close();
                } else {
                    document.close();
                    errorMessage = mContext.getString(R.string.file_protected_unprotect);
                    textExtractSuccess = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = mContext.getString(R.string.extraction_failed);
                textExtractSuccess = false;
            }

            return null;
        }

        /**
         * Schedules the finished panel through showcomplete whatever the result, and adds a toast
         * with errorMessage when the flag is false. No setupOpenPath call follows, so the panel is
         * not closed here.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
            showcomplete(mContext, "", "", extractedTextDir);
            if (!textExtractSuccess)
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pulls embedded image streams out of a PDF with iText. Each one Android can decode is saved
     * as a JPEG at compressionQuality, on Bitmap.compress's 0 to 100 scale, in a folder named
     * after the source under the public Pictures directory. It walks the cross-reference table by
     * object number, not by page. An image used on several pages is therefore written once, and an
     * image no page uses is written too.
     */
    @SuppressLint("StaticFieldLeak")
    public class ExtractImages extends AsyncTask<Void, Integer, Void> {
        boolean fileExists;
        boolean extractFailed;

        Context mContext;
        String pdfPath;
        /**
         * xrefSize is the bar maximum. The reported progress is the object number reached, so the
         * bar moves in jumps wherever stream objects occur.
         */
        int xrefSize;
        int compressionQuality;
        String allPdfPictureDir;

        public ExtractImages(Context mContext, String pdfPath, int compressionQuality, ConstraintLayout mProgressView) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            this.compressionQuality = compressionQuality;
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExtractImages.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String str;
            // arrayList holds the written file paths and arrayList2 the matching MIME types. Both
            // grow together, so they stay index-aligned for scanFile.
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList2 = new ArrayList<>();

            File file = new File(pdfPath);
            String fileName = file.getName();
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File allPdfPictureFolder = new File(folder, "AllPdf/" + Utils.removeExtension(fileName));

            allPdfPictureDir = allPdfPictureFolder.getAbsolutePath() + File.separator;

            // The same already-exists rule as SplitPDF: a toast, fileExists set, and a quiet close
            // in onPostExecute.
            if (allPdfPictureFolder.exists()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.file_already_exists,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                fileExists = true;
                return null;
            }

            if (!allPdfPictureFolder.exists()) {
                allPdfPictureFolder.mkdirs();
            }
            try {
                PdfReader pdfReader = new PdfReader(pdfPath);
                xrefSize = pdfReader.getXrefSize();
                PDFTpdfols.this.progressBar.setMax(xrefSize);
                int k = 1;
                // Object numbers run from 0 to xrefSize - 1. Entries for which getPdfObject
                // returns null are skipped and send no progress.
                for (int i = 0; i < xrefSize; i++) {
                    if (isCancelled()) {
                        break;
                    }
                    PdfObject pdfObject = pdfReader.getPdfObject(i);
                    if (pdfObject != null) {
                        if (pdfObject.isStream()) {
                            PRStream prStream = (PRStream) pdfObject;
                            PdfObject pdfObject2 = prStream.get(PdfName.SUBTYPE);
                            // Only streams whose Subtype is Image are treated as pictures. Fonts,
                            // page content and other streams only move the bar on.
                            if (pdfObject2 != null && pdfObject2.toString().equals(PdfName.IMAGE.toString())) {
                                try {
                                    Log.e("bbbbbbbbbbbbb", "pdreader:::::::" + prStream);
                                    PdfImageObject pdfImageObject = new PdfImageObject(prStream);

                                    // getImageAsBytes gives the image as encoded file bytes.
                                    // BitmapFactory returns null for formats it cannot read, and
                                    // those images are skipped without using up a number.
                                    byte[] bytes = pdfImageObject.getImageAsBytes();
                                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                                    if (decodeByteArray != null) {
                                        // k counts only files actually written, so names run
                                        // image-1.jpg, image-2.jpg and onward without gaps even
                                        // when objects are skipped.
                                        str = allPdfPictureDir + "image-" + k + ".jpg";
                                        FileOutputStream imageStream = new FileOutputStream(str);
                                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, compressionQuality,
                                                imageStream);
                                        imageStream.close();
                                        Log.d(TAG, "Image extracted " + allPdfPictureDir + "image-" + k + ".jpg");
                                        // Clearing the stream and recycling the bitmap free their
                                        // memory before the next object. The reader is never
                                        // written back, so the source PDF is unchanged.
                                        prStream.clear();
                                        if (!decodeByteArray.isRecycled()) {
                                            decodeByteArray.recycle();
                                        }
                                        k++;
                                        arrayList.add(str);
                                        arrayList2.add("image/jpg");
                                    }
                                } catch (Exception e) {
                                    // A failure on one image is logged and the loop moves on, so
                                    // one bad stream does not stop the rest.
                                    e.printStackTrace();
                                }
                            }
                            // Sent for every stream object, image or not. Example: with xrefSize
                            // 200, finishing object 57 sends 58, which shows as 29%.
                            publishProgress(i + 1);
                        }
                    }
                }
                // All saved images go to the media scanner in one call after the reader is closed.
                // A cancelled loop also gets here, but onPostExecute does not run after a cancel.
                pdfReader.close();
                MediaScannerConnection.scanFile(mContext,
                        (String[]) arrayList.toArray(new String[arrayList.size()]),
                        (String[]) arrayList2.toArray(new String[arrayList2.size()]),
                        null);
            } catch (Exception e2) {
                e2.printStackTrace();
                extractFailed = true;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PDFTpdfols.this.currentAction.setText(R.string.extracting);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], xrefSize);
        }

        /**
         * Forces the bar to 100%, since the last value sent was the number of the last stream
         * object, not xrefSize. After processingFinished it hands over to openImageDirectory,
         * which hides the panel at once and opens ViewImagesAct on the folder.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (fileExists) {
                closeProgressView(mContext);
                return;
            }
            if (extractFailed) {
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
                return;
            }
            PDFTpdfols.this.percent.setText(R.string.hundred_percent);
            PDFTpdfols.this.progressBar.setProgress(xrefSize);
            PDFTpdfols.this.currentAction.setText(R.string.done);
            btnCancelProgress.setOnClickListener(null);

            PDFTpdfols.this.processingFinished(mContext, "", "", allPdfPictureDir);
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, R.string.str_extract_images_sucess,
                            Toast.LENGTH_SHORT).show();
                }
            });
            openImageDirectory(mContext, mContext.getString(R.string.open_directory), allPdfPictureDir);
        }
    }

    /**
     * Renders each page with Pdfium into a JPEG named <name>-Page<n>.jpg, in a folder named after
     * the source under the public Pictures directory. It uses the same folder name as
     * ExtractImages. Whichever of the two runs second for a file therefore finds the folder and
     * stops with the already-exists toast.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConvertPDFAsPictures extends AsyncTask<Void, Integer, Void> {
        boolean fileExists;
        boolean convertFailed;

        Context mContext;
        String pdfPath;
        String fileName;
        int numPages;
        PdfiumCore pdfiumCore;
        PdfDocument pdfDocument;
        String allPdfPictureDir;

        public ConvertPDFAsPictures(Context mContext, String pdfPath, ConstraintLayout mProgressView) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConvertPDFAsPictures.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {
            fileName = Utils.removeExtension(new File(pdfPath).getName());
            String PDFname = new File(pdfPath).getName();
            ArrayList<String> imagePaths = new ArrayList<>();
            ArrayList<String> mimeTypes = new ArrayList<>();

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File allPdfPictureFolder = new File(folder, "AllPdf/" + Utils.removeExtension(PDFname));
            allPdfPictureDir = allPdfPictureFolder.getAbsolutePath() + File.separator;

            if (allPdfPictureFolder.exists()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.file_already_exists,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                fileExists = true;
                return null;
            }

            if (!allPdfPictureFolder.exists()) {
                allPdfPictureFolder.mkdirs();
            }

            // The file is opened as a read-only descriptor from a file Uri and handed to Pdfium.
            // The document is closed in the finally block even when rendering fails.
            pdfiumCore = new PdfiumCore(mContext);
            try {
                pdfDocument = pdfiumCore.newDocument(mContext.getContentResolver()
                        .openFileDescriptor(Uri.fromFile(new File(pdfPath)), "r"));
                numPages = pdfiumCore.getPageCount(pdfDocument);
                PDFTpdfols.this.progressBar.setMax(numPages);
                for (int i = 0; i < numPages && !isCancelled(); i++) {
                    String imagePath = allPdfPictureDir + Utils.removeExtension(PDFname)
                            + "-Page" + (i + 1) + ".jpg";
                    FileOutputStream outputStream = new FileOutputStream(imagePath);
                    Log.d(TAG, "Creating page image " + imagePath);
                    // Pdfium needs the page opened before its size can be read or the page
                    // rendered.
                    pdfiumCore.openPage(pdfDocument, i);

                    // Render at twice the page size in points
                    int width = pdfiumCore.getPageWidthPoint(pdfDocument, i) * 2;
                    int height = pdfiumCore.getPageHeightPoint(pdfDocument, i) * 2;
                    // Example: an A4 page of 595 × 842 points gives a 1190 × 1684 ARGB_8888
                    // bitmap. At 4 bytes per pixel that is about 8 MB before compression.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // The last argument, true, makes Pdfium draw annotations as well as page
                    // content.
                    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, width, height, true);
                    // The JPEG quality is fixed at 60 here, unlike ExtractImages and the compress
                    // tasks, which take a quality argument.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                    outputStream.close();

                    imagePaths.add(imagePath);
                    mimeTypes.add("image/jpg");
                    Log.e("fffffffffff", "ExtractImages:::arrayList::" + imagePaths);
                    Log.e("fffffffffff", "ExtractImages:::arrayList2::" + mimeTypes);
                    publishProgress(i + 1);
                }
                // An error from the media scanner is only logged; it does not mark the conversion
                // as failed.
                try {
                    MediaScannerConnection.scanFile(mContext,
                            imagePaths.toArray(new String[imagePaths.size()]),
                            mimeTypes.toArray(new String[mimeTypes.size()]),
                            null);
                } catch (Exception e) {
                    Log.e("fffffffffff", "ExtractImages:::unused2:unused:" + e);
                }
            } catch (Exception e) {
                // Any failure while opening or rendering sets convertFailed. Pages written before
                // the failure stay on disk.
                Log.e("fffffffffff", "ExtractImages:::unused2::" + e);
                convertFailed = true;
            } finally {
                if (pdfDocument != null) {
                    pdfiumCore.closeDocument(pdfDocument);
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PDFTpdfols.this.currentAction.setText(R.string.converting);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], numPages);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (fileExists) {
                closeProgressView(mContext);
                return;
            }
            if (convertFailed) {
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
                return;
            }
            PDFTpdfols.this.currentAction.setText(R.string.done);
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
            Log.d("fffffffffffffff", "........voidR........" + aVoid);
            Log.d("fffffffffffffff", "........voidR...allPdfPictureDir....." + allPdfPictureDir);
            PDFTpdfols.this.processingFinished(mContext, "", "", allPdfPictureDir);
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, R.string.str_save_picture_sucess,
                            Toast.LENGTH_SHORT).show();
                }
            });
            openImageDirectory(mContext, mContext.getString(R.string.open_directory), allPdfPictureDir);
        }
    }

    /**
     * Shrinks a PDF by re-encoding each decodable image stream as a JPEG at compressionQuality. It
     * then writes the whole document with iText's full compression to <name>-Compressed.pdf in the
     * public Documents subfolder. Images are replaced in the reader's objects before the stamper
     * is created, so the stamper writes the changed objects. The size before and after, and the
     * saving as a percentage, are kept in fields for onPostExecute.
     */
    public class CompressPDF extends AsyncTask<Void, Integer, Void> {
        boolean fileExists;
        boolean compressFailed;

        Context mContext;
        String pdfPath;
        /**
         * Lengths are in bytes; the matching strings come from Formatter.formatShortFileSize.
         * reducedPercent already carries its % sign.
         */
        Long uncompressedFileLength;
        Long compressedFileLength;
        String uncompressedFileSize;
        String compressedFileSize;
        String reducedPercent;
        int compressionQuality;
        public int xrefSize;
        public String allPdfDocumentDir;
        public String compressedPDF;
        /**
         * Set when iText reports the source as encrypted. The task then returns before writing
         * anything, and onPostExecute shows the protected-file message instead of a result.
         */
        boolean isEcrypted = false;

        public CompressPDF(Context mContext, String pdfPath, int compressionQuality, ConstraintLayout mProgressView) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            this.compressionQuality = compressionQuality;
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompressPDF.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean prefsGridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

            File uncompressedFile = new File(pdfPath);
            String PDFname = uncompressedFile.getName();
            uncompressedFileLength = uncompressedFile.length();
            uncompressedFileSize = Formatter.formatShortFileSize(mContext, uncompressedFileLength);

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File allPDFDocumentsFolder = new File(folder,"AllPdf");
            allPdfDocumentDir = allPDFDocumentsFolder.getAbsolutePath() + File.separator;
            compressedPDF = allPdfDocumentDir +
                    Utils.removeExtension(PDFname) +
                    "-Compressed"
                    + ".pdf";

            // An existing compressed copy is never overwritten. The task posts a toast and stops
            // before opening the source.
            if (new File(compressedPDF).exists()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.file_already_exists,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                fileExists = true;
                return null;
            }


            if (!allPDFDocumentsFolder.exists()) {
                allPDFDocumentsFolder.mkdirs();
            }
            try {
                // The encryption check runs right after opening, so an encrypted file is left
                // alone and the bar keeps its reset state.
                PdfReader pdfReader = new PdfReader(pdfPath);
                if (pdfReader.isEncrypted()) {
                    isEcrypted = true;
                    return null;
                }
                xrefSize = pdfReader.getXrefSize();
                PDFTpdfols.this.progressBar.setMax(xrefSize);
                // bitmap carries over to the next image only when a pass fails after decoding. A
                // successful pass recycles it and sets it to null, so only in that case is it
                // offered to the decoder as inBitmap.
                Bitmap bitmap = null;
                for (int i = 0; i < xrefSize; i++) {
                    if (isCancelled()) {
                        break;
                    }
                    PdfObject pdfObject = pdfReader.getPdfObject(i);
                    if (pdfObject != null) {
                        if (pdfObject.isStream()) {
                            PRStream prStream = (PRStream) pdfObject;
                            PdfObject pdfObject2 = prStream.get(PdfName.SUBTYPE);
                            if (pdfObject2 != null &&
                                    pdfObject2.toString().equals(PdfName.IMAGE.toString())) {
                                try {
                                    PdfImageObject pdfImageObject = new PdfImageObject(prStream);
                                    byte[] bytes = pdfImageObject.getImageAsBytes();

                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    if (bitmap != null) {
                                        // No need to reallocate the bitmap
                                        options.inBitmap = bitmap;
                                    }

                                    // inPurgeable and inInputShareable are deprecated and ignored
                                    // from API level 21 on. inTempStorage gives the decoder a 16
                                    // KB scratch buffer.
                                    options.inPurgeable = true;
                                    options.inInputShareable = true;
                                    options.inTempStorage = new byte[16 * 1024];

                                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

                                    if (bitmap != null) {
                                        prStream.clear();
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();

                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        bitmap.compress(Bitmap.CompressFormat.JPEG,
                                                compressionQuality, baos);
                                        Log.d(TAG, "Compressing image");
                                        // Both setData calls pass false for compression, so the
                                        // bytes are stored as they are. The second call, after
                                        // clear, is the one that stays. The entries that follow
                                        // describe the data as a DCTDecode image with the bitmap's
                                        // width and height, 8 bits per component, in DeviceRGB.
                                        prStream.setData(baos.toByteArray(), false, 9);
                                        prStream.put(PdfName.FILTER, PdfName.DCTDECODE);
                                        baos.close();

                                        prStream.clear();
                                        prStream.setData(baos.toByteArray(), false, 0);

                                        prStream.put(PdfName.TYPE, PdfName.XOBJECT);
                                        prStream.put(PdfName.SUBTYPE, PdfName.IMAGE);
                                        prStream.put(PdfName.FILTER, PdfName.DCTDECODE);
                                        prStream.put(PdfName.WIDTH, new PdfNumber(width));
                                        prStream.put(PdfName.HEIGHT, new PdfNumber(height));
                                        prStream.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
                                        prStream.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
                                        bitmap.recycle();
                                        bitmap = null;
                                    }
                                } catch (OutOfMemoryError e) {
                                    // An image too large to decode stays in its original form.
                                    // Catching OutOfMemoryError here lets the rest of the document
                                    // carry on.
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            publishProgress(i + 1);
                        }
                    }
                }
                // removeUnusedObjects drops objects that nothing references before the file is
                // written. setFullCompression makes the stamper pack objects into compressed
                // object streams.
                pdfReader.removeUnusedObjects();
                PdfStamper stamper = new PdfStamper(pdfReader, new FileOutputStream(compressedPDF));
                stamper.setFullCompression();
                stamper.close();

                compressedFileLength = new File(compressedPDF).length();
                compressedFileSize = Formatter.formatShortFileSize(mContext, compressedFileLength);

                // Long arithmetic, then truncation. Example: 1,000,000 bytes in and 350,000 bytes
                // out give 35,000,000 / 1,000,000 = 35, so the text is 65%. A bigger output gives
                // a negative figure, such as -20% for 1,200,000 bytes. A zero-length source throws
                // ArithmeticException, which the catch turns into compressFailed.
                reducedPercent = 100 - (int)(compressedFileLength * 100 / uncompressedFileLength) + "%";

                MediaScannerConnection.scanFile(mContext, new String[]{compressedPDF},
                        new String[]{"application/pdf"}, null);

                if (prefsGridViewEnabled) {
                    Utils.generatePDFThumbnail(mContext, compressedPDF);
                }
            } catch (Exception e) {
                e.printStackTrace();
                compressFailed = true;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], xrefSize);
        }

        /**
         * Checks run in order: already exists, failed, encrypted, success. The success text puts
         * the reduced_from and to strings around the two formatted sizes, and the panel shows 100%
         * before showcomplete and setupOpenPath open the new file.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (fileExists) {
                closeProgressView(mContext);
                return;
            }
            if (compressFailed) {
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
                return;
            }
            if (!isEcrypted) {
                String sb2 = mContext.getString(R.string.reduced_from) +
                        " " +
                        uncompressedFileSize +
                        " " +
                        mContext.getString(R.string.to) +
                        " " +
                        compressedFileSize;

                PDFTpdfols.this.percent.setText(R.string.hundred_percent);
                PDFTpdfols.this.progressBar.setProgress(xrefSize);
                PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
                showcomplete(mContext, reducedPercent, sb2, allPdfDocumentDir);
                setupOpenPath(mContext, mContext.getString(R.string.open_file), compressedPDF, true);
            } else{
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.file_protected_unprotect, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Follows the same flow as CompressPDF, with two differences. Each image goes through
     * ImageUtils.getInstant().getCompressedBitmap before the JPEG encode, and a success toast is
     * added. A null result from that call fails at bitmap.compress and is caught for that image
     * only, so that image stays unchanged.
     */
    public class CompressPDFImproved extends AsyncTask<Void, Integer, Void> {
        boolean fileExists;
        boolean compressFailed;

        Context mContext;
        String pdfPath;
        Long uncompressedFileLength;
        Long compressedFileLength;
        String uncompressedFileSize;
        String compressedFileSize;
        String reducedPercent;
        int compressionQuality;
        public int xrefSize;
        public String allPdfDocumentDir;
        public String compressedPDF;
        boolean isEcrypted = false;

        public CompressPDFImproved(Context mContext, String pdfPath, int compressionQuality, ConstraintLayout mProgressView) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            this.compressionQuality = compressionQuality;
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompressPDFImproved.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean prefsGridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

            File uncompressedFile = new File(pdfPath);
            String PDFname = uncompressedFile.getName();
            uncompressedFileLength = uncompressedFile.length();
            uncompressedFileSize = Formatter.formatShortFileSize(mContext, uncompressedFileLength);

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File allPDFDocumentsFolder = new File(folder,"AllPdf");
            allPdfDocumentDir = allPDFDocumentsFolder.getAbsolutePath() + File.separator;
            compressedPDF = allPdfDocumentDir +
                    Utils.removeExtension(PDFname) +
                    "-Compressed"
                    + ".pdf";

            if (new File(compressedPDF).exists()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.file_already_exists,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                fileExists = true;
                return null;
            }


            if (!allPDFDocumentsFolder.exists()) {
                allPDFDocumentsFolder.mkdirs();
            }
            try {
                PdfReader pdfReader = new PdfReader(pdfPath);
                if (pdfReader.isEncrypted()) {
                    isEcrypted = true;
                    return null;
                }
                xrefSize = pdfReader.getXrefSize();
                PDFTpdfols.this.progressBar.setMax(xrefSize);
                for (int i = 0; i < xrefSize; i++) {
                    if (isCancelled()) {
                        break;
                    }
                    PdfObject pdfObject = pdfReader.getPdfObject(i);
                    if (pdfObject != null) {
                        if (pdfObject.isStream()) {
                            PRStream prStream = (PRStream) pdfObject;
                            PdfObject pdfObject2 = prStream.get(PdfName.SUBTYPE);
                            if (pdfObject2 != null &&
                                    pdfObject2.toString().equals(PdfName.IMAGE.toString())) {
                                try {
                                    PdfImageObject pdfImageObject = new PdfImageObject(prStream);
                                    byte[] bytes = pdfImageObject.getImageAsBytes();
                                    // No BitmapFactory options are set here; decoding is left
                                    // entirely to getCompressedBitmap.
                                    Bitmap bitmap = ImageUtils.getInstant().getCompressedBitmap(bytes);
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG,
                                            compressionQuality, baos);
                                    // As in CompressPDF, the data is set twice without
                                    // compression, and the second setData after clear is the one
                                    // that stays.
                                    prStream.setData(baos.toByteArray(), false, 9);
                                    prStream.put(PdfName.FILTER, PdfName.DCTDECODE);
                                    baos.close();

                                    prStream.clear();

                                    prStream.setData(baos.toByteArray(), false, 0);
                                    prStream.put(PdfName.TYPE, PdfName.XOBJECT);
                                    prStream.put(PdfName.SUBTYPE, PdfName.IMAGE);
                                    prStream.put(PdfName.FILTER, PdfName.DCTDECODE);
                                    // Width and height come from the returned bitmap, so the
                                    // dictionary matches the re-encoded pixels even if
                                    // getCompressedBitmap changed the size.
                                    prStream.put(PdfName.WIDTH, new PdfNumber(bitmap.getWidth()));
                                    prStream.put(PdfName.HEIGHT, new PdfNumber(bitmap.getHeight()));
                                    prStream.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
                                    prStream.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            publishProgress(i + 1);
                        }
                    }
                }
                pdfReader.removeUnusedObjects();
                PdfStamper stamper = new PdfStamper(pdfReader, new FileOutputStream(compressedPDF));
                stamper.setFullCompression();
                stamper.close();

                compressedFileLength = new File(compressedPDF).length();
                compressedFileSize = Formatter.formatShortFileSize(mContext, compressedFileLength);

                reducedPercent = 100 - (int)(compressedFileLength * 100 / uncompressedFileLength) + "%";

                MediaScannerConnection.scanFile(mContext, new String[]{compressedPDF},
                        new String[]{"application/pdf"}, null);

                if (prefsGridViewEnabled) {
                    Utils.generatePDFThumbnail(mContext, compressedPDF);
                }
            } catch (Exception e) {
                e.printStackTrace();
                compressFailed = true;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], xrefSize);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (fileExists) {
                closeProgressView(mContext);
                return;
            }
            if (compressFailed) {
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
                return;
            }
            if (!isEcrypted) {
                String sb2 = mContext.getString(R.string.reduced_from) +
                        " " +
                        uncompressedFileSize +
                        " " +
                        mContext.getString(R.string.to) +
                        " " +
                        compressedFileSize;

                PDFTpdfols.this.percent.setText(R.string.hundred_percent);
                PDFTpdfols.this.progressBar.setProgress(xrefSize);
                PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
                // showcomplete and the toast are queued before setupOpenPath, which closes the
                // panel and opens the result. The delayed finished state is applied after that.
                showcomplete(mContext, reducedPercent, sb2, allPdfDocumentDir);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.compress_successful, Toast.LENGTH_SHORT).show();
                    }
                });
                setupOpenPath(mContext, mContext.getString(R.string.open_file), compressedPDF, true);
            } else{
                closeProgressView(mContext);
                Toast.makeText(mContext, R.string.file_protected_unprotect, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Stamps a number on pages fromPage to toPage with iText and saves the copy as
     * <name>-Page-Numbers.pdf in the public Documents subfolder. numberFormat chooses plain digits
     * or the NumberUtils.toRoman form. numberPosition 0 puts the number at the top and any other
     * value at the bottom. numberAlignment 0, 1 and 2 give left, centre and right. startAt is the
     * value printed on the first stamped page.
     */
    @SuppressLint("StaticFieldLeak")
    public class AddPageNumbers extends AsyncTask<Void, Integer, Void> {
        boolean fileExists;

        Context mContext;
        String pdfPath;
        String allPdfDocumentDir;
        String pageNumberedPDF;
        int numPages;
        private int numberFormat;
        private int numberPosition;
        private int numberAlignment;
        private int fromPage;
        private int toPage;
        private int startAt;

        public AddPageNumbers(Context mContext, String pdfPath, int numberFormat,
                              int numberPosition, int numberAlignment, int fromPage, int toPage, int startAt,
                              ConstraintLayout mProgressView) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            PDFTpdfols.this.mProgressView = mProgressView;

            this.numberFormat = numberFormat;
            this.numberPosition = numberPosition;
            this.numberAlignment = numberAlignment;

            this.fromPage = fromPage;
            this.toPage = toPage;
            this.startAt = startAt;

            PDFTpdfols.this.initializeProgressView();

            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddPageNumbers.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        /**
         * Returns the anchor x for showTextAligned: 30 points in from the left edge for alignment
         * 0, the horizontal centre for 1, and 30 points in from the right edge for any other
         * value. doInBackground pairs this anchor with a matching alignment, which puts the text's
         * left edge, centre or right edge on it, so the returned x does not depend on the text
         * width. Example: a 612-point-wide page gives 30, 306 or 582.
         */
        private float getPageNumberX(Rectangle pageSize,
                                     String number,
                                     BaseFont baseFont,
                                     float fontSize,
                                     int numberAlignment) {
            baseFont.getWidthPoint(number, fontSize);

            if (numberAlignment == 0) {
                float left = pageSize.getLeft();
                return left + 30;
            } else if (numberAlignment == 1) {

                float left = pageSize.getLeft();
                return left + pageSize.getWidth() / 2f;
            } else {
                return pageSize.getRight() - 30;
            }

        }

        private float getPageNumberY(Rectangle pageSize, float fontSize, int numberPosition) {
            if (numberPosition == 0) {
                float top = pageSize.getTop();
                return top - 30 - fontSize;
            } else {
                return pageSize.getBottom() + 30f;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PDFTpdfols.this.currentAction.setText(R.string.processing);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean prefsGridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

            String PDFname = new File(pdfPath).getName();

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File allPDFDocumentsFolder = new File(folder, "AllPdf");
            allPdfDocumentDir = allPDFDocumentsFolder.getAbsolutePath() + File.separator;
            pageNumberedPDF = allPdfDocumentDir +
                    Utils.removeExtension(PDFname) +
                    "-Page-Numbers"
                    + ".pdf";
            // An existing numbered copy is never overwritten. The task posts a toast and stops
            // before opening the source.
            if (new File(pageNumberedPDF).exists()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.file_already_exists,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                fileExists = true;
                return null;
            }

            if (new File(pageNumberedPDF).exists()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.file_already_exists,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                fileExists = true;
                return null;
            }


            if (!allPDFDocumentsFolder.exists()) {
                allPDFDocumentsFolder.mkdirs();
            }

            PdfReader reader = null;
            PdfStamper stamper = null;
            try {
                reader = new PdfReader(pdfPath);
                numPages = reader.getNumberOfPages();
                PDFTpdfols.this.progressBar.setMax(numPages);

                // The requested range is clamped to the document: a fromPage below 1 becomes 1,
                // and a toPage above numPages becomes numPages. Example: a 10-page file with
                // fromPage 0 and toPage 12 stamps pages 1 to 10. With fromPage 3, toPage 5 and
                // startAt 1 it stamps pages 3, 4 and 5 with 1, 2 and 3.
                int first = 1;
                int last = numPages;

                if (fromPage >= 1) {
                    first = fromPage;
                }

                if (toPage <= numPages) {
                    last = toPage;
                }

                // When the clamped range is empty, with first greater than last (toPage 0, for
                // example), no stamper is created and no output file is written.
                if (first <= last) {
                    stamper = new PdfStamper(reader, new FileOutputStream(pageNumberedPDF));

                    // Helvetica in Cp1252, not embedded. It is one of the standard PDF fonts, so
                    // no font file is needed.
                    BaseFont baseFont = BaseFont.createFont(
                            "Helvetica",
                            "Cp1252",
                            false);

                    float fontSize = 10;

                    Font font = new Font(baseFont, fontSize, Font.NORMAL);

                    // unit goes up once per stamped page, independent of the page index i.
                    int unit = startAt;

                    for (int i = first; i <= last; i++) {
                        if (isCancelled()) break;
                        // Edits the content of the page.
                        String sb = "";
                        sb = PDFTpdfols.this.getFormattedNumber(unit, numberFormat);
                        unit++;
                        // getOverContent draws on top of the existing page content, so page
                        // backgrounds cannot cover the number.
                        PdfContentByte contentByte = stamper.getOverContent(i);

                        // getPageSizeWithRotation swaps width and height for pages rotated by 90
                        // or 270 degrees, so the position follows the page as it is displayed.
                        Rectangle pageSize = reader.getPageSizeWithRotation(i);

                        float textX = getPageNumberX(pageSize, sb, baseFont,
                                fontSize, numberAlignment);
                        float textY = getPageNumberY(pageSize, fontSize, numberPosition);


                        // 0 is the value of Element.ALIGN_LEFT. It is used for left alignment and
                        // for any numberAlignment other than 1 or 2.
                        int horizontalAlignment = 0;
                        if (numberAlignment == 1) {
                            horizontalAlignment = Element.ALIGN_CENTER;
                        } else if (numberAlignment == 2) {
                            horizontalAlignment = Element.ALIGN_RIGHT;
                        }

                        Phrase myText = new Phrase(sb, font);
                        ColumnText.showTextAligned(contentByte,
                                horizontalAlignment,
                                myText,
                                textX, textY, 0);
                        // Sends the page index. A range that starts after page 1 therefore starts
                        // the bar part way: pages 3 to 5 of 10 show 30%, 40% and 50%, and
                        // onPostExecute sets 100% at the end.
                        publishProgress(i);
                    }
                    // Closing the stamper writes the output file. Setting it to null stops the
                    // finally block from closing it a second time.
                    stamper.close();
                    stamper = null;
                    MediaScannerConnection.scanFile(mContext, new String[]{pageNumberedPDF},
                            new String[]{"application/pdf"}, null);

                    if (prefsGridViewEnabled) {
                        Utils.generatePDFThumbnail(mContext, pageNumberedPDF);
                    }
                }
            } catch (Exception e) {
                // Errors are only logged. This task has no failure flag, so onPostExecute always
                // takes the finished path unless fileExists is set.
                e.printStackTrace();
            } finally {
                try {
                    if (stamper != null) {
                        stamper.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (reader != null) {
                    reader.close();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], numPages);
        }

        /**
         * Forces the bar to its maximum and 100%, marks the job done, and then hands over to
         * setupOpenPath to open the numbered copy.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (fileExists) {
                closeProgressView(mContext);
                return;
            }
            PDFTpdfols.this.percent.setText(R.string.hundred_percent);
            PDFTpdfols.this.progressBar.setProgress(numPages);
            PDFTpdfols.this.currentAction.setText(R.string.done);

            PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
            PDFTpdfols.this.processingFinished(mContext, "", "", allPdfDocumentDir);
            setupOpenPath(mContext, mContext.getString(R.string.open_file), pageNumberedPDF, true);
        }
    }

    /**
     * Encrypts a copy of a PDF with PDFBox's standard security handler, using a user password, an
     * owner password and a 128-bit key. It saves the copy as <name>-Protected.pdf in the Protected
     * subfolder and then deletes the original file at pdfPath. The permissions are read from the
     * seven checkboxes when the task is constructed, each one inverted, so changing a checkbox
     * later does not affect a task that is already built.
     */
    public class PasswordProtectPDF extends AsyncTask<Void, Integer, Void> {

        Context mContext;
        String pdfPath;
        String allPdfProtectedDir;
        String encryptedFilePath;
        /**
         * Cleared when the output already exists or when any exception occurs. When it is false,
         * onPostExecute closes the panel and shows the failure toast.
         */
        boolean mergeSuccess = true;

        private boolean canPrint;
        private boolean canAssebleDocument;
        private boolean canCopyContent;
        private boolean canCopyContentForAccessbility;
        private boolean canEdit;
        private boolean canComment;
        private boolean canFillFormFields;
        String userPassword;
        String ownerPassword;

        public PasswordProtectPDF(Context mContext, String pdfPath,
                                  String userPassword, String ownerPassword,
                                  ConstraintLayout mProgressView,
                                  AppCompatCheckBox preventPrinting,
                                  AppCompatCheckBox preventAssembly,
                                  AppCompatCheckBox preventCopyOfContent,
                                  AppCompatCheckBox preventCopyForAccessibility,
                                  AppCompatCheckBox preventEditingAndRotation,
                                  AppCompatCheckBox preventCommenting,
                                  AppCompatCheckBox preventFilling) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            this.ownerPassword = ownerPassword;
            this.userPassword = userPassword;
            PDFTpdfols.this.mProgressView = mProgressView;

            // A checked "prevent" box turns into a false "can" flag, and an unchecked one into
            // true.
            this.canPrint = !preventPrinting.isChecked();
            this.canAssebleDocument = !preventAssembly.isChecked();
            this.canCopyContent = !preventCopyOfContent.isChecked();
            this.canCopyContentForAccessbility = !preventCopyForAccessibility.isChecked();
            this.canEdit = !preventEditingAndRotation.isChecked();
            this.canComment = !preventCommenting.isChecked();
            this.canFillFormFields = !preventFilling.isChecked();

            PDFTpdfols.this.initializeProgressView();
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordProtectPDF.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The bar loses its background and becomes indeterminate, because the only progress
            // report is a single 100 at the end. The percent label is hidden after
            // closeProgressView because that call makes it visible again. onPostExecute restores
            // both the label and the circle_shape background.
            PDFTpdfols.this.progressBar.setBackgroundResource(0);
            PDFTpdfols.this.progressBar.setMax(100);
            PDFTpdfols.this.progressBar.setIndeterminate(true);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.currentAction.setText(R.string.protecting);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
            PDFTpdfols.this.mProgressView.findViewById(R.id.percent).setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean prefsGridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

            File allPdfProtectedFolder = new File(folder, "AllPdf/Protected");
            allPdfProtectedDir = allPdfProtectedFolder.getAbsolutePath() + File.separator;

            if (!allPdfProtectedFolder.exists()) {
                allPdfProtectedFolder.mkdirs();
            }
            try {
                PDFBoxResourceLoader.init(mContext);

                File pdfFile = new File(pdfPath);
                String PDFname = pdfFile.getName();
                encryptedFilePath = allPdfProtectedDir
                        + Utils.removeExtension(PDFname)
                        + "-Protected"
                        + ".pdf";
                File txtFromPdf = new File(encryptedFilePath);
                if (txtFromPdf.exists()) {
                    mergeSuccess = false;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, R.string.file_already_exists,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }
                Log.d(TAG, "Encrypted file path " + encryptedFilePath);
                PDDocument document = PDDocument.load(new File(pdfPath));
                Log.e("aaaaaaaaaaaaa", "doInBackground::pdfPath:::" + pdfPath);
                // Each permission mirrors its checkbox, except that degraded printing is always
                // denied.
                AccessPermission accessPermission = new AccessPermission();
                accessPermission.setCanModify(canEdit);
                accessPermission.setCanPrint(canPrint);
                accessPermission.setCanAssembleDocument(canAssebleDocument);
                accessPermission.setCanExtractContent(canCopyContent);
                accessPermission.setCanExtractForAccessibility(canCopyContentForAccessbility);
                accessPermission.setCanPrintDegraded(false);
                accessPermission.setCanFillInForm(canFillFormFields);
                accessPermission.setCanModifyAnnotations(canComment);

                Log.e("aaaaaaaaaaaaa", "doInBackground::ownerPassword::222222:");
                // StandardProtectionPolicy takes the owner password first, then the user password.
                // The user password is the one needed to open the file; the owner password lifts
                // the restrictions.
                StandardProtectionPolicy standardProtectionPolicy =
                        new StandardProtectionPolicy(ownerPassword,
                                userPassword, accessPermission);
                standardProtectionPolicy.setEncryptionKeyLength(128);
                // set permission
                standardProtectionPolicy.setPermissions(accessPermission);
                document.protect(standardProtectionPolicy);
                Log.e("aaaaaaaaaaaaa", "doInBackground::::standardProtectionPolicy:" +
                        encryptedFilePath);

                // The original is deleted only after the encrypted copy has been saved and closed.
                // A failed delete is just logged, and the task still counts as successful.
                document.save(encryptedFilePath);
                document.close();
                File file = new File(pdfPath);
                if (file.exists()) {
                    if (file.delete()) {
                        Log.e("aaaaaaaaaaaaa", "file Deleted:" + pdfPath);
                        System.out.println("file Deleted :" + pdfPath);
                    } else {
                        Log.e("aaaaaaaaaaaaa", "file not Deleted:" + pdfPath);
                        System.out.println("file not Deleted :" + pdfPath);
                    }
                }
                MediaScannerConnection.scanFile(mContext,
                        new String[]{encryptedFilePath},
                        new String[]{"application/pdf"},
                        null);

                if (prefsGridViewEnabled) {
                    Utils.generatePDFThumbnail(mContext, encryptedFilePath);
                }
                // The single progress report; updateProgressPercent shows it as 100%.
                publishProgress(100);
            } catch (Exception e) {
                mergeSuccess = false;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], 100);
        }

        /**
         * The bar, the percent label and the background are restored before the branch, so either
         * outcome leaves them ready for the next task.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PDFTpdfols.this.currentAction.setText(R.string.done);

            PDFTpdfols.this.removeProgressBarIndeterminate(mContext, PDFTpdfols.this.progressBar);
            PDFTpdfols.this.progressBar.setProgress(100);
            PDFTpdfols.this.mProgressView.findViewById(R.id.percent).setVisibility(View.VISIBLE);
            PDFTpdfols.this.progressBar.setBackgroundResource(R.drawable.circle_shape);
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
            if (mergeSuccess) {
                PDFTpdfols.this.processingFinished(mContext, "", "", allPdfProtectedDir);
                setupOpenPath(mContext, mContext.getString(R.string.open_file), encryptedFilePath, true);
            } else {
                closeProgressView(mContext);
            }
            if (!mergeSuccess) {
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a protected PDF with the given password, removes all security and saves the result as
     * <name>-Unprotected.pdf in the Unprotected subfolder. The source file stays where it is.
     * showSetPasswordUnProtectDialog checks the password before starting this task, but a wrong
     * password is also caught here and reported as a failure.
     */
    public class UnProtectPDF extends AsyncTask<Void, Integer, Void> {

        Context mContext;
        String pdfPath;
        String password;
        String allPdfUnProtectedDir;
        String unProtectedFilePath;
        boolean mergeSuccess = true;

        public UnProtectPDF(Context mContext, String pdfPath, String password, ConstraintLayout mProgressView) {
            this.mContext = mContext;
            this.pdfPath = pdfPath;
            this.password = password;
            PDFTpdfols.this.mProgressView = mProgressView;
            PDFTpdfols.this.initializeProgressView();
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UnProtectPDF.this.cancel(true);
                    PDFTpdfols.this.closeProgressView(mContext);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("aaaaaaaaaaaaa", "doInBackground::onPreExecute:::" + pdfPath);
            PDFTpdfols.this.progressBar.setMax(100);
            PDFTpdfols.this.progressBar.setIndeterminate(true);
            PDFTpdfols.this.progressBar.setBackgroundResource(0);
            PDFTpdfols.this.currentAction.setText(R.string.uprotectiong);
            closeProgressView(mContext);
            Utils.setLightStatusBar(mContext);
            PDFTpdfols.this.mProgressView.setVisibility(View.VISIBLE);
            PDFTpdfols.this.mProgressView.findViewById(R.id.percent).setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean prefsGridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

            File allPdfUnProtectedFolder = new File(folder, "AllPdf/Unprotected");
            allPdfUnProtectedDir = allPdfUnProtectedFolder.getAbsolutePath() + File.separator;

            if (!allPdfUnProtectedFolder.exists()) {
                allPdfUnProtectedFolder.mkdirs();
            }
            try {
                PDFBoxResourceLoader.init(mContext);
                File pdfFile = new File(pdfPath);
                String PDFname = pdfFile.getName();
                unProtectedFilePath = allPdfUnProtectedDir + Utils.removeExtension(PDFname) + "-Unprotected" + ".pdf";
                File txtFromPdf = new File(unProtectedFilePath);
                if (txtFromPdf.exists()) {
                    mergeSuccess = false;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, R.string.file_already_exists,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }
                Log.e("aaaaaaaaaaaaa", "doInBackground::unProtectedFilePath:::" + unProtectedFilePath);
                Log.e("aaaaaaaaaaaaa", "doInBackground::password:::");
                try {
                    // A wrong password makes load throw. The inner catch clears mergeSuccess, so
                    // the scan and progress steps below are skipped.
                    PDDocument load = PDDocument.load(new File(pdfPath), password);
                    // With this flag set, save writes the document without an encryption
                    // dictionary.
                    load.setAllSecurityToBeRemoved(true);
                    load.save(unProtectedFilePath);
                    Log.e("aaaaaaaaaaaaa", "doInBackground::load:::" + load);
                    load.close();
                } catch (Exception e) {
                    mergeSuccess = false;
                    Log.e("aaaaaaaaaaaaa", "doInBackground::e:::" + e);
                    Log.d(TAG, "Cannot decrypt");
                    e.printStackTrace();
                }
                if (mergeSuccess) {
                    MediaScannerConnection.scanFile(mContext,
                            new String[]{unProtectedFilePath},
                            new String[]{"application/pdf"},
                            null);

                    if (prefsGridViewEnabled) {
                        Utils.generatePDFThumbnail(mContext, unProtectedFilePath);
                    }
                    publishProgress(100);
                }
            } catch (Exception e) {
                mergeSuccess = false;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            PDFTpdfols.this.updateProgressPercent(values[0], 100);
        }

        /**
         * The finished state is applied only on success, followed by setupOpenPath. A failure
         * closes the panel and shows the failure toast, which also follows the already-exists
         * case.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PDFTpdfols.this.currentAction.setText(R.string.done);

            PDFTpdfols.this.removeProgressBarIndeterminate(mContext, PDFTpdfols.this.progressBar);
            PDFTpdfols.this.progressBar.setProgress(100);
            PDFTpdfols.this.btnCancelProgress.setOnClickListener(null);
            if (mergeSuccess) {
                PDFTpdfols.this.processingFinished(mContext, "", "", allPdfUnProtectedDir);
            }
            mProgressView.findViewById(R.id.percent).setVisibility(View.VISIBLE);
            PDFTpdfols.this.progressBar.setBackgroundResource(R.drawable.circle_shape);
            if (mergeSuccess) {
                setupOpenPath(mContext, mContext.getString(R.string.open_file), unProtectedFilePath, true);
            } else {
                closeProgressView(mContext);
            }
            if (!mergeSuccess) {
                Toast.makeText(mContext, R.string.merge_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Removes a directory and everything in it by running rm -r as a separate process. exec
     * returns once the process has started, and this method does not wait for it, so the folder
     * may still exist when the method returns. Only an IOException from starting the process is
     * reported.
     */
    public static void deleteFiles(String dirPath) {
        File dir = new File(dirPath);

        if (dir.exists()) {
            try {
                // Arguments are passed separately so paths with spaces stay intact
                Runtime.getRuntime().exec(new String[]{"rm", "-r", dirPath});
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches the panel's children to the finished state. The bar and percentage are hidden; the
     * success icon, the close icon and the open button are shown; and the saved-to line is filled
     * with fileDic. The description line appears only for non-empty text, so callers pass "" to
     * keep it hidden. mProgressView's own visibility is not changed.
     */
    public void processingFinished(Context context, String reducedPercent, String descrption, String fileDic) {
        percent.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        successIcon.setVisibility(View.VISIBLE);
        closeProgressView.setVisibility(View.VISIBLE);
        btnOpenFile.setVisibility(View.VISIBLE);
        btnCancelProgress.setVisibility(View.GONE);
        String sb2 = context.getString(R.string.saved_to) +  " " + fileDic;
        if (!TextUtils.isEmpty(descrption)) {
            description.setVisibility(View.VISIBLE);
            description.setText(descrption);
        }
        Log.e("fffffffffff", "onPostExecute:sb2::::" + sb2);
        savedPath.setText(sb2);
    }

    /**
     * Hides the panel and starts ViewImagesAct at once, with str2 in the GENERATED_IMAGES_PATH
     * extra. Image jobs call it right after processingFinished, so their finished panel is hidden
     * straight away.
     */
    public void  openImageDirectory(Context context, String btnText, String str2) {
        btnOpenFile.setText(btnText);
        closeProgressView(context);
            Intent intent = new Intent(context, ViewImagesAct.class);
            Log.d("fffffffffffffff", "........str2........"+str2);
            Log.e("fffffffffff", "onPostExecute::::::directoryPath:::str2:" + str2);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.GENERATED_IMAGES_PATH", str2);
            context.startActivity(intent);

        btnOpenFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Closes the panel, then opens the result. With isFileOpen true it sets
     * AppOpenManager.skipNextAppOpenAd, opens fileDic in PDFViewerAct under the PDF_LOCATION
     * extra, and posts a notification through NotificationHelper with the file's name and path.
     * With isFileOpen false, fileDic is treated as a folder and SelectPDFAct is started in
     * directory mode.
     */
    public void setupOpenPath(Context context, String openfile, String fileDic, boolean isFileOpen) {
        btnOpenFile.setText(openfile);
        closeProgressView(context);
        if (isFileOpen) {
            // Set before startActivity, so the flag is already in place when the viewer launches.
            AppOpenManager.skipNextAppOpenAd = true;

            File file = new File(fileDic);
            Intent intent = new Intent(context, PDFViewerAct.class);
            Log.e("fffffffffff", "onPostExecute: file.getAbsolutePath()::::" + file.getAbsolutePath());
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", file.getAbsolutePath());
            Log.d(TAG, "Open PDF from location " + file.getAbsolutePath());


            context.startActivity(intent);
            NotificationHelper.INSTANCE.showNewPdfNotification(context, file.getName(), file.getAbsolutePath());

        } else {
            Intent intent = new Intent(context, SelectPDFAct.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.IS_DIRECTORY", true);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.DIRECTORY_PATH", fileDic);
            context.startActivity(intent);
            btnOpenFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Only installs a click listener; nothing opens until the button is tapped. The path is parsed
     * as a Uri with no scheme and offered with the resource/folder MIME type. If no installed app
     * handles that intent, a toast appears instead of a call to startActivity that would fail.
     */
    public void openSpecifiedFolder(Context context, String btnText, String folderPath) {
        btnOpenFile.setText(btnText);
        btnOpenFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(folderPath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "resource/folder");
                Log.d(TAG, "Open directory " + folderPath);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Can't open directory", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Posts to the UI thread through the Activity, so it is safe to call from doInBackground.
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public void removeProgressBarIndeterminate(Context context, ProgressBar progressBar) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setIndeterminate(false);
            }
        });
    }

    /**
     * The cast applies to the product, so the division is integer division and truncates. Example:
     * 2 of 3 gives 200 / 3 = 66, shown as 66%. totalProgress must not be 0, because integer
     * division by zero throws ArithmeticException.
     */
    public void updateProgressPercent(int curProgress, int totalProgress) {
        percent.setText((int) (curProgress * 100.0F) / totalProgress + "%");
        progressBar.setProgress(curProgress);
    }

    /**
     * numberFormat 1 goes through NumberUtils.toRoman. Any other value gives plain digits, so 12
     * becomes "12".
     */
    public String getFormattedNumber(int number, int numberFormat) {
        if (numberFormat == 1) {
            return NumberUtils.toRoman(number);
        }
        return String.valueOf(number);
    }

    /**
     * Returns the lower-left point at which a string of the given size should start, in PDFBox
     * page coordinates. numberPosition 0 means top and any other value bottom; numberAlignment 0,
     * 1 and 2 mean left, centre and right.
     */
    public Coordinate calculatePageNumberPositon(PDRectangle pageSize, int numberPosition, float stringWidth,
                                                 float stringHeight, int numberAlignment) {
        if (numberPosition == 0) {
            return setPagenumberTop(pageSize, stringWidth, stringHeight, numberAlignment);
        }
        return setPagenumberBottom(pageSize, stringWidth, numberAlignment);
    }

    // Positions keep a 30pt margin from the page edges
    public Coordinate setPagenumberBottom(PDRectangle pageSize, float stringWidth, int numberAlignment) {
        // Example: a 612 × 792 page at the origin with a 20-point-wide string gives (30, 30) for
        // left, (296, 30) for centre and (562, 30) for right. Any other alignment returns the
        // no-argument Coordinate.
        Coordinate coordinate = new Coordinate();
        float lowerLeftX = pageSize.getLowerLeftX();
        float lowerLeftY = pageSize.getLowerLeftY();
        if (numberAlignment == 0) {
            return new Coordinate(lowerLeftX + 30.0F, lowerLeftY + 30.0F);
        }
        if (numberAlignment == 1) {
            return new Coordinate((pageSize.getWidth() - stringWidth) / 2.0F + lowerLeftX, lowerLeftY + 30.0F);
        }
        if (numberAlignment != 2) {
            return coordinate;
        }
        return new Coordinate(pageSize.getWidth() + lowerLeftX - stringWidth - 30.0F, lowerLeftY + 30.0F);
    }

    public Coordinate setPagenumberTop(PDRectangle pageSize, float stringWidth, float stringHeight,
                                       int numberAlignment) {
        Coordinate coordinate = new Coordinate();
        float lowerLeftX = pageSize.getLowerLeftX();
        float lowerLeftY = pageSize.getLowerLeftY();
        // top puts the bottom of the string stringHeight plus 30 points below the top of the page.
        // Example: a 792-point page and a 10-point string give 792 - 10 - 30 = 752. With a
        // 20-point width on a 612-point-wide page, the points are (30, 752), (296, 752) and (562,
        // 752).
        float top = pageSize.getHeight() + lowerLeftY - stringHeight - 30.0F;
        if (numberAlignment == 0) {
            return new Coordinate(lowerLeftX + 30.0F, top);
        }
        if (numberAlignment == 1) {
            return new Coordinate((pageSize.getWidth() - stringWidth) / 2.0F + lowerLeftX, top);
        }
        if (numberAlignment != 2) {
            return coordinate;
        }
        float right = pageSize.getWidth() + lowerLeftX - stringWidth;
        return new Coordinate(right - 30.0F, top);
    }

    /**
     * Reads an asset line by line in the platform default charset and joins the lines with \n, so
     * line endings become \n and no trailing newline is kept. Example: an asset holding "a\r\nb\n"
     * returns "a\nb". It returns null when the asset cannot be opened or read, and the reader is
     * closed in finally either way.
     */
    private String loadAssetTextAsString(String name, Context context) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buf.append('\n');
                }
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            Log.e("HomeActivity", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("HomeActivity", "Error closing asset " + name);
                }
            }
        }
        return null;
    }

    /**
     * Checks whether a file needs a password before asking for one. An AsyncTask shows a
     * non-cancelable loading dialog and tries to open the file with PDFBox, without a password, on
     * the worker thread. onPostExecute then reports the file as not protected or, if the activity
     * is still alive, shows the password dialog that starts UnProtectPDF with the same panel.
     */
    @SuppressLint("StaticFieldLeak")
    public void showSetPasswordUnProtectDialog(Context context, String pdfPath, ConstraintLayout mProgressView) {
        new AsyncTask<Void, Void, Void>() {
            PDDocument doc;
            AlertDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = ((Activity) context).getLayoutInflater().inflate(R.layout.progress_dialog, null);
                TextView loadingLabel = view.findViewById(R.id.label_loading);
                loadingLabel.setText(context.getString(R.string.loading_wait));
                loadingLabel.setTextColor(context.getColor(R.color.black));
                builder.setView(view);
                builder.setCancelable(false);
                progressDialog = builder.create();
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                PDFBoxResourceLoader.init(context);
                Log.e("aaaaaaaaaaaaa", "doInBackground::str:::" + pdfPath);
                try {
                    // Any failure to open the file, not only a missing password, leaves doc null
                    // and leads to the password dialog.
                    doc = PDDocument.load(new File(pdfPath));
                    Log.e("aaaaaaaaaaaaa", "doInBackground::doc:::" + doc);
                } catch (Exception e) {
                    Log.e("aaaaaaaaaaaaa", "doInBackground::eee:::" + e);
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The loading dialog is dismissed before either branch, so it never stays up
                // behind the password dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("aaaaaaaaaaaaa", "doInBackground::pDFTools:doc::" + doc);
                // A document that opens without a password is not protected
                if (doc != null) {
                    Toast.makeText(context, R.string.file_not_protected, Toast.LENGTH_LONG).show();
                } else if (!((Activity) context).isDestroyed()) {
                    View view = ((Activity) context).getLayoutInflater().inflate(R.layout.diaer_unprotect_pdf, null);
                    TextInputEditText passwordInput = view.findViewById(R.id.password);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.unprotect_pdf);
                    builder.setView(view);
                    builder.setPositiveButton(R.string.ok, null);
                    builder.setNegativeButton(R.string.cancel, null);
                    AlertDialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    dialog.show();
                    passwordInput.requestFocus();
                    // The buttons were created with null listeners, and the positive one gets its
                    // listener only after show, because getButton returns the button only once the
                    // dialog is showing. A listener set this way keeps the dialog open when the
                    // password is wrong, so the error can be shown on the input field.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String password = passwordInput.getText().toString();
                            Log.e("aaaaaaaaaaaaa", "doInBackground::obj:::");
                            if (!TextUtils.isEmpty(password)) {
                                try {
                                    // The password is checked by opening and closing the file
                                    // right here on the UI thread. Only if that works is the
                                    // dialog dismissed and UnProtectPDF started.
                                    PDDocument.load(new File(pdfPath), password).close();
                                    dialog.dismiss();
                                    new UnProtectPDF(context, pdfPath, password, mProgressView).execute();
                                } catch (Exception e) {
                                    Log.e("aaaaaaaaaaaaa", "doInBackground::unused::00000:" + e);
                                    passwordInput.setError(context.getString(R.string.invalid_password));
                                }
                            } else {
                                passwordInput.setError(context.getString(R.string.invalid_password));
                            }
                        }
                    });
                }
                // doc was kept open only so its null check could pick the branch above; it is
                // closed here, and a failed close is only logged.
                try {
                    if (doc != null) {
                        doc.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
