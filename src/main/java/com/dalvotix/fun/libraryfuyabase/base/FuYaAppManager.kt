package com.dalvotix.`fun`.libraryfuyabase.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The stack of open activities, kept from the activity lifecycle callbacks that FuYaBaseApp
 * registers; the last one is the current activity.
 */
class FuYaAppManager private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Activities are kept in creation order; the last one is the top.
     */
    private val activities = ArrayList<Activity>()

    /** The top activity, or null when none is open. */
    @get:JvmName("currentActivityOrNull")
    val currentAtivity: Activity?
        get() = activities.lastOrNull()

    /**
     * For Java callers, since the property's JVM getter is named currentActivityOrNull.
     */
    fun getCurrentAtivity(): Activity? = currentAtivity

    /** Finishes the current activity. */
    fun finishActivity() {
        currentAtivity?.let { finishActivity(it) }
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        // The activity is removed at once so currentAtivity moves on before onDestroy; finish is
        // skipped if it is already finishing.
        if (!activity.isFinishing) activity.finish()
    }

    /** Whether an open activity has this simple class name. */
    fun isActivity(simpleClassName: String): Boolean =
        activities.any { it.javaClass.simpleName == simpleClassName }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This also drops activities finished elsewhere; removing one already gone does nothing.
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val INSTANCE = FuYaAppManager()

        /**
         * Both accessors return the one shared instance, for Kotlin and Java callers.
         */
        @get:JvmName("instance")
        val instance: FuYaAppManager
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): FuYaAppManager = INSTANCE
    }
}
