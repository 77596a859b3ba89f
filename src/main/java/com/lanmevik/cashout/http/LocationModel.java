/*
 * Gson-mappable shape of a location lookup reply: a status string, and a result holding a
 * formatted address, business text, address parts, string coordinates and a city code read through
 * getCityCode.
 */
package com.lanmevik.cashout.http;

public class LocationModel {

    public String status;
    public Result result;

    class Result {
        public String Formatted_address;
        public String business;
        public AddressComponent addressComponent;
        public Location location;
        public String cityCode;

        public String getCityCode() {
            return this.cityCode;
        }
    }

    class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String street_number;
        public String direction;
        public String distance;
    }

    class Location {
        public String lat;
        public String lng;
    }


}
