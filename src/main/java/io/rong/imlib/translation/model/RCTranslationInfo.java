/*
 * Parcelable carrier for a message id, a text and a target language, so one translation entry can
 * be passed through an Android Parcel. The writer and both readers use one fixed order: the int
 * id, then text, then target language. Any field added to one of them must be added at the same
 * position in all three.
 */
package io.rong.imlib.translation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RCTranslationInfo implements Parcelable {

    private int messageId;
    private String text;
    private String targetLanguage;

    /**
     * Parcelable requires this static CREATOR. newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<RCTranslationInfo> CREATOR = new Parcelable.Creator<RCTranslationInfo>() {
        @Override
        public RCTranslationInfo createFromParcel(Parcel source) {
            return new RCTranslationInfo(source);
        }

        @Override
        public RCTranslationInfo[] newArray(int size) {
            return new RCTranslationInfo[size];
        }
    };


    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and come back as null on read.
        dest.writeInt(this.messageId);
        dest.writeString(this.text);
        dest.writeString(this.targetLanguage);
    }

    /**
     * Refills an existing object in place. It must read in exactly the order writeToParcel writes,
     * or the two strings end up in each other's fields.
     */
    public void readFromParcel(Parcel source) {
        this.messageId = source.readInt();
        this.text = source.readString();
        this.targetLanguage = source.readString();
    }

    public RCTranslationInfo() {
    }

    /**
     * Used by CREATOR and mirrors readFromParcel field for field.
     */
    protected RCTranslationInfo(Parcel in) {
        this.messageId = in.readInt();
        this.text = in.readString();
        this.targetLanguage = in.readString();
    }
}
