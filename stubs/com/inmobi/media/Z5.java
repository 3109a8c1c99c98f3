// Stand-in for the InMobi SDK's landing-page telemetry info (shrunk name; not served): an empty parcelable.
package com.inmobi.media;

public class Z5 implements android.os.Parcelable {
    public static final Creator<Z5> CREATOR = new Creator<Z5>() {
        @Override public Z5 createFromParcel(android.os.Parcel in) { return new Z5(); }
        @Override public Z5[] newArray(int size) { return new Z5[size]; }
    };
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(android.os.Parcel dest, int flags) {}
}
