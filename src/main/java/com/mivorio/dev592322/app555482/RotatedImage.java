/*
 * Holds a bitmap and a rotation angle, plus the width and height of the box that fits the bitmap
 * once rotated.
 */
package com.mivorio.dev592322.app555482;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedImage {
    Bitmap bitmap;
    int originalHeight;
    int originalWidth;
    int rotatedHeight;
    int rotatedWidth;
    int rotationDegrees;

    public RotatedImage() {
        this.rotationDegrees = 0;
        setBitmap(null);
    }

    /**
     * Only the size of the mapped rectangle is kept, so the result is the axis-aligned bounding
     * box of the rotated image. For example, a 100 by 50 bitmap at 90 degrees gives about 50 by
     * 100, with the int cast cutting off any fraction.
     */
    final void computeRotatedSize() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-(this.originalWidth / 2), -(this.originalHeight / 2));
        matrix.postRotate(this.rotationDegrees);
        matrix.postTranslate(this.originalWidth / 2, this.originalWidth / 2);
        RectF rect = new RectF(0.0f, 0.0f, this.originalWidth, this.originalHeight);
        matrix.mapRect(rect);
        this.rotatedWidth = (int) rect.width();
        this.rotatedHeight = (int) rect.height();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves the previous sizes unchanged; in a new object they stay 0.
        if (this.bitmap != null) {
            this.originalWidth = bitmap.getWidth();
            this.originalHeight = bitmap.getHeight();
            computeRotatedSize();
        }
    }
}
