package com.valdavex.onlinelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择题的一个选项：选项名（如 "A."）、答案值（如 "A"）和内容
 */
public class Option implements Parcelable {
    private String optionName;
    private String value;
    private String text;

    /** A true-false option (对 / 错): its answer value is its text. */
    public Option(String text) {
        this.text = text;
        this.value = text;
    }

    protected Option(Parcel in) {
        optionName = in.readString();
        value = in.readString();
        text = in.readString();
    }

    public String getOptionName() {
        return optionName;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionName);
        dest.writeString(value);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
