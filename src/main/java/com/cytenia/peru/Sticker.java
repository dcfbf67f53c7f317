package com.cytenia.peru;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One sticker of a pack: its file name, its image and thumbnail URLs and its emojis. */
public class Sticker implements Parcelable {

    public String imageFileName;
    public String imageFileUrl;
    public String imageFileUrlThum;
    public List<String> emojis;

    public Sticker(String imageFileName, String imageFileUrl, String imageFileUrlThum, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.imageFileUrl = imageFileUrl;
        this.imageFileUrlThum = imageFileUrlThum;
        this.emojis = emojis;
    }

    protected Sticker(Parcel in) {
        imageFileName = in.readString();
        imageFileUrl = in.readString();
        imageFileUrlThum = in.readString();
        emojis = in.createStringArrayList();
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeString(imageFileUrl);
        dest.writeString(imageFileUrlThum);
        dest.writeStringList(emojis == null ? new ArrayList<>() : emojis);
    }
}
