/*
 * Holds a Facebook user's profile, built empty, from a profile JSON object, by copying another
 * instance or from a Parcel, and can be written back to a Parcel or a JSONObject. The JSON
 * constructor and toJSONObject use the same keys, so a built object's JSON can be fed back in to
 * get an equal profile. The Parcel constructor and writeToParcel share one fixed field order that
 * must be kept in step. pictureUrl is the only field not stored directly: the JSON constructor
 * derives it from the picture text, and no other path sets it.
 */
package com.midalio.reverso.context.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CTXFacebookUser implements Parcelable
{

    /**
     * The JSON constructor never sets this; it is set only through setmAccessToken, the copy
     * constructor or a Parcel.
     */
    private String accessToken;

    private String id;
    private String email;
    private String firstName;
    private String lastName;
    private String name;
    private String gender;
    private String link = null;
    private String locale;
    private String updatedTime;
    private String picture;
    private boolean verified = false;
    /**
     * Integer.MIN_VALUE marks an unknown time zone, since no real offset takes that value; the
     * JSON constructor falls back to it when "timezone" is absent or not numeric.
     */
    private int timeZone = Integer.MIN_VALUE;
    /**
     * Set only by the JSON constructor, from the "data" object inside the picture text; it stays
     * null on every other path.
     */
    private String pictureUrl;
    private String birthday;

    public static final Creator<CTXFacebookUser> CREATOR = new Creator<CTXFacebookUser>() {

        @Override
        public CTXFacebookUser createFromParcel(Parcel source) {
            return new CTXFacebookUser(source);
        }

        @Override
        public CTXFacebookUser[] newArray(int size) {
            return new CTXFacebookUser[size];
        }
    };

    /**
     * accessToken and pictureUrl are not assigned here, so they keep their Java default of null
     * along with the fields set below.
     */
    public CTXFacebookUser() {

        super();
        this.id          = null;
        this.firstName    = null;
        this.lastName    = null;
        this.name        = null;
        this.email       = null;
        this.gender      = null;
        this.locale      = null;
        this.timeZone    = Integer.MIN_VALUE;
        this.verified    = false;
        this.link        = null;
        this.updatedTime = null;
        this.picture     = null;
        this.birthday    = null;


    }

    /**
     * optString returns an empty string for a missing key, so string fields built here are ""
     * rather than null when the key is absent, unlike the default constructor.
     */
    public CTXFacebookUser(JSONObject meJson)
    {
        this.id       = meJson.optString("id");
        this.firstName = meJson.optString("first_name");
        this.lastName = meJson.optString("last_name");
        this.name     = meJson.optString("name");
        this.email    = meJson.optString("email");
        this.gender   = meJson.optString("gender");
        this.locale   = meJson.optString("locale");
        this.timeZone = meJson.optInt("timezone", Integer.MIN_VALUE);
        this.verified = meJson.optBoolean("verified", false);
        this.link     = meJson.optString("link");
        this.updatedTime = meJson.optString("updated_time");
        this.picture  = meJson.optString("picture");
        this.birthday = meJson.optString("birthday");
        // The picture text is parsed again as a JSON object of the form {"data":{"url":...}};
        // catching Throwable means any failure, for example an empty picture string or a missing
        // "data" key, leaves pictureUrl null instead of failing construction.
        try {
            JSONObject json = new JSONObject(picture);
            pictureUrl = json.getJSONObject("data").getString("url");
        } catch (Throwable t) {
            // malformed picture JSON: the picture URL stays unset
        }
    }

    /**
     * copy constructor
     * @param aFacebookUser to be copied
     */
    public CTXFacebookUser(CTXFacebookUser aFacebookUser)
    {
        // Every field except pictureUrl is carried over, so getmPictureUrl on a copy returns null.
        this.id          = aFacebookUser.id;
        this.firstName    = aFacebookUser.firstName;
        this.lastName    = aFacebookUser.lastName;
        this.name        = aFacebookUser.name;
        this.email       = aFacebookUser.email;
        this.gender      = aFacebookUser.gender;
        this.locale      = aFacebookUser.locale;
        this.timeZone    = aFacebookUser.timeZone;
        this.verified    = aFacebookUser.verified;
        this.link        = aFacebookUser.link;
        this.updatedTime = aFacebookUser.updatedTime;
        this.picture     = aFacebookUser.picture;
        this.accessToken = aFacebookUser.accessToken;
        this.birthday    = aFacebookUser.birthday;

    }

    /**
     * Reads must follow writeToParcel's exact order: seven strings, the time zone int, the
     * verified byte, then link, updatedTime, picture, accessToken and birthday; any byte other
     * than 0 reads as true.
     */
    public CTXFacebookUser(Parcel in) {
        this.id       =  in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.name     = in.readString();
        this.email    = in.readString();
        this.gender   = in.readString();
        this.locale   = in.readString();
        this.timeZone = in.readInt();
        this.verified = in.readByte() != 0;
        this.link     = in.readString();
        this.updatedTime = in.readString();
        this.picture  = in.readString();
        this.accessToken = in.readString();
        this.birthday = in.readString();
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }


    public String getFirstName ()
    {
        return firstName;
    }

    public void setFirstName (String pFirstName)
    {
        this.firstName = pFirstName;
    }


    public String getLastName ()
    {
        return lastName;
    }

    public void setLastName (String pLastName)
    {
        this.lastName = pLastName;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String pName)
    {
        this.name = pName;
    }


    public String getEmail ()
    {
        return email;
    }

    public void setEmail (String pEmail)
    {
        this.email = pEmail;
    }

    public String getGender ()
    {
        return gender;
    }

    public void setGender (String pGender)
    {
        this.gender = pGender;
    }


    public String getLocale ()
    {
        return locale;
    }

    public void setLocale (String pLocale)
    {
        this.locale = pLocale;
    }

    public int getTimeZone ()
    {
        return timeZone;
    }

    public void setTimeZone (int pTimeZone)
    {
        this.timeZone = pTimeZone;
    }


    public boolean ismVerified ()
    {
        return verified;
    }

    public void setVerified (boolean pVerified)
    {
        this.verified = pVerified;
    }

    public String getLink ()
    {
        return link;
    }

    public void setLink (String pLink)
    {
        this.link = pLink;
    }

    public String getUpdatedTime ()
    {
        return updatedTime;
    }

    public void setUpdatedTime (String pUpdatedTime)
    {
        this.updatedTime = pUpdatedTime;
    }

    public String getmPicture() {
        return picture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * verified is stored as one byte, 1 for true and 0 for false, because Parcel is given no
     * boolean here; pictureUrl is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(locale);
        dest.writeInt(timeZone);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeString(link);
        dest.writeString(updatedTime);
        dest.writeString(picture);
        dest.writeString(accessToken);
        dest.writeString(birthday);
    }

    /**
     * The keys match the JSON constructor, so feeding the result back in rebuilds the profile and
     * re-derives pictureUrl from picture; accessToken is not written, and putting a null value
     * removes its key, so null fields are left out.
     */
    public JSONObject toJSONObject()
    {
        JSONObject o = new JSONObject();
        try {
            o.put("id",         id);
            o.put("first_name",  firstName);
            o.put("last_name",  lastName);
            o.put("name",       name);
            o.put("email",      email);
            o.put("gender",     gender);
            o.put("locale",     locale);
            o.put("timezone",   timeZone);
            o.put("verified",   verified);
            o.put("link",       link);
            o.put("updated_time", updatedTime);
            o.put("picture",    picture);
            o.put("birthday",   birthday);
        }
        catch (JSONException jEx) {
            // ignored: the object built so far is returned
        }
        return o;
    }

    public String getmAccessToken ()
    {
        return accessToken;
    }

    public void setmAccessToken (String pAccessToken)
    {
        this.accessToken = pAccessToken;
    }

    public String getmBirthday ()
    {
        return birthday;
    }

    public void setmBirthday (String pBirthday)
    {
        this.birthday = pBirthday;
    }

    /**
     * Returns null unless this object came from the JSON constructor with a picture that held
     * data.url.
     */
    public String getmPictureUrl ()
    {
        return pictureUrl;
    }
}
