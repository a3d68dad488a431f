package uz.universalbank.universalmobileuz.utils.extensions

import android.content.Context
import java.io.File

object FileUtils {
    /** The folder the app saves its files (cheques) in, created on demand, ending with "/". */
    fun getAppPath(context: Context?): String {
        if (context == null) return ""
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "checks")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
