/*
 * A single-method callback. Implementers must treat a null Uri as "nothing chosen".
 */
package com.pelvatix.supplychain.mendianbao.app.personal.qa;

import android.net.Uri;

/**
 * Receives the picture chosen or taken for a question, or null when none was chosen.
 */
public interface UploadFileOperator {
    void onFileChosen(Uri uri);
}
