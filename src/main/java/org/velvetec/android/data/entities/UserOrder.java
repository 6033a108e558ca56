package org.velvetec.android.data.entities;

/**
 * A purchase of the user, as the server lists it: a row of the UserOrder table. startDate and
 * endDate bound its validity (seconds), productId is the Product bought, storeId the store.
 */
public class UserOrder {

    private int id;

    private String title;

    private long startDate;

    private long endDate;

    private int storeId;

    private int productId;

    public UserOrder() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }


}
