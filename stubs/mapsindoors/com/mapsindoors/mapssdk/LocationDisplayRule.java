/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * how a location is drawn: its label and whether it shows.
 */
package com.mapsindoors.mapssdk;

public class LocationDisplayRule {
    private final String name;
    private final String label;
    private final boolean showLabel;
    private final int labelMaxWidth;

    private LocationDisplayRule(String name, String label, boolean showLabel, int labelMaxWidth) {
        this.name = name;
        this.label = label;
        this.showLabel = showLabel;
        this.labelMaxWidth = labelMaxWidth;
    }

    public String getLabel() {
        return label;
    }

    public static class Builder {
        private final String name;
        private String label;
        private boolean showLabel;
        private int labelMaxWidth;

        public Builder(String name) {
            this.name = name;
        }

        /** Starts from the settings of [base]. */
        public Builder(String name, LocationDisplayRule base) {
            this(name);
            label = base.label;
            showLabel = base.showLabel;
            labelMaxWidth = base.labelMaxWidth;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowLabel(boolean showLabel) {
            this.showLabel = showLabel;
            return this;
        }

        public Builder setLabelMaxWidth(int width) {
            this.labelMaxWidth = width;
            return this;
        }

        public LocationDisplayRule build() {
            return new LocationDisplayRule(name, label, showLabel, labelMaxWidth);
        }
    }
}
