// Stand-in for RongCloud IM core (io.rong.imlib, not served): the result callback used by the
// project's copy of the translation extension (src/main/java/io/rong/imlib/translation).
package io.rong.imlib;

public interface IRongCoreCallback {
    abstract class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }
}
