package com.dalvotix.`fun`.modulefuyavideochat.utils

import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaVideoCallRecordModel
import com.google.gson.reflect.TypeToken

/**
 * The call records not yet reported (call/video/report), kept in MMKV: one per channel, the last
 * save of a channel replacing the earlier one.
 */
object FuYaVideoCallRecordUtils {
    /**
     * Stored under a key made per user by getMyKey.
     */
    private const val KEY = "sp_video_call_record"

    /**
     * A non-numeric channel id is stored as 0; the time is the moment of creation.
     */
    fun createCallRecord(channelId: String, duration: Long): FuYaVideoCallRecordModel =
        FuYaVideoCallRecordModel(channelId.toIntOrNull() ?: 0, System.currentTimeMillis(), duration)

    @Synchronized
    fun saveVideoCallRecord(record: FuYaVideoCallRecordModel) {
        // Any record of the same channel is dropped, and this one is added last.
        val records = getVideoCallRecords().filter { it.channelId != record.channelId } + record
        FuYaMMKVTools.saveString(FuYaMMKVTools.getMyKey(KEY), FuYaGsonTools.createGsonString(records))
    }

    /**
     * Nothing saved or nothing parsed gives an empty list.
     */
    fun getVideoCallRecords(): List<FuYaVideoCallRecordModel> =
        FuYaGsonTools.changeGsonToBean<List<FuYaVideoCallRecordModel>>(
            FuYaMMKVTools.getString(FuYaMMKVTools.getMyKey(KEY)),
            object : TypeToken<List<FuYaVideoCallRecordModel>>() {}.type
        ) ?: emptyList()

    /** Drops the reported records; a record saved again meanwhile (a newer duration) stays. */
    @Synchronized
    fun removeVideoCallRecords(reported: List<FuYaVideoCallRecordModel>) {
        // A record goes only when both channel and duration match; being synchronized with the
        // save, no record is lost between read and write.
        val records = getVideoCallRecords().filter { r ->
            reported.none { it.channelId == r.channelId && it.duration == r.duration }
        }
        FuYaMMKVTools.saveString(FuYaMMKVTools.getMyKey(KEY), FuYaGsonTools.createGsonString(records))
    }
}
