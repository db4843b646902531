/*
 * Holds one saved search or translation entry, with user and language data, up to three
 * translations and document context, filled by Gson from JSON or moved between components as a
 * Parcel. Gson maps each JSON key to the field of the same name through the annotations. The
 * Parcel constructor and writeToParcel share a field order that differs from the declaration order
 * and leaves creationDate out. Two entries are equal when their id matches, and getWebTranslations
 * joins the non-empty translations into one display string.
 */
package com.midalio.reverso.context.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CTXSearchBean implements Parcelable{

  /**
   * Each serialized name equals its field name, so renaming a field keeps the JSON key unchanged.
   */
  @SerializedName("id")
    private long id;
  @SerializedName("userId")
    private long userId;
  @SerializedName("source")
    private int source;
  @SerializedName("status")
    private int status;
  @SerializedName("srcText")
    private String srcText;
  @SerializedName("trgText")
    private String trgText;
  @SerializedName("creationDate")
    private String creationDate;
  @SerializedName("srcLang")
    private String srcLang;
  @SerializedName("trgLang")
    private String trgLang;
  @SerializedName("translation1")
    private String translation1;
  @SerializedName("translation2")
    private String translation2;
  @SerializedName("translation3")
    private String translation3;
  @SerializedName("comment")
    private String comment;
  @SerializedName("document")
    private String document;
  @SerializedName("srcContext")
    private String srcContext;
  @SerializedName("srcSegment")
    private String srcSegment;
  @SerializedName("documentTitle")
    private String documentTitle;

    /**
     * Reads the two longs, then twelve strings, then source and status last, mirroring
     * writeToParcel; creationDate is not read and stays null on an entry rebuilt from a Parcel.
     */
    protected CTXSearchBean(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        srcText = in.readString();
        trgText = in.readString();
        srcLang = in.readString();
        trgLang = in.readString();
        translation1 = in.readString();
        translation2 = in.readString();
        translation3 = in.readString();
        comment = in.readString();
        document = in.readString();
        srcContext = in.readString();
        srcSegment = in.readString();
        documentTitle = in.readString();
        source = in.readInt();
        status = in.readInt();
    }

    public static final Creator<CTXSearchBean> CREATOR = new Creator<CTXSearchBean>() {
        @Override
        public CTXSearchBean createFromParcel(Parcel in) {
            return new CTXSearchBean(in);
        }

        @Override
        public CTXSearchBean[] newArray(int size) {
            return new CTXSearchBean[size];
        }
    };

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Leaves every field at its Java default: 0 for the numbers, null for the strings.
     */
    public CTXSearchBean() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public String getTrgText() {
        return trgText;
    }

    public void setTrgText(String trgText) {
        this.trgText = trgText;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public String getTrgLang() {
        return trgLang;
    }

    public void setTrgLang(String trgLang) {
        this.trgLang = trgLang;
    }

    public String getTranslation1() {
        return translation1;
    }

    public void setTranslation1(String translation1) {
        this.translation1 = translation1;
    }

    public String getTranslation2() {
        return translation2;
    }

    public void setTranslation2(String translation2) {
        this.translation2 = translation2;
    }

    public String getTranslation3() {
        return translation3;
    }

    public void setTranslation3(String translation3) {
        this.translation3 = translation3;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getSrcContext() {
        return srcContext;
    }

    public void setSrcContext(String srcContext) {
        this.srcContext = srcContext;
    }

    public String getSrcSegment() {
        return srcSegment;
    }

    public void setSrcSegment(String srcSegment) {
        this.srcSegment = srcSegment;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly, or every later field would be
     * read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(userId);
        parcel.writeString(srcText);
        parcel.writeString(trgText);
        parcel.writeString(srcLang);
        parcel.writeString(trgLang);
        parcel.writeString(translation1);
        parcel.writeString(translation2);
        parcel.writeString(translation3);
        parcel.writeString(comment);
        parcel.writeString(document);
        parcel.writeString(srcContext);
        parcel.writeString(srcSegment);
        parcel.writeString(documentTitle);
        parcel.writeInt(source);
        parcel.writeInt(status);
    }

    /**
     * Only id is compared, so two entries with different text but the same id are equal, for
     * example in a list or set lookup.
     */
    @Override
    public boolean equals(Object other){
        if (other == this){
            return true;
        }
        if (!(other instanceof CTXSearchBean)) {
            return false;
        }

        CTXSearchBean item = (CTXSearchBean) other;
        return item.id == id;
    }

    /**
     * Folds the 64-bit id into 32 bits by XORing its high and low halves, the same result as
     * Long.hashCode; equal ids give equal hashes, which keeps it consistent with equals.
     */
    @Override
    public int hashCode(){
        return (int) (id ^ (id >>> 32));
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Joins translation1 to translation3 with "; ", skipping null or empty ones; for example null,
     * "maison" and "foyer" give "maison; foyer", and all three empty give "".
     */
    public String getWebTranslations() {
        String sensesStr = "";
        if (translation1 != null && !translation1.isEmpty()) {
            sensesStr = sensesStr.concat(translation1);
        }
        if (translation2 != null && !translation2.isEmpty()) {
            // The separator is added only when a previous translation is already present, so the
            // result never begins with "; ".
            sensesStr = sensesStr.isEmpty() ? translation2 : sensesStr.concat("; " + translation2);
        }
        if (translation3 != null && !translation3.isEmpty()) {
            sensesStr = sensesStr.isEmpty() ? translation3 : sensesStr.concat("; " + translation3);
        }

        return sensesStr;
    }
}
