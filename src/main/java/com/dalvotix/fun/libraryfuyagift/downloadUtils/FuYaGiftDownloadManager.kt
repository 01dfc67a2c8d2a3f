/*
 * Downloads gift animation files into a "gifts" directory under the app root, saving .svga for
 * type 2 and up and .json for type 1, either from a queue or as one standalone request. Queued
 * gifts go in through addTaskList; start checks the disk and either moves on or calls
 * downloadGift, whose OkHttp callback streams the body into a .temp file, renames it, notifies
 * listeners and calls nextDownload. nextDownload polls the next gift and posts start again one
 * second later on the main looper. isLoading, canceled, the current Call and the pending handler
 * posts are the shared state that cancelTask and isTaskRunning read and reset.
 */
package com.dalvotix.`fun`.libraryfuyagift.downloadUtils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One shared instance is meant to be used through get(); the companion's path helpers read its
 * dirPath, so touching them creates the instance.
 */
class FuYaGiftDownloadManager {
    /**
     * Set by cancelTask so that getNextDownloadTaskInfo returns null; downloadGift clears it
     * again, so a later start() that reaches a download resumes queue processing.
     */
    var canceled: Boolean = false
    private var currentDownloadTaskUrl: String? = null
    var dirPath: String? = null

    /**
     * init() only touches dirPath, which is declared above this block; every field declared below
     * is initialized after it runs.
     */
    init {
        init()
    }

    /**
     * Only the queued download's Call is kept here, so cancelTask can abort it; singleDownload's
     * Call is never stored.
     */
    private var downloadTaskOK : Call? = null

    /**
     * True from the moment downloadGift enqueues until its callback finishes or nextDownload runs;
     * it backs isTaskRunning.
     */
    private var isLoading  = false

    /**
     * Bound to the main looper, so progress, success and the delayed start of the next queued gift
     * run on the UI thread whatever thread posts them.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * FIFO queue of gifts still to fetch; nextDownload takes gifts from its head with poll().
     */
    private var downloadTaskList = LinkedList<FuYaGiftModel>()

    companion object{
        // Created lazily on first read, so the first caller of get() or of a companion path helper
        // builds the manager and its directory.
        private var instance: FuYaGiftDownloadManager? = null
            get() {
                if (field == null) {
                    field = FuYaGiftDownloadManager()
                }
                return field
            }

        // Shared builder holding the 120-second connect, read and write timeouts set below; each
        // okhttp read builds a new client from it.
        var clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

        init {
            clientBuilder.connectTimeout(120, TimeUnit.SECONDS)
            clientBuilder.readTimeout(120, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(120, TimeUnit.SECONDS)
        }

        private val SUFFIXNAME_ZIP = ".zip"
        private val SUFFIXNAME_SVGA = ".svga"
        private val SUFFIXNAME_LOTTIE = ".json"
        private val TEMP_SUFFIXNAME = ".temp"

        @Synchronized
        fun get():FuYaGiftDownloadManager {
            return instance!!
        }

        val okhttp: OkHttpClient
            get() = clientBuilder.build()

        // Returns a one-element array holding whatever StorageManager.isFileExists gives for
        // "<path>.zip", or null when the gift has no usable URL.
        fun isDownloadedByZIP(data: FuYaGiftModel?):Array<File>?{
            val dirPath = getGiftFilePathByRes(data)?:return null
            val zip = dirPath + SUFFIXNAME_ZIP
            return arrayOf(StorageManager.isFileExists(zip))
        }

        // Chooses the extension from type: 2 or more looks for .svga, 1 looks for .json, and any
        // other type returns null, just as a missing URL does. Callers treat null as "cannot be
        // handled" and a null element as "not downloaded yet".
        fun isDownloadedByResFilePath(data:FuYaGiftModel?):Array<File>?{
            val dirPath = getGiftFilePathByRes(data)?:return null
            if (data!!.type >= 2){
                val filePath = dirPath + SUFFIXNAME_SVGA
                return arrayOf(StorageManager.isFileExists(filePath))
            }else if (data.type == 1){
                val filePath = dirPath + SUFFIXNAME_LOTTIE
                return arrayOf(StorageManager.isFileExists(filePath))
            }
            return null
        }


        // The name is the lowercased result of MD5.getMd5 on animEffectUrl; a null or empty URL
        // gives null, so the same URL always maps to the same file name.
        fun getGiftFileName(data: FuYaGiftModel?):String?{
            if (data?.animEffectUrl == null) return null
            var fileName:String? = null

            if (!TextUtils.isEmpty(data.animEffectUrl)) {
                fileName = MD5.getMd5(data.animEffectUrl).toLowerCase()
            }

            return fileName
        }

        // Gives the path without an extension, e.g. "<dirPath>/<name>"; callers append .svga,
        // .json or .zip.
        fun getGiftFilePathByRes(data: FuYaGiftModel?):String?{
            val fileName = getGiftFileName(data)?:return null
            return "${instance?.dirPath}${File.separator}${fileName}"
        }

    }

    private var LOG = true

    /**
     * Runs only while dirPath is empty; it builds the directory and puts a no-media marker file
     * inside it.
     */
    fun init(){
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = "${StorageManager.getInstance().getAppRootDir()}${File.separator}gifts"
            StorageManager.createDir(dirPath)
            StorageManager.createNoMediaFile(dirPath)
        }
    }

