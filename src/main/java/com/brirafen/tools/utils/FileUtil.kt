/*
 * Collects file helpers for the app: recursive delete and size, cache and download paths, stream
 * and byte copying, renaming, zip extraction, size formatting and download naming. Most helpers
 * hold no state and act only on the File or stream passed in; some take a Context from the caller
 * and others get it from ActivityUtil.getContext(). Cache paths hash a key with Md5Util or md5(),
 * so any string maps to one flat file name. versionDir uses AppPreferences.lastAppVersion as
 * shared state to delete the previous version's folder the first time it runs after the version
 * changes. Both unzip overloads reject entries whose canonical path leaves the target directory.
 */
package com.brirafen.tools.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.util.Base64
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.app.AppUtil
import com.brirafen.tools.preferences.AppPreferences
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import okhttp3.Response

/**
 * 文件工具类
 */
object FileUtil {

    private const val TAG = "FileUtil"
    /**
     * Subfolder under filesDir used by getFileCacheDir; getCachedFile puts every hashed key inside
     * it.
     */
    private const val FILE_CACHE_DIR = "file_cache"

    // 7天
    private const val SEVEN_DAYS_MILLIS = 7 * 24 * 60 * 60 * 1000L //  7天毫秒数

    // 删除目录，返回是否已全部删除
    @JvmStatic
    fun deleteDir(dir: File): Boolean {
        // Children are deleted depth-first because File.delete only removes empty directories; the
        // first failing child stops the walk and returns false, leaving the remaining entries in
        // place.
        if (dir.isDirectory) {
            // listFiles gives null on an I/O error, and then the loop is skipped and delete below
            // decides the result.
            dir.listFiles()?.forEach {
                if (!deleteDir(it)) return false
            }
        }
        // For a directory this succeeds only if every child was removed above.
        return dir.delete()
    }

    /**
     * Sums file lengths recursively; a null or non-directory argument gives 0, so a single file
     * passed here reports 0, not its own length.
     */
    @JvmStatic
    fun getDirSize(dir: File?): Long {
        if (dir == null) {
            return 0
        }
        if (!dir.isDirectory) {
            return 0
        }
        var dirSize: Long = 0
        dir.listFiles()?.forEach { file ->
            when {
                file.isFile -> dirSize += file.length()
                file.isDirectory -> dirSize += getDirSize(file)
            }
        }
        return dirSize
    }


    /**
     * 获得和包名匹配的sdcard文件路径
     *
     * @param context
     * @return 例如 /Android/data/<包名>/files
     */
    @JvmStatic
    @SuppressLint("SdCardPath")
    fun getExtDataDir(context: Context): String? {
        // Only joins a path string from the package name: nothing is created, no storage root is
        // prepended, and null is never returned despite the nullable type.
        return "/Android/data/" + context.packageName + "/files"
    }

    /**
     * 文件缓存主目录
     */
    @JvmStatic
    fun getFileCacheDir(c: Context): File {
        var file = File(c.applicationContext.filesDir, FILE_CACHE_DIR)
        if (!file.exists()) {
            val result = file.mkdirs()
            // If mkdirs fails, cacheDir itself is returned, so callers may get a directory shared
            // with other cached content instead of the dedicated subfolder.
            if (!result) {
                LOG.e(TAG, "can't create dir: ${file.absolutePath}")
                file = c.applicationContext.cacheDir
            }
        }
        return file
    }

    @JvmStatic
    fun getFreeSize(path: File): Long {
        // Free bytes are available blocks times block size; e.g. 1000 blocks of 4096 bytes gives
        // 4,096,000.
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        return stat.availableBlocksLong * blockSize
    }

    /**
     * 获取指定缓存键的文件存储路径
     */
    @JvmStatic
    fun getCachedFile(context: Context, key: String?): File {
        // The same key always maps to the same file name; the file itself is not created, but
        // getFileCacheDir runs first so its directory exists or the cacheDir fallback is used.
        return File(getFileCacheDir(context), Md5Util.md5Hex(key))
    }


    /**
     * 检查文件是否超过 [7天]
     * @param file 文件
     * @return Boolean [true:超过7天，false:未超过7天]
     */
    @JvmStatic
    fun isFileExpired(file: File): Boolean {
        // lastModified returns 0 for a missing file, so a nonexistent file counts as expired.
        // Example: a file modified 8 days ago is about 691,200,000 ms old, above the 604,800,000
        // ms limit.
        return (System.currentTimeMillis() - file.lastModified()) > SEVEN_DAYS_MILLIS
    }

