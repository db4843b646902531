package com.midalio.reverso.context.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A transient class that is similar to the ProductDetails class of Google Billing Library, but with parcelable implementation.
 */
public final class CTXProductDetails implements Parcelable {

    /**
     * The product's Id (its SKU)
     */
    private String productId = null;

    /**
     * The product's title
     */
    private String title = null;

    /**
     * The product's description
     */
    private String description = null;

    /**
     * The product's type
     */
    private String type = null;

    /**
     * The product's amount in micros (millionth of the unit of currency)
     */
    private long priceAmountMicros = 0;

    /**
     * The product's currency code
     */
    private String currencyCode = null;

    /**
     * The product's price (in a viewable/printable format)
     */
    private String priceString = null;

    /**
     * The product's free trial period
     */
    private String freeTrialPeriod = null;

    /**
     * The product's subscription period
     */
    private String subscriptionPeriod = null;

    /**
     * Android finds this factory by the field name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<CTXProductDetails> CREATOR = new Creator<CTXProductDetails>() {
        @Override
        public CTXProductDetails createFromParcel(Parcel in) {
            return new CTXProductDetails(in);
        }

        @Override
        public CTXProductDetails[] newArray(int size) {
            return new CTXProductDetails[size];
        }
    };

    /**
     * Instantiates an empty configuration
     */
    public CTXProductDetails() {}

    /**
     * Instantiates a new configuration based on a JSON data structure
     */
    public CTXProductDetails(JSONObject json) {
        // optString returns an empty string, not null, for a missing key, so every String field
        // built here is non-null even though the field defaults are null. optLong falls back to 0.
        productId = json.optString("productId");
        title = json.optString("title");
        description = json.optString("description");
        type = json.optString("type");
        // Micros are millionths of a unit: 1990000 stands for 1.99 in currencyCode.
        priceAmountMicros = json.optLong("price_amount_micros");
        currencyCode = json.optString("price_currency_code");
        priceString = json.optString("price");
        freeTrialPeriod = json.optString("freeTrialPeriod");
        subscriptionPeriod = json.optString("subscriptionPeriod");
    }

    /**
     * Instantiates a new configuration based on a Parcel with identical values
     */
    public CTXProductDetails(Parcel in) {
        // Reads must follow the exact order and types of writeToParcel. A Parcel carries no field
        // names, so any mismatch shifts every later value.
        productId = in.readString();
        title = in.readString();
        description = in.readString();
        type = in.readString();
        // The long sits between type and currencyCode in the stream. Moving it on only one side
        // corrupts both neighbours.
        priceAmountMicros = in.readLong();
        currencyCode = in.readString();
        priceString = in.readString();
        freeTrialPeriod = in.readString();
        subscriptionPeriod = in.readString();
    }

    /**
     * @return the product's Id (its SKU)
     */
    public String getId() {
        return productId;
    }

    /**
     *
     * @param productId the product's Id (its SKU)
     */
    public void setId(String productId) {
        this.productId = productId;
    }

    /**
     * @return the product's title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title the product's title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The product's description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description the product's description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the product's type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type the product's type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the product's amount in micros (millionth of the unit of currency)
     */
    public long getPrice() {
        // Returns micros, not currency units. Divide by 1,000,000 to get units, or use
        // getPriceString for display.
        return priceAmountMicros;
    }

    /**
     *
     * @param priceAmountMicros the product's amount in micros (millionth of the unit of currency)
     */
    public void setPrice(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    /**
     * @return the product's currency code
     */
    public String getCurrency() {
        return currencyCode;
    }

    /**
     *
     * @param currencyCode the product's currency code
     */
    public void setCurrency(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Preformatted text for display only. Use getPrice and getCurrency for arithmetic or
     * comparison.
     */
    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
    }

    /**
     * @return the product's free trial period
     */
    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    /**
     *
     * @param freeTrialPeriod the product's free trial period
     */
    public void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    /**
     * @return the product's subscription period
     */
    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    /**
     *
     * @param subscriptionPeriod the product's subscription period
     */
    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format read back by the Parcel constructor. Add new fields at
        // the same position on both sides.
        dest.writeString(productId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeLong(priceAmountMicros);
        dest.writeString(currencyCode);
        dest.writeString(priceString);
        dest.writeString(freeTrialPeriod);
        dest.writeString(subscriptionPeriod);
    }
}