    /**
     * startDownload, failed and complete are called on the thread that delivers the callback or
     * calls nextDownload, while downloadProgress and successByDone are posted to the main thread.
     * failed gets code 1 for a transport error and 3 for an HTTP error or a write error.
     */
    interface OnListener{

        fun complete()

        fun nextTaskIntercept(data:FuYaGiftModel):Boolean

        fun startDownload(data: FuYaGiftModel)

        fun downloadProgress(data:FuYaGiftModel,progress:Int)

        fun successByDone(dirPath: String,data:FuYaGiftModel)

        fun failed(data: FuYaGiftModel, code:Int)
    }

    var listeners = mutableListOf<OnListener>()

    fun addListener(onListener: OnListener){
        listeners.add(onListener)
    }

    fun removeListener(onListener: OnListener){
        listeners.remove(onListener)
    }

    /**
     * Skips gifts already queued (by equals) and gifts costing more diamonds than the stored
     * balance; with a balance of 100, a gift costing 150 is dropped and one costing 100 is queued.
     */
    fun addTaskList(list: List<FuYaGiftModel>?){
        if (list == null || list.isEmpty()) return
        val myBalance = FuYaObjectBoxUtils.getMyBalance()
        list.forEach {
            if (!downloadTaskList.contains(it) && (myBalance >= it.diamonds)) {
                downloadTaskList.add(it)
            }
        }
    }

    fun getTaskCount():Int{
        return downloadTaskList?.size?:0
    }

    /**
     * Returns the finished file only if it exists on disk; it never starts a download.
     */
    fun getGiftFile(data: FuYaGiftModel?):File?{
        val fileArray = isDownloadedByResFilePath(data)
        if (fileArray == null){
            return null
        }
        if (fileArray[0] != null) return fileArray[0]
        return null
    }

    /**
     * Entry point of the queue chain: when there is nothing to fetch, either because the type is
     * unsupported or the file already exists, it still calls nextDownload so the rest of the queue
     * keeps moving.
     */
    fun start(data: FuYaGiftModel?) :File?{
        val fileArray = isDownloadedByResFilePath(data)
        if (fileArray == null){
            nextDownload()
            return null
        }
        if (fileArray[0] != null) {
            nextDownload()
            return fileArray[0]
        }
        if (!TextUtils.isEmpty(data?.animEffectUrl)) {
            downloadGift(data!!)
        }
        return null
    }

    /**
     * Outside the queue: it returns an existing file at once, and otherwise only starts
     * singleDownload when askDownload is true, so the file arrives later through successByDone and
     * this call returns null.
     */
    fun checkOrDownload(data: FuYaGiftModel?, askDownload: Boolean = false): File? {
        val fileArray = isDownloadedByResFilePath(data)
        if (fileArray == null){
            return null
        }
        if (fileArray[0] != null) return fileArray[0]
        if (!TextUtils.isEmpty(data?.animEffectUrl) && askDownload) {
            singleDownload(data!!)
        }
        return null
    }

