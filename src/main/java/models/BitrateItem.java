/*
 * A row carries nothing but its display name.
 */
package models;

/** A row of the bit-rate choice list. */
public class BitrateItem {
    public String name;
}
