/*
 * Store item whose toString joins name, two spaces, credits and the 积分 label, e.g. name "Pen" with
 * 20 credits gives "Pen  20积分".
 */
package com.icy.libhttp.model;

public class GoodsBean {
    private int id;
    private String name;
    private int credits;
    private int collected;

    public int getId() { return id; }
    public int getCollected() { return collected; }
    /**
     * The only setter: collected is the one field that can change after parsing.
     */
    public void setCollected(int collected) { this.collected = collected; }

    @Override
    public String toString() {
        return name + "  " + credits + "积分";
    }
}
