// Stand-in for Agora RTM (io.agora.rtm, not served): the result of a client call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
