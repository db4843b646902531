/*
 * Checks three Parcelable models under Robolectric. Each model is built from JSON (org.json or
 * Gson) or through its setters, written to an Android Parcel, read back through its CREATOR, and
 * then its fields are compared. The shared helper throughParcel does the round trip and requires
 * that reading uses up exactly the bytes that writing produced. Other tests cover the defaults for
 * missing JSON keys, the markers kept for an absent picture or time zone, and the search bean's
 * equality by id and its joined web translations.
 */
package com.midalio.reverso.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.midalio.reverso.context.billing.CTXProductDetails;
import com.midalio.reverso.context.model.CTXFacebookUser;
import com.midalio.reverso.context.model.CTXSearchBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** The Parcelable models, through JSON and a Parcel as the app carries them. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Writes the model with flags 0 and rewinds to position 0 so the creator reads from the start.
     * If the writer and the reader disagree on the count or order of fields, the read position
     * stops short of the written size or runs past it, and the assertion fails.
     */
    private static <T extends Parcelable> T throughParcel(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            model.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            assertEquals("every byte written is read back", parcel.dataSize(), parcel.dataPosition());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void productDetailsFromJsonAndThroughParcel() throws Exception {
        // Keys such as productId and price_amount_micros map to the getters getId and getPrice;
        // 1990000 comes back from getPrice as the same long, unscaled.
        CTXProductDetails product = new CTXProductDetails(new JSONObject("{\"productId\":\"premium_1y\","
                + "\"title\":\"Premium\",\"description\":\"One year\",\"type\":\"subs\",\"price_amount_micros\":1990000,"
                + "\"price_currency_code\":\"EUR\",\"price\":\"1,99 €\",\"freeTrialPeriod\":\"P7D\",\"subscriptionPeriod\":\"P1Y\"}"));

        CTXProductDetails copy = throughParcel(product, CTXProductDetails.CREATOR);

        // The JSON-built original and its Parcel copy must give the same nine values, so a field
        // that writeToParcel drops shows up here.
        for (CTXProductDetails p : new CTXProductDetails[] {product, copy}) {
            assertEquals("premium_1y", p.getId());
            assertEquals("Premium", p.getTitle());
            assertEquals("One year", p.getDescription());
            assertEquals("subs", p.getType());
            assertEquals(1990000L, p.getPrice());
            assertEquals("EUR", p.getCurrency());
            assertEquals("1,99 €", p.getPriceString());
            assertEquals("P7D", p.getFreeTrialPeriod());
            assertEquals("P1Y", p.getSubscriptionPeriod());
        }
    }

    @Test
    public void productDetailsMissingKeysGiveEmptyStringsAndZero() throws Exception {
        // Only productId is present, so the other string getters return empty strings rather than
        // null, and the price returns 0.
        CTXProductDetails product = new CTXProductDetails(new JSONObject("{\"productId\":\"x\"}"));

        assertEquals("", product.getTitle());
        assertEquals("", product.getCurrency());
        assertEquals(0L, product.getPrice());
    }

    private static final String PROFILE = "{\"id\":\"42\",\"first_name\":\"Ana\",\"last_name\":\"Lopez\",\"name\":\"Ana Lopez\","
            + "\"email\":\"ana@example.org\",\"gender\":\"female\",\"locale\":\"es_ES\",\"timezone\":-3,\"verified\":true,"
            + "\"link\":\"http://profile.example/ana\",\"updated_time\":\"2026-01-02\",\"birthday\":\"01/02/1990\","
            + "\"picture\":{\"data\":{\"url\":\"http://img.example/ana.png\"}}}";

    @Test
    public void facebookUserFromJsonCopiedThroughParcelAndBack() throws Exception {
        CTXFacebookUser user = new CTXFacebookUser(new JSONObject(PROFILE));
        // The access token is absent from the JSON, so it is set by hand to check that both the
        // copy constructor and the Parcel carry it.
        user.setmAccessToken("fb-token");
        assertEquals("http://img.example/ana.png", user.getmPictureUrl());

        CTXFacebookUser copy = new CTXFacebookUser(user);
        CTXFacebookUser parcelled = throughParcel(user, CTXFacebookUser.CREATOR);

        // Both copies keep every field except the picture URL, which only the JSON constructor
        // derives from picture.data.url. The copies therefore report null for the URL, while
        // getmPicture still equals the original's.
        for (CTXFacebookUser u : new CTXFacebookUser[] {copy, parcelled}) {
            assertEquals("42", u.getId());
            assertEquals("Ana", u.getFirstName());
            assertEquals("Lopez", u.getLastName());
            assertEquals("Ana Lopez", u.getName());
            assertEquals("ana@example.org", u.getEmail());
            assertEquals("female", u.getGender());
            assertEquals("es_ES", u.getLocale());
            assertEquals(-3, u.getTimeZone());
            assertEquals(true, u.ismVerified());
            assertEquals("http://profile.example/ana", u.getLink());
            assertEquals("2026-01-02", u.getUpdatedTime());
            assertEquals(user.getmPicture(), u.getmPicture());
            assertEquals("fb-token", u.getmAccessToken());
            assertEquals("01/02/1990", u.getmBirthday());
            assertNull("the picture URL is set by the JSON constructor alone", u.getmPictureUrl());
        }

        // toJSONObject leaves out the token but keeps the picture object, so parsing its output
        // again restores the picture URL and the time zone of -3.
        JSONObject json = user.toJSONObject();
        assertFalse("the access token stays out of the JSON", json.has("accessToken"));
        CTXFacebookUser back = new CTXFacebookUser(json);
        assertEquals("Ana", back.getFirstName());
        assertEquals(-3, back.getTimeZone());
        assertEquals("http://img.example/ana.png", back.getmPictureUrl());
    }

    @Test
    public void facebookUserWithoutPictureOrTimeZoneKeepsTheirMarkers() throws Exception {
        // A non-numeric timezone and no picture give Integer.MIN_VALUE and a null URL. That
        // time-zone marker survives toJSONObject and a reparse, and a default-constructed user
        // also carries it through the Parcel.
        CTXFacebookUser user = new CTXFacebookUser(new JSONObject("{\"id\":\"7\",\"timezone\":\"unknown\"}"));

        assertNull(user.getmPictureUrl());
        assertEquals(Integer.MIN_VALUE, user.getTimeZone());
        assertEquals(Integer.MIN_VALUE, new CTXFacebookUser(user.toJSONObject()).getTimeZone());
        assertEquals(Integer.MIN_VALUE, throughParcel(new CTXFacebookUser(), CTXFacebookUser.CREATOR).getTimeZone());
    }

    @Test
    public void searchBeanFromGsonThroughParcelEqualByIdWithWebTranslations() {
        // Gson fills the bean by field name from all seventeen keys, so the Parcel copy can be
        // checked field by field.
        CTXSearchBean bean = new Gson().fromJson("{\"id\":12,\"userId\":3,\"source\":2,\"status\":1,\"srcText\":\"chat\","
                + "\"trgText\":\"cat\",\"creationDate\":\"2026-12-01\",\"srcLang\":\"fr\",\"trgLang\":\"en\",\"translation1\":\"cat\","
                + "\"translation2\":\"pussy\",\"translation3\":\"kitty\",\"comment\":\"pet\",\"document\":\"d\",\"srcContext\":\"le chat\","
                + "\"srcSegment\":\"s\",\"documentTitle\":\"t\"}", CTXSearchBean.class);

        CTXSearchBean copy = throughParcel(bean, CTXSearchBean.CREATOR);

        assertEquals(12L, copy.getId());
        assertEquals(3L, copy.getUserId());
        assertEquals(2, copy.getSource());
        assertEquals(1, copy.getStatus());
        assertEquals("chat", copy.getSrcText());
        assertEquals("cat", copy.getTrgText());
        assertEquals("fr", copy.getSrcLang());
        assertEquals("en", copy.getTrgLang());
        assertEquals("pet", copy.getComment());
        assertEquals("d", copy.getDocument());
        assertEquals("le chat", copy.getSrcContext());
        assertEquals("s", copy.getSrcSegment());
        assertEquals("t", copy.getDocumentTitle());
        assertEquals("2026-12-01", bean.getCreationDate());
        assertNull("the creation date is not in the Parcel", copy.getCreationDate());
        // The copy equals the original although it lacks the creation date, which fits equality
        // going by id, as the next test shows.
        assertEquals(bean, copy);
        // getWebTranslations joins translation1 to translation3 in order, with a semicolon and a
        // space between them.
        assertEquals("cat; pussy; kitty", copy.getWebTranslations());
    }

    @Test
    public void searchBeanEqualityAndWebTranslationRules() {
        CTXSearchBean a = new CTXSearchBean();
        a.setId(1);
        a.setSrcText("one");
        CTXSearchBean b = new CTXSearchBean();
        b.setId(1);
        b.setSrcText("other");
        CTXSearchBean c = new CTXSearchBean();
        c.setId(2);

        // a and b share id 1 but have different texts, and they are equal. The HashSet keeps only
        // one of them, so hashCode follows the id as well. c differs by id alone, and a String is
        // not equal to a bean.
        assertEquals(a, b);
        assertNotEquals(a, c);
        assertNotEquals(a, "one");
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());

        // With no translations set the result is empty. With only 1 and 3 set, the unset 2 is
        // skipped rather than left as an empty slot, giving a; c.
        assertEquals("", a.getWebTranslations());
        a.setTranslation1("a");
        a.setTranslation3("c");
        assertEquals("a; c", a.getWebTranslations());
    }
}
