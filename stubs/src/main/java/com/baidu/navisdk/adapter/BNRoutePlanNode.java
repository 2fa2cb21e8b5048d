// Stand-in for Baidu navigation's BNRoutePlanNode (library not served): one stop of a route.
package com.baidu.navisdk.adapter;

/**
 * Fields are package-private with no getters, so only this package reads them; Baidu's node offers
 * public getters such as getLatitude().
 */
public class BNRoutePlanNode {
    final double latitude;
    final double longitude;
    final String name;
    final String description;
    final int coordinateType;

    private BNRoutePlanNode(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        name = builder.name;
        description = builder.description;
        coordinateType = builder.coordinateType;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private String name;
        private String description;
        private int coordinateType;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder coordinateType(int coordinateType) {
            this.coordinateType = coordinateType;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(this);
        }
    }
}
