/*
 * Carries one proxied call between the client and this app inside an Intent, and is also frozen to
 * a file while the call waits for the user. writeToParcel and the Parcel constructor use one fixed
 * field order, and CREATOR is how getParcelableExtra rebuilds it.
 */
package com.jalriza.lib.request;

import android.app.PendingIntent;
import android.location.Criteria;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One proxied call: its opCode and its arguments in typed, numbered slots, as each operation's
 * ProxyFunction reads them. PendingIntents can't be frozen to a file, so they are transient.
 */
public class RequestParams implements Parcelable {
    public String opCode;
    public String string0;
    public String string1;
    public String string2;
    public double double0;
    public double double1;
    public float float0;
    public long long0;
    public boolean boolean0;
    public Criteria criteria0;
    /**
     * Kryo's default field serializer skips transient fields, so a thawed request has both
     * PendingIntents null.
     */
    public transient PendingIntent pendingIntent0;
    public transient PendingIntent pendingIntent1;

    public RequestParams() {
    }

    /**
     * Reads must follow writeToParcel exactly: a Parcel has no field names, so moving one read
     * shifts every later slot.
     */
    private RequestParams(Parcel in) {
        opCode = in.readString();
        string0 = in.readString();
        string1 = in.readString();
        string2 = in.readString();
        double0 = in.readDouble();
        double1 = in.readDouble();
        float0 = in.readFloat();
        long0 = in.readLong();
        // Written as 1 or 0; any nonzero int reads as true.
        boolean0 = in.readInt() != 0;
        criteria0 = in.readParcelable(Criteria.class.getClassLoader());
        // These pair with writePendingIntentOrNullToParcel, so a null PendingIntent survives the
        // trip.
        pendingIntent0 = PendingIntent.readPendingIntentOrNullFromParcel(in);
        pendingIntent1 = PendingIntent.readPendingIntentOrNullFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(opCode);
        out.writeString(string0);
        out.writeString(string1);
        out.writeString(string2);
        out.writeDouble(double0);
        out.writeDouble(double1);
        out.writeFloat(float0);
        out.writeLong(long0);
        out.writeInt(boolean0 ? 1 : 0);
        out.writeParcelable(criteria0, flags);
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent0, out);
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent1, out);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestParams> CREATOR = new Creator<RequestParams>() {
        @Override
        public RequestParams createFromParcel(Parcel in) {
            return new RequestParams(in);
        }

        @Override
        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };
}
