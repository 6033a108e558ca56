/*
 * A plain holder for one shop product, with a getter and a setter for each field and no logic of
 * its own. The collection fields start as empty containers, so a new Product never returns null
 * for them unless a setter puts null in. The getters return the stored map and list themselves,
 * not copies, so a change made through them changes the product. The setters store whatever they
 * receive in the same way.
 */
package org.velvetec.android.data.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A product of the shop: a row of the Product table. orderIds maps store product ids (SKUs) to their store data,
 * countries the countries it covers, duration its length in days, price and discount in euros.
 */
public class Product {

    private int id;

    /**
     * Starts empty. setOrderIds replaces the whole map, and it can set null, which getOrderIds
     * then returns as is.
     */
    private Map<String, String> orderIds = new HashMap<>();

    private String title;

    private int category;

    /**
     * Starts empty like orderIds. getCountries returns this list itself, so adding to the result
     * changes the product.
     */
    private List<String> countries = new ArrayList<>();

    private int duration;

    private String description;

    /**
     * A double, so sums of prices can carry binary rounding. For example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;

    private double discount;

    public Product() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Map<String, String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(Map<String, String> orderIds) {
        this.orderIds = orderIds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }


}
