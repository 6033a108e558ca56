/*
 * Declares Realm get and set pairs for three String fields: id, key and value.
 */
package io.realm;

public interface HeaderGroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
