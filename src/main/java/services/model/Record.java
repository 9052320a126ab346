/*
 * Holds one feed record as a Serializable bean with one get/set pair per field, so each value is
 * read back exactly as it was set. Only id and active are primitives: a new Record reads 0 and
 * false for them. Every String field reads null until its setter runs, and a setter stores
 * whatever it is given, null included.
 */
package services.model;

import java.io.Serializable;

/**
 * One feed record. The parsers keep the title in zip, the rating in phone, the view counter in
 * country and the thumbnail in city.
 */
public class Record implements Serializable {
    /**
     * Numeric key; the only field that is not a String or boolean.
     */
    private int id;
    /**
     * All eight strings start null; callers must handle a field that no parser set.
     */
    private String zip, phone, country, city, name, notes, email, address;
    /**
     * Defaults to false until setActive is called.
     */
    private boolean active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