    /**
     * A gift that is still in the queue is skipped here, since start() only runs on gifts that
     * nextDownload has already polled off.
     */
    private fun downloadGift(data: FuYaGiftModel) {
        if (downloadTaskList?.contains(data) == true) return
        val fileName = getGiftFileName(data)?:let {
            nextDownload()
            return
        }
        canceled = false

        val tempFileName = "$fileName$TEMP_SUFFIXNAME"

        if (TextUtils.isEmpty(data.animEffectUrl)) {
            nextDownload()
            return
        }
        val downloadUrl = data.animEffectUrl!!
        // Set before the call is enqueued, so a cancelTask that arrives while the request is in
        // flight finds isTaskRunning true and cancels the Call.
        isLoading = true
        canceled = false
        currentDownloadTaskUrl = downloadUrl
        val request = Request.Builder().url(downloadUrl).build()
        downloadTaskOK = okhttp.newCall(request)
        // Cancelling the Call through cancelTask ends up in onFailure; failed(1) fires and
        // nextDownload then stops because canceled is set.
        downloadTaskOK!!.enqueue(object :Callback{
            override fun onFailure(call: Call, e: IOException) {

                isLoading = false
                if (LOG) {
                    Log.i("download", "任务-下载错误url-$downloadUrl")
                    Log.i("download", e.message?:"--------------------")
                }
                listeners.forEach{listener -> listener.failed(data,1)}
                nextDownload()
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val inputs = response.body()!!.byteStream()


                    if (LOG) if (!TextUtils.isEmpty(data.animEffectUrl)) Log.i("download", "任务-开始下载-" + data.animEffectUrl)
                    listeners.forEach{listener -> listener.startDownload(data)}
                    // Writes into "<name>.temp" first, so a partial download never sits at the
                    // final path that isDownloadedByResFilePath checks.
                    val tempFile = File(instance?.dirPath, tempFileName)
                    var fos: FileOutputStream? = null
                    var finished = false
                    try {
                        fos = FileOutputStream(tempFile)
                        val buffer = ByteArray(1024)
                        var len : Int = 0
                        var downLength: Long = 0
                        var tempLength = 0

                        val length = response.body()!!.contentLength()

                        while (inputs.read(buffer).also { len = it } != -1) {
                            fos.write(buffer, 0, len)
                            downLength += len.toLong()
                            // Percent of contentLength received; for a 10000-byte body, 700 bytes
                            // gives 7.
                            val currentProgress = (1f * downLength / length * 100).toInt()
                            // Reports only when the value has moved more than 5 points past the
                            // last report: 7 is reported after 0, then 13 after 7, but not 12.
                            if (currentProgress - tempLength > 5){
                                tempLength = currentProgress
                                Log.i("download", "下载进度$tempLength")
                                handler?.post {
                                    listeners.forEach { listener -> listener.downloadProgress(data, tempLength) }
                                }
                            }
                        }
                        finished = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (tempFile.exists()){
                            tempFile.delete()
                        }
                    } finally {
                        // finished is still false after an exception, so this branch closes the
                        // streams, reports failed(3) and moves the queue on; the success branch
                        // below never runs.
                        if (!finished) {
                            try {
                                inputs?.close()
                                fos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            listeners.forEach{listener -> listener.failed(data,3)}
                            isLoading = false
                            nextDownload()
                        }
                    }
                    if (finished) {
                        try {
                            inputs?.close()
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        //告诉成功
                        val isSvga = data.type >= 2
                        // The final name is the path from getGiftFilePathByRes plus the type's
                        // extension, matching what isDownloadedByResFilePath checks later.
                        val zipFilePath = getGiftFilePathByRes(data) + if (isSvga) SUFFIXNAME_SVGA else SUFFIXNAME_LOTTIE
                        try {
                            // Any exception from the rename is swallowed, and successByDone below
                            // is still posted with this path.
                            StorageManager.renameFileName(zipFilePath, tempFile.absolutePath)
                        }catch (e:Exception){

                        }
                        // Each listener gets its own post on the main handler, so cancelNextTask
                        // can drop success notices that have not run yet.
                        listeners.forEach{listener -> handler?.post { listener.successByDone(zipFilePath,data) }}
                        isLoading = false
                        nextDownload()
                    }
                }else{
                    Log.i("download", "下载失败")
                    listeners.forEach{listener -> listener.failed(data,3)}
                    isLoading = false
                    nextDownload()
                }
                // Runs after every branch of onResponse, so the flag is false even though
                // nextDownload may have already posted the next start.
                isLoading = false
                currentDownloadTaskUrl = null
            }
        })

    }

    /**
     * Uses the same temp-then-rename steps as downloadGift but never touches the queue: it does
     * not call nextDownload, does not set isLoading, and keeps its Call in a local, so cancelTask
     * cannot reach it.
     */
    private fun singleDownload(data: FuYaGiftModel) {
        val fileName = getGiftFileName(data)?:return
        canceled = false

        val tempFileName = "$fileName$TEMP_SUFFIXNAME"

        if (TextUtils.isEmpty(data.animEffectUrl)) {
            return
        }
        val downloadUrl = data.animEffectUrl!!
        val request = Request.Builder().url(downloadUrl).build()
        val downloadTaskOK = okhttp.newCall(request)
        downloadTaskOK!!.enqueue(object :Callback{
            override fun onFailure(call: Call, e: IOException) {

                isLoading = false
                if (LOG) {
                    Log.i("download", "任务-下载错误url-$downloadUrl")
                    Log.i("download", e.message?:"--------------------")
                }
                listeners.forEach{listener -> listener.failed(data,1)}
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val inputs = response.body()!!.byteStream()


                    if (LOG) if (!TextUtils.isEmpty(data.animEffectUrl)) Log.i("download", "任务-开始下载-" + data.animEffectUrl)
                    listeners.forEach{listener -> listener.startDownload(data)}
                    val tempFile = File(instance?.dirPath, tempFileName)
                    var fos: FileOutputStream? = null
                    var finished = false
                    try {
                        fos = FileOutputStream(tempFile)
                        val buffer = ByteArray(1024)
                        var len : Int = 0
                        var downLength: Long = 0
                        var tempLength = 0

                        val length = response.body()!!.contentLength()

                        while (inputs.read(buffer).also { len = it } != -1) {
                            fos.write(buffer, 0, len)
                            downLength += len.toLong()
                            val currentProgress = (1f * downLength / length * 100).toInt()
                            if (currentProgress - tempLength > 5){
                                tempLength = currentProgress
                                Log.i("download", "下载进度$tempLength")
                                handler?.post {
                                    listeners.forEach { listener -> listener.downloadProgress(data, tempLength) }
                                }
                            }
                        }
                        finished = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (tempFile.exists()){
                            tempFile.delete()
                        }
                    } finally {
                        if (!finished) {
                            try {
                                inputs?.close()
                                fos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            listeners.forEach{listener -> listener.failed(data,3)}
                        }
                    }
                    if (finished) {
                        try {
                            inputs?.close()
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        //告诉成功
                        val isSvga = data.type >= 2
                        val zipFilePath = getGiftFilePathByRes(data) + if (isSvga) SUFFIXNAME_SVGA else SUFFIXNAME_LOTTIE
                        try {
                            StorageManager.renameFileName(zipFilePath, tempFile.absolutePath)
                        }catch (e:Exception){

                        }
                        listeners.forEach{listener -> handler?.post { listener.successByDone(zipFilePath,data) }}
                    }
                }else{
                    Log.i("download", "下载失败")
                    listeners.forEach{listener -> listener.failed(data,3)}
                }
            }
        })

    }



    /**
     * 下一个任务
     */
    private fun nextDownload(){
        // Cleared here as well because start() can reach this without any callback having run.
        isLoading = false

        // A null result means the queue is empty or was cancelled, and nothing more is posted.
        val gift = getNextDownloadTaskInfo() ?: return

        // The one-second delay spaces queued downloads; the pending post is what cancelNextTask
        // removes.
        handler?.postDelayed({
            start(gift)
        },1000)
    }

    /**
     * 拿到即将下载的礼物信息
     */
    fun getNextDownloadTaskInfo(): FuYaGiftModel?{
        // Returns before the completion check, so a cancelled queue does not fire complete().
        if (canceled) return null

        if(downloadTaskList.size>0){
            val gift = downloadTaskList?.poll()
            if (LOG) Log.i("download", "任务-下一个任务-任务总数量：${downloadTaskList?.size}")
            return  gift
        }

        // complete() fires each time an empty queue is polled, including after a start() on a gift
        // that was already on disk.
        if (listeners.size>0){
            listeners.forEach{ it.complete() }
        }

        return null
    }

    /**
     * 判断当前下载队列是否正在下载
     */
    fun isTaskRunning():Boolean = isLoading

    /**
     * 取消下载任务
     */
    fun cancelTask(){
        // The flag is set first, so an onFailure caused by the cancel below calls nextDownload and
        // gets no next gift.
        canceled = true
        cancelNextTask()
        // The Call is cancelled only while isLoading is true; the reference is dropped either way.
        if (isTaskRunning()) downloadTaskOK?.cancel()
        downloadTaskOK = null
        isLoading = false
    }

    /**
     * 取消下一个队列任务
     */
    fun cancelNextTask(){
        // Passing null removes every pending runnable on the main handler, including queued
        // progress and success notices, not only the delayed next start.
        handler?.removeCallbacksAndMessages(null)
    }
}
