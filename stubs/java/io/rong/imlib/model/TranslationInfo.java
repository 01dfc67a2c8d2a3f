// Stand-in for RongCloud IM core (io.rong.imlib.model, not served): a stored translation of a
// message (RongCoreClient.getTranslationInfo).
package io.rong.imlib.model;

public class TranslationInfo {
    private final String text;

    public TranslationInfo(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
