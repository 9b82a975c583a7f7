/*
 * Downloads a file into the cache directory with resume support and reports each stage through
 * progressFlow. A cached file of the recorded full size completes at once, and a partial file
 * resumes with a Range request. The loop then writes 8 KiB chunks until the end of the stream, a
 * pause or an error. The full size is stored under the app's version code, so each version reads
 * its own size key. Every failure ends in DownloadFailed.
 */
package unnamed

import android.os.Build
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import okhttp3.Request

suspend fun FileDownloader.downloadFile(url: String) {
    try {
        val file = File(context.cacheDir, downloadFileName(context))

        // Stays 0 if the package lookup fails, so the size key becomes "totalBytes_0".
        var versionCode = 0L
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from Android P onward, and earlier releases give the int
            // versionCode.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
        }

        if (file.exists()) {
            // downloaded becomes the byte offset where both the writing and the Range request
            // start.
            downloaded = file.length()
            // A cached file whose length matches the stored total for this version counts as
            // complete, so no request is made.
            if (downloaded == prefs.getLong("totalBytes_$versionCode", 0L)) {
                progressFlow.emit(DownloadCompleted)
                return
            }
        }

        val request = Request.Builder().url(url).apply {
            if (downloaded > 0) {
                // Resumes after the bytes already on disk; the response length then covers only
                // the rest.
                addHeader("Range", "bytes=$downloaded-")
            }
        }.build()

        progressFlow.emit(DownloadStarted)
        // execute is a blocking call, so it holds the thread of the caller's dispatcher until the
        // response headers arrive.
        val response = client.value.newCall(request).execute()

        // Success covers both 200 and 206 Partial Content.
        if (response.isSuccessful) {
            // Example: 1 MiB on disk plus a 3 MiB response gives 4 MiB.
            val totalBytes = response.body!!.contentLength() + downloaded
            // The total is saved before the body is read, so a later call can tell a complete file
            // from a partial one.
            prefs.edit().apply {
                putLong("totalBytes_$versionCode", totalBytes)
                apply()
            }
            val input: InputStream = response.body!!.byteStream()
            // Seeks to the existing length so new bytes append to the cached part.
            val output = RandomAccessFile(file, "rw").apply { seek(downloaded) }

            try {
                val totalSizeReadable = formatSize(totalBytes)
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                while (true) {
                    bytesRead = input.read(buffer)
                    // After a request, the end of the stream is the one path that reports
                    // DownloadCompleted.
                    if (bytesRead == -1) {
                        output.close()
                        input.close()
                        progressFlow.emit(DownloadCompleted)
                        return
                    }
                    // On pause the chunk just read is not written and the count does not move, so a
                    // resume asks for it again.
                    if (paused) {
                        progressFlow.emit(DownloadPaused)
                        // break leaves the loop, and the closes below then release the file and
                        // the stream.
                        break
                    }
                    output.write(buffer, 0, bytesRead)
                    downloaded += bytesRead
                    // Example: 1 MiB of 4 MiB gives 25.
                    val progress = (downloaded * 100 / totalBytes).toInt()
                    val downloadedSizeReadable = formatSize(downloaded)
                    progressFlow.emit(DownloadProgress(progress, "$downloadedSizeReadable/$totalSizeReadable"))
                }
                input.close()
                output.close()
            } catch (e: Exception) {
                // A dropped connection or a failed write still lets go of the file and the stream.
                output.close()
                input.close()
                // The exception is rethrown so that the outer catch reports DownloadFailed.
                throw e
            }
        } else {
            response.close()
            // The response's status message goes into the exception, which the outer catch turns
            // into DownloadFailed.
            throw Exception("Failed to download file: ${response.message}")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        progressFlow.emit(DownloadFailed)
        // The partial file is kept, so a later call resumes from its length.
        return
    }
}
