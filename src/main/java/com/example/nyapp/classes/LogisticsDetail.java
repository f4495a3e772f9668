/*
 * Read-only pair of an int Id and a double Logistics amount.
 */
package com.example.nyapp.classes;

public class LogisticsDetail {
    private int Id;
    private double Logistics;

    public int getId() {
        return Id;
    }

    public double getLogistics() {
        return Logistics;
    }
}
