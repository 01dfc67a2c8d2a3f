/*
 * Each value set increments version, and each wrapper records the version current when it was
 * made. A wrapper forwards a value only when version has moved past what it last saw. Wrappers
 * compare equal by the observer they wrap, so removeObserver can find one from the caller's own
 * observer.
 */
package com.dalvotix.`fun`.libraryfuyabase.jetpack

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One-shot event: an observer gets only the values set after it subscribed, so a page that
 * subscribes again does not replay an old event.
 */
class FuYaLiveEvent<T> : MutableLiveData<T>() {
    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, EventObserver(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(EventObserver(observer))
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in T>) {
        val own = observer as? FuYaLiveEvent<T>.EventObserver
        super.removeObserver(own ?: EventObserver(observer))
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    private inner class EventObserver(val observer: Observer<in T>) : Observer<T> {
        /**
         * The version is taken at subscription, so a value already held when observing starts does
         * not pass the check in onChanged.
         */
        private var seen = version

        override fun onChanged(value: T) {
            if (seen < version) {
                seen = version
                observer.onChanged(value)
            }
        }

        override fun equals(other: Any?) = other is FuYaLiveEvent<*>.EventObserver && other.observer == observer

        override fun hashCode() = observer.hashCode()
    }
}
