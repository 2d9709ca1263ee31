/*
 * Decodes images into memory-bounded bitmaps sized to fit a 1080 by 1920 portrait frame. Both
 * getCompressedBitmap overloads first read only the image bounds and pick target dimensions that
 * keep the aspect ratio. calculateInSampleSize then sets up a subsampled decode, and the result is
 * resized to the exact target. The byte-array version draws onto a new canvas, while the file
 * version also applies the EXIF orientation before scaling. Out-of-memory errors are caught, and
 * the bitmap obtained so far, or null, is returned.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageUtils {
    public static ImageUtils  mInstant;

    public Bitmap getCompressedBitmap(byte[] imageData) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This is a bounds-only pass: no pixels are allocated, the returned bitmap is null, and
        // only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
        int bitmapHeight = options.outHeight;
        int bitmapWidth = options.outWidth;

        float aspectRatio = (float) bitmapWidth / (float) bitmapHeight;
        float finalHeight = bitmapHeight;
        float finalWidth = bitmapWidth;

        // Only images wider than 1080 or taller than 1920 are shrunk. Images taller than 9:16 get
        // a height of 1920; wider ones get a width of 1080. Example: 4000 by 3000 has a ratio of
        // 1.33, so width becomes 1080 and height (int)(1080 / 4000 * 3000) = 810.
        if (bitmapHeight > 1920 || bitmapWidth > 1080) {
            if (aspectRatio < 9.0f / 16.0f) {
                // Math.max keeps a very thin image at least 1 pixel across.
                finalWidth = (float) Math.max(1, (int) (1920.0f / (float) bitmapHeight * (float) bitmapWidth));
                finalHeight = 1920;
            } else if (aspectRatio > 9.0f / 16.0f) {
                finalHeight = (float) Math.max(1, (int) (1080.0f / (float) bitmapWidth * (float) bitmapHeight));
                finalWidth = 1080;
            } else {
                finalWidth = 1080;
                finalHeight = 1920;
            }
        }

        /* calculate how much to scale down the bitmap to fit on the screen */
        options.inSampleSize = calculateInSampleSize(options, (int) finalWidth, (int) finalHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // This is a 16 KiB scratch buffer for the decoder.
        options.inTempStorage = new byte[16 * 1024];

        try {
            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        /* we got a new width and height */
        int destinationHeight = (int) finalHeight;
        int destinationWidth = (int) finalWidth;


        Bitmap resizedBitmap = null;
        try {
            // This is the target bitmap at the exact final size. If its allocation fails, the
            // subsampled bitmap is returned instead, at its decoded size.
            resizedBitmap = Bitmap.createBitmap(destinationWidth, destinationHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return bitmap;
        }

        // After the real decode, outWidth and outHeight hold the subsampled size, so these scales
        // map the decoded bitmap onto the target. In the 4000 by 3000 case, sample 4 gives 1000 by
        // 750 and a scale of 1.08 on each axis.
        float scaleX = (float) destinationWidth / (float) options.outWidth;
        float scaleY = (float) destinationHeight / (float) options.outHeight;
        float pivotX = (float) destinationWidth / 2;
        float pivotY = (float) destinationHeight / 2;


        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(resizedBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the pivot and scaled about that same pivot, so it fills
        // the target exactly; the filter flag smooths the resampling.
        canvas.drawBitmap(bitmap, pivotX - bitmap.getWidth() / 2, pivotY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return resizedBitmap;
    }



    /**
     * Find the biggest sample size for the original Bitmap to calculate
     * new width and new height.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int maxHeight = options.outHeight;
        int maxWidth = options.outWidth;
        int inSampleSize = 1;

        // Example: 4000 by 3000 against 1080 by 810 gives rounded ratios of 4 and 4, so the sample
        // is 4.
        if (maxHeight > reqHeight || maxWidth > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) maxHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) maxWidth / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        float totalPixels = maxWidth * maxHeight;

        /* Cap the decoded pixel count at twice the requested area */
        float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // The sample then grows by 1 until the decoded pixel count fits the cap. For 4000 by 3000
        // at sample 4, 750,000 pixels is under the cap of 1,749,600, so 4 stands.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }
    /**
     * Returns 1, the EXIF normal orientation, when the tag is absent or the file cannot be read.
     */
    private int getExifOrientation(String filePath) {
        int orientation=1;
        {
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
        }
        return orientation;
    }
    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static ImageUtils getInstant() {
        if(mInstant==null)
            mInstant=new ImageUtils();

        return mInstant;
    }
    public Bitmap getCompressedBitmap(String path) {
        int orientation=getExifOrientation(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        float aspectRatio = (float)bitmapWidth / (float)bitmapHeight;
        int destinationHeight;
        int destinationWidth;
        // This is the same target rule as the byte-array overload, taken from the aspect ratio
        // directly. An image 3000 wide by 4000 high has ratio 0.75, wider than 9:16, so the target
        // is 1080 by (int)(1080 / 0.75) = 1440.
        if (bitmapHeight <= 1920 && bitmapWidth <= 1080) {
            destinationHeight = bitmapHeight;
            destinationWidth = bitmapWidth;
        } else if (aspectRatio < 9.0F / 16.0F) {
            destinationHeight = 1920;
            destinationWidth = Math.max(1, (int)((float)1920 * aspectRatio));
        } else if (aspectRatio > 9.0F / 16.0F) {
            destinationHeight = Math.max(1, (int)((float)1080 / aspectRatio));
            destinationWidth = 1080;
        } else {
            destinationHeight = 1920;
            destinationWidth = 1080;
        }

        options.inSampleSize = this.calculateInSampleSize(options, destinationWidth, destinationHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap scaled = null;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                // EXIF 1 means no transform; 2 mirrors horizontally, 3 rotates 180, 4 flips
                // vertically, and 6 and 8 rotate 90 and 270. Other values, such as 5 and 7, leave
                // the matrix as identity, so no transform is applied.
                if (orientation != 1) {
                    try {
                        Matrix matrix = new Matrix();
                        switch (orientation) {
                            case 2:
                                matrix.postScale(-1.0F, 1.0F);
                                break;
                            case 3:
                                matrix.postRotate(180.0F);
                                break;
                            case 4:
                                matrix.postScale(1.0F, -1.0F);
                                break;
                            case 6:
                                matrix.postRotate(90.0F);
                                break;
                            case 8:
                                matrix.postRotate(270.0F);
                        }

                        scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (scaled != bitmap) {
                            // The source is recycled only when a new bitmap came back, since
                            // createBitmap may return the same object.
                            bitmap.recycle();
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        // If rotation runs out of memory, the decoded but unrotated bitmap is
                        // returned.
                        return bitmap;
                    }
                } else {
                    scaled = bitmap;
                }

                // The targets were computed from the unrotated bounds, so a 90 or 270 rotation
                // swaps them. A target 1080 wide by 1440 high becomes 1440 wide by 1080 high to
                // match the rotated bitmap.
                if (orientation == 6 || orientation == 8) {
                    int rotatedWidth = destinationHeight;
                    destinationHeight = destinationWidth;
                    destinationWidth = rotatedWidth;
                }

                try {
                    // The bitmap is rescaled only when its size differs from the target. On
                    // out-of-memory, the rotated bitmap is returned at its decoded size.
                    if (scaled.getWidth() != destinationWidth || scaled.getHeight() != destinationHeight) {
                        Bitmap scaledPitt = Bitmap.createScaledBitmap(scaled, destinationWidth, destinationHeight, true);
                        if (scaledPitt != scaled) {
                            scaled.recycle();
                        }

                        scaled = scaledPitt;
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

                return scaled;
            } else {
                return null;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // This is null when decoding itself ran out of memory.
            return scaled;

        }
    }
}
