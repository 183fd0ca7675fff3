/*
 * Stand-in for Google Play services' com.google.android.gms.vision.barcode.Barcode (play-services-vision
 * is not on Maven Central): just the decoded text of a code, as the app reads it. The camera itself is
 * zxing-android-embedded (BarcodeCaptureActivity), which hands over what it decodes as one of these.
 */
package com.google.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {
    /** The code's payload as encoded. */
    public String rawValue;
    /** The payload as shown to a person. */
    public String displayValue;

    public Barcode(String rawValue, String displayValue) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    protected Barcode(Parcel in) {
        this(in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawValue);
        dest.writeString(displayValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            return new Barcode(in);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