    /**
     * 检查文件是否超过 [超时时间] (毫秒)
     * @param file 文件
     * @return Boolean [true:超过，false:未超过]
     */
    fun isFileExpired(file: File, timeoutMillis: Long): Boolean {
        // Same rule with a caller-chosen limit in milliseconds; the test is strict, so an age
        // exactly equal to timeoutMillis is not expired.
        return (System.currentTimeMillis() - file.lastModified()) > timeoutMillis
    }


    /**
     * 从输入流读取写入到文件
     */
    @JvmStatic
    @Throws(IOException::class)
    fun inputStreamToFile(`is`: InputStream, file: File) {
        // Parent directories are not created here, so a missing parent makes createNewFile throw
        // IOException.
        if (!file.exists()) {
            file.createNewFile()
        }
        // use closes the output stream even on failure; the input stream stays open for the caller
        // to close.
        FileOutputStream(file).use { fos ->
            inputStreamToOutputStream(`is`, fos)
        }
    }

    /**
     * 读取字节写入到输出流
     */
    @Throws(IOException::class)
    fun inputStreamToOutputStream(`is`: InputStream, os: OutputStream) {
        // Copies in 8 KB chunks; the caller owns and closes both streams, and nothing is flushed
        // here.
        val buffer = ByteArray(8 * 1024)
        var len: Int
        // The loop ends on any non-positive count, which covers -1 at end of stream.
        while (`is`.read(buffer).also { len = it } > 0) {
            os.write(buffer, 0, len)
        }
    }

    /**
     * 读取到字符串
     */
    fun readFileToString(file: File): String? {
        // readText decodes as UTF-8; a missing file gives null, but a directory or unreadable file
        // still throws.
        return if (file.exists()) file.readText() else null
    }

    /**
     * 写字符串到文件
     */
    fun writeStringToFile(value: String, file: File) {
        // createFile makes missing parents first, then writeBytes replaces any existing content
        // with the UTF-8 bytes.
        file.createFile()
        file.writeBytes(value.toByteArray())
    }

    /**
     * 字节数组写入文件
     */
    fun writeByteArrayToFile(byteArray: ByteArray, file: File) {
        file.createFile()
        file.writeBytes(byteArray)
    }


    // 判断文件是否是本地文件，即文件路径
    @JvmStatic
    fun isLocalFileUri(uri: Uri): Boolean {
        // A URI with no scheme, such as a bare path, counts as local just like file; content and
        // http schemes return false.
        val uriScheme = uri.scheme
        return uriScheme == null || uriScheme.isEmpty() || "file" == uriScheme
    }

    // 文件重命名
    @JvmStatic
    fun renameFile(fromFile: File?, toFile: File?): Boolean {
        // A null or missing source falls through to the final false.
        if (fromFile != null && fromFile.exists()) {
            if (toFile == null) {
                return false
            }
            // File equality compares the path text, so two spellings of the same file are not
            // caught here.
            if (fromFile == toFile) {
                "rename fail, same file needn't rename: $fromFile"
                return false
            }
            // An existing target is deleted first so renameTo can take its place; if that delete
            // fails, the old target is kept and false is returned.
            if (toFile.exists()) {
                val result = toFile.delete()
                if (!result) {
                    "rename fail, new file exists and can't delete: $toFile"
                    return false
                }
            }
            // renameTo can fail, e.g. across file systems; its Boolean is returned as it is.
            return fromFile.renameTo(toFile)
        }
        "rename fail, file not exists: $fromFile"
        return false
    }

    /**
     * 复制文件并覆盖已存在的目标文件，newName为空时使用原来的文件名
     */
    @JvmStatic
    @Throws(Exception::class)
    fun copyFile(file: File, targetDirectory: File?, newName: String?) {
        // Delegates with overwrite set to true, so an existing target is replaced.
        copyFile(file, targetDirectory, newName, true)
    }

    /**
     * 复制文件 ，newName为空时使用原来的文件名
     *
     * @param overwrite 目标文件已存在时覆盖文件
     */
    @Throws(Exception::class)
    fun copyFile(
        file: File,
        targetDirectory: File?,
        newName: String?,
        overwrite: Boolean
    ) {
        // A missing source returns without copying or throwing, so callers cannot tell it apart
        // from a finished copy.
        if (!file.exists()) {
            return
        }
        // A null newName keeps the source name; a null targetDirectory leaves just the name, a
        // relative path.
        val targetFile = File(targetDirectory, newName ?: file.name)
        if (targetFile.exists() && !overwrite) {
            "needn't copy, file exists: $targetFile"
            return
        }
        // The target is created only if missing; a false result from createNewFile ends the copy
        // without an exception. An existing target is truncated by FileOutputStream below.
        if (!targetFile.exists() && !targetFile.createNewFile()) {
            return
        }

        // Nested use blocks close both streams; data moves in 2 KB chunks until read returns -1.
        FileInputStream(file).use { fileInputStream ->
            FileOutputStream(targetFile).use { fileOutputStream ->
                val buffer = ByteArray(1024 * 2)
                var len: Int
                while (fileInputStream.read(buffer).also { len = it } != -1) {
                    fileOutputStream.write(buffer, 0, len)
                }
                fileOutputStream.flush()
            }
        }
    }

