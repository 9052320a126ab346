package services.model;

import java.io.Serializable;

/**
 * One slide: street is its caption, city its image and zip the link it opens.
 */
public class Address implements Serializable {
    private String street, city, zip;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
