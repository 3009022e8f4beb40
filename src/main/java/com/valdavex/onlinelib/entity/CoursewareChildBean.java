/*
 * One courseware item (name, content, type code and type name) that can pass between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the four fields
 * in the same order, name, content, type and type name, or values land in the wrong fields. The
 * string getters return "" whenever Check.isEmpty reports the stored value empty.
 */
package com.valdavex.onlinelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.me2.library.utils.Check;

public class CoursewareChildBean implements Parcelable{
    /**
     * Codes matched against coursewareType. Office 9 and zip 14 are the same codes
     * CoursewareResourceBean.needDown checks.
     */
    public final static int TYPE_PPT = 2;
    public final static int TYPE_VIDEO = 3;
    public final static int TYPE_3D = 4;
    public final static int TYPE_VR = 5;
    public final static int TYPE_OFFICE = 9;
    public final static int TYPE_ZIP = 14;
    public final static int TYPE_PDF = 13;

    private String coursewareName;

    private String coursewareContext;

    private int coursewareType;

    private String coursewareTypeName;

    public String getCoursewareName() {
        if (Check.isEmpty(coursewareName))
            return "";
        return coursewareName;
    }

    public String getCoursewareContext() {
        if (Check.isEmpty(coursewareContext))
            return "";
        return coursewareContext;
    }

    public int getCoursewareType() {
        return coursewareType;
    }

    public String getCoursewareTypeName() {
        if (Check.isEmpty(coursewareTypeName))
            return "";
        return coursewareTypeName;
    }
    /**
     * protected, so code outside the package and subclasses obtains instances from a Parcel only
     * through CREATOR.
     */
    protected CoursewareChildBean(Parcel in) {
        coursewareName = in.readString();
        coursewareContext = in.readString();
        coursewareType = in.readInt();
        coursewareTypeName = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coursewareName);
        dest.writeString(coursewareContext);
        dest.writeInt(coursewareType);
        dest.writeString(coursewareTypeName);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    public static final Creator<CoursewareChildBean> CREATOR = new Creator<CoursewareChildBean>() {
        @Override
        public CoursewareChildBean createFromParcel(Parcel in) {
            return new CoursewareChildBean(in);
        }

        @Override
        public CoursewareChildBean[] newArray(int size) {
            // Empty typed array that Parcel fills when reading an array of these items.
            return new CoursewareChildBean[size];
        }
    };
}
