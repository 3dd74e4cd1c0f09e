/*
 * Chooses storage folders: with WRITE_EXTERNAL_STORAGE granted, files and cache live under
 * ris-pos/file and ris-pos/cache on shared external storage, otherwise in the app's own external
 * files and cache directories.
 */
package com.pelvatix.ris_mobile.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import com.pelvatix.ris_mobile.App
import java.io.File

object FileUtil {
    /**
     * Re-evaluated on every access, so the path switches as soon as the permission changes;
     * directories are not created here.
     */
    val filesDir
        get() = if (hasStoragePermission()) {
            getSubDir("file")
        } else {
            App.context.getExternalFilesDir(null)!!
        }
    val cacheDir get() = if (hasStoragePermission()) {
        getSubDir("cache")
    } else {
        App.context.externalCacheDir!!
    }

    private fun getSubDir(subDir: String): File {
        return File(File(Environment.getExternalStorageDirectory(), "ris-pos"), subDir)
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
}
