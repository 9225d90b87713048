/*
 * Carries an MQTT publish request (topic, payload bytes and a userContext string) through a
 * Parcel. writeToParcel and the Parcel constructor handle the three fields in the same fixed
 * order: topic, payload, then userContext. That order is the format itself, so changing it on one
 * side only makes every later field read wrongly.
 */
package com.jallaza.sdk.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A message to publish on an MQTT topic, with the user context its result is reported under. */
public class MqttPublishAutoSafeParcelable implements Parcelable {
    private String topic;
    private byte[] payload;
    private String userContext;

    public MqttPublishAutoSafeParcelable() {
    }

    protected MqttPublishAutoSafeParcelable(Parcel in) {
        topic = in.readString();
        // createByteArray allocates a new array from the parcel, and a null that writeByteArray
        // wrote comes back as null.
        payload = in.createByteArray();
        userContext = in.readString();
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * This hands out the stored array itself, so a caller's changes to it show up in this object.
     */
    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getUserContext() {
        return userContext;
    }

    public void setUserContext(String userContext) {
        this.userContext = userContext;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topic);
        dest.writeByteArray(payload);
        dest.writeString(userContext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MqttPublishAutoSafeParcelable> CREATOR = new Creator<MqttPublishAutoSafeParcelable>() {
        @Override
        public MqttPublishAutoSafeParcelable createFromParcel(Parcel in) {
            return new MqttPublishAutoSafeParcelable(in);
        }

        @Override
        public MqttPublishAutoSafeParcelable[] newArray(int size) {
            return new MqttPublishAutoSafeParcelable[size];
        }
    };
}
