package com.cytenia.peru;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytenia.peru.entity.PackApi;

import java.util.ArrayList;
import java.util.List;

/**
 * A pack as the lists and the detail screen show it. Besides packs (view type 1) the feed lists
 * hold placeholder items for their strips and ads: 2 slides, 3 followings, 5 categories,
 * 6 AdMob native ad, 7 MAX native ad.
 */
public class StickerPack implements Parcelable {

    public String identifier;
    public String name;
    public String publisher;
    public String trayImageFile;
    public String trayImageUrl;
    public String downloads;
    public String size;
    public String premium;
    public String review;
    public String created;
    public String userid;
    public String userimage;
    public String username;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String animatedStickerPack;
    public String telegram;
    public String signal;
    public String whatsapp;
    public String iosAppStoreLink;
    public String androidPlayStoreLink;
    public PackApi packApi;
    private List<Sticker> stickers;
    private int viewType = 1;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, String trayImageUrl,
                       String downloads, String size, String premium, String review, String created, String userid,
                       String userimage, String username, String publisherEmail, String publisherWebsite,
                       String privacyPolicyWebsite, String licenseAgreementWebsite, String animatedStickerPack,
                       String telegram, String signal, String whatsapp, String iosAppStoreLink,
                       String androidPlayStoreLink) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.trayImageUrl = trayImageUrl;
        this.downloads = downloads;
        this.size = size;
        this.premium = premium;
        this.review = review;
        this.created = created;
        this.userid = userid;
        this.userimage = userimage;
        this.username = username;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.animatedStickerPack = animatedStickerPack;
        this.telegram = telegram;
        this.signal = signal;
        this.whatsapp = whatsapp;
        this.iosAppStoreLink = iosAppStoreLink;
        this.androidPlayStoreLink = androidPlayStoreLink;
    }

    /** A placeholder item of the given view type (a strip or an ad slot in a list). */
    public static StickerPack item(int viewType) {
        StickerPack item = new StickerPack(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null);
        item.viewType = viewType;
        return item;
    }

    /** The card for a pack the server sent. */
    public static StickerPack fromApi(PackApi api) {
        StickerPack pack = new StickerPack(api.getIdentifier(), api.getName(), api.getPublisher(),
                api.getTrayImageFile(), api.getTrayImageUrl(), api.getDownloads(), api.getSize(), api.getPremium(),
                api.getReview(), api.getCreated(), api.getUserid() == null ? null : String.valueOf(api.getUserid()),
                api.getUserimage(), api.getUsername(), api.getEmail(), api.getWebsite(), api.getPrivacy(),
                api.getLicense(), "true".equals(api.animatedStickerPack) ? "true" : "false", api.getTelegram(), api.getSignal(), api.getWhatsapp(), "", "");
        pack.packApi = api;
        pack.setStickers(api.getStickers() == null ? new ArrayList<>() : new ArrayList<>(api.getStickers()));
        return pack;
    }

    public int getViewType() {
        return viewType;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    protected StickerPack(Parcel in) {
        String[] values = new String[23];
        in.readStringArray(values);
        identifier = values[0];
        name = values[1];
        publisher = values[2];
        trayImageFile = values[3];
        trayImageUrl = values[4];
        downloads = values[5];
        size = values[6];
        premium = values[7];
        review = values[8];
        created = values[9];
        userid = values[10];
        userimage = values[11];
        username = values[12];
        publisherEmail = values[13];
        publisherWebsite = values[14];
        privacyPolicyWebsite = values[15];
        licenseAgreementWebsite = values[16];
        animatedStickerPack = values[17];
        telegram = values[18];
        signal = values[19];
        whatsapp = values[20];
        iosAppStoreLink = values[21];
        androidPlayStoreLink = values[22];
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        viewType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {identifier, name, publisher, trayImageFile, trayImageUrl, downloads,
                size, premium, review, created, userid, userimage, username, publisherEmail, publisherWebsite,
                privacyPolicyWebsite, licenseAgreementWebsite, animatedStickerPack, telegram, signal, whatsapp,
                iosAppStoreLink, androidPlayStoreLink});
        dest.writeTypedList(stickers);
        dest.writeInt(viewType);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
