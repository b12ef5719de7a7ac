/*
 * Carries one event as a code, a level and a message, and lets Android pass it between components
 * in a Parcel. writeToParcel writes the fields and the Parcel constructor, reached through
 * CREATOR, reads them back; both must use the same order: code, level, then message.
 */
package com.syronix.mobile.zzj.Event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBean implements Parcelable {
    public int eventCode;//事件编号
    public int eventLevel;//事件级别
    public String eventMessage;//  事件信息
    public EventBean() {
    }
    public EventBean(int eventCode, int eventLevel, String eventMessage) {
        this.eventCode = eventCode;
        this.eventLevel = eventLevel;
        this.eventMessage = eventMessage;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventCode);
        dest.writeInt(this.eventLevel);
        dest.writeString(this.eventMessage);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping the two readInt calls would
     * silently exchange code and level, because both are plain ints.
     */
    protected EventBean(Parcel in) {
        this.eventCode = in.readInt();
        this.eventLevel = in.readInt();
        this.eventMessage = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an EventBean or an
     * array of them from a Parcel.
     */
    public static final Creator<EventBean> CREATOR = new Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel source) {
            return new EventBean(source);
        }

        @Override
        public EventBean[] newArray(int size) {
            return new EventBean[size];
        }
    };
}
