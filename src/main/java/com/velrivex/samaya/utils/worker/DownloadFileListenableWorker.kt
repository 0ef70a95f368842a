/*
 * Downloads one file as a WorkManager coroutine job. It reads a title and an attachment URL from
 * its input data and fetches the URL through the API service's download call. The response body is
 * then streamed into a file of that title under the app's external files directory. doWork turns
 * the boolean from writeResponseToFile into success or failure, and the write refuses any name
 * that resolves outside that directory. cysaDexApiService has to be assigned before doWork runs.
 */
package com.velrivex.samaya.utils.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.api.CommunicationApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DownloadFileListenableWorker(
    val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    lateinit var cysaDexApiService: CommunicationApi

    override suspend fun doWork(): Result = coroutineScope {
        // The keys TITLE and ATTACHMENT_URL must match the keys the enqueuing code put into the
        // input Data.
        val title = inputData.getString("TITLE")
        val fileURL = inputData.getString("ATTACHMENT_URL")

        // A missing URL returns failure without any request. An unassigned service is also caught
        // below and reported as failure.
        val isSaveSuccessful = async {

            if (fileURL == null) {
                false
            } else {
                if (title == null) {
                    // Thrown outside the try, so a missing title escapes doWork instead of
                    // returning failure.
                    throw java.lang.NullPointerException()
                } else {
                    try {
                        // execute runs the request synchronously on the worker's coroutine thread.
                        val call = cysaDexApiService.downloadFile(fileURL)
                        // A null body is turned into an exception so that it reaches the catch and
                        // yields false.
                        call.execute().body()?.let { body ->
                            writeResponseToFile(body, title)
                        } ?: throw java.lang.NullPointerException()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
            }
        }
        if (isSaveSuccessful.await()) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    fun writeResponseToFile(body: ResponseBody, fileName: String): Boolean {
        val baseDir = context.getExternalFilesDir(null)
        // With a null parent, the file is just fileName relative to the working directory, which
        // matches the fallback used in the check below.
        val file = File(baseDir, fileName)

        try {
            // Without external storage, the path check falls back to the current working
            // directory.
            if (!isInsideDirectory(baseDir ?: File("."), file)) {
                // A title such as "../x" resolves outside the base and is refused before any file
                // is created.
                return false
            }
            if (!file.exists()) {
                // The result of createNewFile is ignored: an existing file is kept and overwritten
                // below.
                file.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        // Failures while closing the streams also count as an unsuccessful save
        try {
            try {
                inputStream = body.byteStream()
                // Opening the stream truncates any existing file, so a re-download overwrites
                // rather than appends.
                outputStream = FileOutputStream(file)
                // 4096-byte chunks keep memory use flat however large the body is; read returns -1
                // only at the end of the stream.
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
                // Returning from inside the try still runs the finally, so both streams are closed
                // before the result reaches doWork.
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // canonicalPath resolves ".." segments and symbolic links. For example, base /x/files with
        // the name ../y gives /x/y, which then fails the prefix test.
        val basePath = directory.canonicalPath
        val filePath = file.canonicalPath
        // The separator is appended so a sibling such as "/x/files2/a" does not pass as inside
        // "/x/files", and the base directory itself is rejected.
        return filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }
}