    // 解压zip文件
    @JvmStatic
    @Throws(Exception::class)
    fun unzip(zipFile: File?, targetDir: File?, md5FileName: Boolean) {
        // use closes the ZipFile even if an exception escapes. With md5FileName, each file is
        // stored under the hash of its own name while keeping the entry's directory path.
        ZipFile(zipFile).use { zip ->
        val entries = zip.entries()
        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()
            var f = File(targetDir, entry.name)
            // The entry's canonical path must stay under targetDir; one bad entry throws and stops
            // the whole extraction, leaving earlier entries on disk.
            if (!isInsideDir(targetDir, f)) {
                throw IOException("Zip entry is outside of the target dir: ${entry.name}")
            }
            if (entry.isDirectory) {
                f.mkdirs()
            } else {
                // Parents are created because a file entry can come before its directory entry or
                // have none at all.
                if (!f.parentFile.exists()) {
                    f.parentFile.mkdirs()
                }
                if (md5FileName) {
                    // Only the last name segment is hashed, after the containment check; e.g.
                    // entry a/b.png becomes a/ followed by the hash of b.png.
                    f = File(f.parentFile, Md5Util.md5Hex(f.name))
                }
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                // A failure on one entry is printed and skipped, so extraction continues with the
                // next entry and a partial file may remain.
                try {
                    inputStream = zip.getInputStream(entry)
                    outputStream = BufferedOutputStream(FileOutputStream(f))
                    inputStreamToOutputStream(inputStream, outputStream)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Each stream closes in its own try, so a failing close on one still lets the
                    // other close.
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        }
    }


    /**
     * Canonical paths resolve .. segments and symbolic links before the prefix test.
     */
    private fun isInsideDir(dir: File?, file: File): Boolean {
        val basePath = (dir ?: File("")).canonicalFile.path
        val targetPath = file.canonicalFile.path
        // The separator is appended so a sibling such as /data/out2 does not pass as inside
        // /data/out; base /data/out gives the prefix /data/out/.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        // The directory itself also counts as inside.
        return targetPath == basePath || targetPath.startsWith(prefix)
    }

    /**
     * The result of mkdirs is ignored, so a failure goes unreported.
     */
    fun File.createDir() {
        if (!exists()) {
            mkdirs()
        }
    }

    /**
     * Encodes as JPEG at full quality, so any alpha channel is dropped; Base64.DEFAULT breaks the
     * output into lines.
     */
    fun Bitmap2StrByBase64(bit: Bitmap): String {
        val bos = ByteArrayOutputStream()
        //参数100表示最高质量
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bytes = bos.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * The whole path string is hashed into one flat name in cacheDir, so slashes in path never
     * create subfolders; the file is not created.
     */
    fun cacheFile(path: String) =
        File(ActivityUtil.getContext().cacheDir, path.md5())

    /**
     * The name comes from the URL hash with an .apk suffix, so the same URL always maps to the
     * same file in the app's external Download folder.
     */
    fun getDownloadFile(url: String): File {
        val dir = File(ActivityUtil.getContext().getExternalFilesDir(null), "Download")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "sampleapp" + Md5Util.md5Hex(url) + ".apk")
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    fun createDefaultTimeStampImageFile(): File {
        // Millisecond precision keeps names apart across quick successive calls.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_$timeStamp"
        // Only the path in the shared public Pictures directory is returned; the image file itself
        // is not created.
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File(storageDir, "$imageFileName.jpg")
    }

    /**
     * Creates missing parents, then an empty file if absent; existing content is kept, and the
     * results of mkdirs and createNewFile are ignored.
     */
    fun File.createFile() {
        if (parentFile?.exists() == false) {
            parentFile?.mkdirs()
        }
        if (!exists()) {
            createNewFile()
        }
    }

    @Synchronized
    fun File.fileCopy(destFile: File) {
        if (exists()) {
            destFile.createFile()
            // readBytes loads the whole file into memory, so heap size limits the file size.
            destFile.writeBytes(readBytes())
            // The delete is skipped when both paths match, so copying a file onto itself keeps it.
            if (absolutePath != destFile.absolutePath && exists()) {
                fileDelete()
            }
        }
    }

    /**
     * Files use delete; directories use deleteRecursively, which removes their contents first.
     */
    fun File.fileDelete() {
        if (exists()) {
            if (isFile) {
                delete()
            } else if (isDirectory) {
                deleteRecursively()
            }
        }
    }

    /**
     * Chooses the largest unit whose threshold the length reaches, dividing by 1024 per step; e.g.
     * 1536 gives 1536/1024 = 1.5, shown as 1.50K, while 1023 gives 1023B.
     */
    fun formatLengthString(fileLength: Long): String {
        val config: Float = fileLength.toFloat()
        if (config < 1024) {
            return "${fileLength}B"
        } else if (config < 1024 * 1024) {
            val df: DecimalFormat = DecimalFormat(".00")
            return df.format(config / 1024).toString() + "K"
        } else if (config < 1024 * 1024 * 1024) {
            val df: DecimalFormat = DecimalFormat(".00")
            return df.format(config / 1024 / 1024).toString() + "M"
        } else {
            val df: DecimalFormat = DecimalFormat(".00")
            // Anything from 1024 cubed bytes upward is shown in G; there is no larger unit.
            return df.format(config / 1024 / 1024 / 1024).toString() + "G"
        }
    }

    /**
     * 当前版本号对应的目录，版本号变化时删除上一个版本的目录
     */
    private fun versionDir(): File {
        val config = AppPreferences
        val currentAppVersion = config.lastAppVersion
        val versionCode = AppUtil.versionCode.toString()
        // When the stored version differs from the running versionCode, the old version's folder
        // is removed and the new code is stored, so one version folder is kept.
        if (currentAppVersion != versionCode) {
            val baseDir = File(ActivityUtil.getContext().filesDir, "version/$currentAppVersion")
            if (baseDir.exists()) {
                deleteDir(baseDir)
            }
            config.lastAppVersion = versionCode
        }

        val baseDir = File(ActivityUtil.getContext().filesDir, "version/$versionCode")
        if (!baseDir.exists()) {
            // mkdir creates only one level, so the version parent is made first.
            if (baseDir.parentFile?.exists() == false) {
                baseDir.parentFile?.mkdir()
            }
            baseDir.mkdir()
        }
        return baseDir
    }

    /**
     * Every call runs versionDir, so the version check and cleanup happen before the path is
     * built.
     */
    fun getAppVersionConfigFile(fileName: String): File = File(versionDir(), fileName)

    /**
     * Drops fragment and query, keeps the last path segment, and returns the text after its last
     * dot; e.g. /a/b.tar.gz?x=1#y gives b.tar.gz and then gz.
     */
    fun getFileExtensionFromUrl(url: String): String {
        var url = url
        if (url.isNotEmpty()) {
            // Strip the fragment and the query.
            var filenamePos = url.lastIndexOf('#')
            // A marker at position 0 is not stripped, so a string starting with # or ? keeps it
            // and then fails the character check.
            if (filenamePos > 0) {
                url = url.substring(0, filenamePos)
            }
            filenamePos = url.lastIndexOf('?')
            if (filenamePos > 0) {
                url = url.substring(0, filenamePos)
            }

            // Get the part after the last '/'
            url = url.substring(url.lastIndexOf('/') + 1)

            // Check that the new url is not empty and has valid characters (a-z_0-9.-()% and spaces) that can be in a file name.
            // If so, return the part after the last dot. If there are no dots, return an empty string.
            if (url.isNotEmpty() && Pattern.matches(
                    "[a-zA-Z_\\d\\.\\-\\(\\)\\%\\s]+",
                    url
                )
            ) {
                // A name without a dot gives an empty string, as does any name with characters
                // outside the allowed set, such as non-ASCII letters.
                val dotPos = url.lastIndexOf('.')
                if (dotPos >= 0) {
                    return url.substring(dotPos + 1)
                }
            }
        }
        return ""
    }

    /**
     * Without a response the name is the URL's unique tag plus its extension; with one, it starts
     * from the last segment of the request path and is replaced by Content-Disposition when that
     * header is present.
     */
    fun getFileName(url: String, response: Response? = null): String {
        var fileName = ""
        if (url.isEmpty()) {
            return fileName
        }
        if (response == null) {
            val tag = StringUtil.getUniqueTag(url)
            // A URL with no usable extension gives the tag followed by a bare dot.
            fileName = tag + "." + getFileExtensionFromUrl(url)
        } else {
            // response.request is the request that produced this response, which can differ from
            // the url argument after redirects.
            val interceptorCode = response.request.url.toUri().rawPath
            fileName = interceptorCode.substring(interceptorCode.lastIndexOf("/") + 1)

            // content-disposition可能包含中文，编码格式未知
            val contentDisposition: String? =
                response.header("Content-Disposition")
            var encoding = "UTF-8"
            if (contentDisposition != null) {
                // If filename is absent, start is -1 and the searches below scan from the header's
                // beginning.
                val start = contentDisposition.indexOf("filename")
                // The filename*= form names its own charset before two single quotes; e.g.
                // filename*=UTF-8''a%20b.zip sets encoding to UTF-8 and keeps a%20b.zip.
                var pos = contentDisposition.indexOf("*=", start)
                if (pos >= 0) {
                    val quotesPos = contentDisposition.indexOf("''", pos)
                    if (quotesPos >= 0) {
                        encoding = contentDisposition.substring(pos + 2, quotesPos)
                        // Moving pos to the quotes makes pos + 2 skip both quote characters.
                        pos = quotesPos
                    }
                    // 取到值例如：filename*=UTF-8''%E4%B8%AD%E6%96%87.zip
                    fileName = contentDisposition.substring(pos + 2)
                } else {
                    // In the plain form the value runs to the next ';', with spaces and
                    // surrounding quotes trimmed; e.g. attachment; filename="r.pdf"; size=9 gives
                    // r.pdf.
                    val equalsPos = contentDisposition.indexOf("=", start)
                    if (equalsPos >= 0) {
                        fileName = contentDisposition.substring(equalsPos + 1).substringBefore(';').trim().trim('"')
                    }
                }
            }
            try {
                // Turns %xx escapes and + into characters; an unknown charset is logged and the
                // raw name is kept.
                fileName = URLDecoder.decode(fileName, encoding)
            } catch (e: UnsupportedEncodingException) {
                LOG.e(e, "get file name: unsupported encoding exception")
            }
            val tag = StringUtil.getUniqueTag(url)
            // Keeps only the last 20 characters so the extension survives; a 25-character name
            // loses its first 5.
            if (fileName.length > 20) {
                fileName = fileName.substring(fileName.length - 20)
            }
            // The URL tag prefix keeps names from different URLs apart even after truncation.
            fileName = tag + "_" + fileName
        }

        return fileName
    }

    /**
     * Same block arithmetic as getFreeSize, applied to the primary external storage root.
     */
    fun getSDFreeSpace(): Long {
        val path = File(Environment.getExternalStorageDirectory().absolutePath)
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        return stat.availableBlocksLong * blockSize
    }

    @JvmStatic
    @Throws(IOException::class)
    fun bytesToFile(bytes: ByteArray?, file: File) {
        // A null array makes ByteArrayInputStream throw NullPointerException before anything is
        // written.
        ByteArrayInputStream(bytes).apply {
            inputStreamToFile(this, file)
            close()
        }
    }

    /**
     * Reads entries from an archive held in memory; nameMapper can rename each entry, and the
     * mapped name is what the containment check validates.
     */
    @JvmStatic
    fun unzip(
        byteArray: ByteArray,
        destDir: File,
        nameMapper: ((String) -> String)? = null
    ) {
        ZipInputStream(ByteArrayInputStream(byteArray)).use { zis ->
            while (true) {
                val entry = zis.nextEntry ?: break
                val file = if (nameMapper == null) {
                    File(destDir, entry.name)
                } else {
                    val newName = nameMapper.invoke(entry.name)
                    File(destDir, newName)
                }
                // Unlike the ZipFile overload, an escaping entry or a directory that cannot be
                // made is logged and ends the extraction without an exception, keeping the entries
                // already written.
                if (!isInsideDir(destDir, file)) {
                    LOG.e("Zip entry is outside of the target dir: ${entry.name}")
                    return
                }
                if (entry.isDirectory) {
                    if (!file.isDirectory && !file.mkdirs()) {
                        LOG.e("Failed to create directory $file")
                        return
                    }
                } else {
                    val parent = file.parentFile
                    if (parent != null && !parent.isDirectory && !parent.mkdirs()) {
                        LOG.e("Failed to create directory $parent")
                        return
                    }
                    // readBytes on a ZipInputStream stops at the end of the current entry, so each
                    // file gets only its own data; an existing file is overwritten.
                    FileOutputStream(file).use {
                        it.write(zis.readBytes())
                    }
                }
            }
            // Runs only after nextEntry returns null; use closes the stream on every path,
            // including the early returns.
            zis.closeEntry()
        }
    }

}
