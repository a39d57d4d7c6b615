/*
 * Stand-in for a 3x3 matrix helper that the app reaches under the short name
 * com.google.android.exoplayer2.source.g (not ExoPlayer code, not served by any registry): nine
 * values in android.graphics.Matrix order, with an inverse.
 */
package com.google.android.exoplayer2.source;

import android.graphics.Matrix;

public class g {
    private final float[] values = new float[9];

    /** @param nineValues the matrix in android.graphics.Matrix order (copied) */
    public g(float[] nineValues) {
        System.arraycopy(nineValues, 0, values, 0, 9);
    }

    /** The inverse matrix as a new g (the identity when this matrix cannot be inverted). */
    public g y() {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            inverse.reset();
        }
        float[] result = new float[9];
        inverse.getValues(result);
        return new g(result);
    }

    /** A copy of the nine values in android.graphics.Matrix order. */
    public float[] x() {
        return values.clone();
    }
}
